/*
 * Builds single-line XML request frames for a remote authentication and authorization service, and
 * turns its XML replies into value objects. Each generator checks its inputs, builds a JDOM
 * document with a fixed root element, adds child elements through addTagToTag (always including
 * REQUEST_OPERATION_TYPE), and serializes it with a UTF-8 declaration. Each parser first hands the
 * reply to parseErrorFrame, which returns an ErrorVO only when the root is RESPONSE_ERROR, and
 * otherwise parses the same string again to read the required children. Parsers returning
 * LogginResultVO rethrow failures wrapped in a new Exception, while those returning ClientResultVO
 * report them through the result code and message. The only shared state is the static logger;
 * every call creates its own builder and outputter.
 */
package com.app.sarawebmanager.ws.bean.client;

import com.app.sarawebmanager.business.delegate.UsuarioEJBDelegate;
import com.app.sarawebmanager.ws.bean.client.vo.ActivityVO;
import com.app.sarawebmanager.ws.bean.client.vo.AgencyVO;
import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.ConfigMacTypeVO;
import com.app.sarawebmanager.ws.bean.client.vo.ConfigMacVO;
import com.app.sarawebmanager.ws.bean.client.vo.ConfigurationVO;
import com.app.sarawebmanager.ws.bean.client.vo.CurrencyVO;
import com.app.sarawebmanager.ws.bean.client.vo.ErrorVO;
import com.app.sarawebmanager.ws.bean.client.vo.GroupProfileVO;
import com.app.sarawebmanager.ws.bean.client.vo.LimitVO;
import com.app.sarawebmanager.ws.bean.client.vo.LogginResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.ModuleVO;
import com.app.sarawebmanager.ws.bean.client.vo.ProfileVO;
import com.app.sarawebmanager.ws.bean.client.vo.TellerVO;
import com.app.sarawebmanager.ws.bean.client.vo.TransactionProfileVO;
import com.app.sarawebmanager.ws.bean.client.vo.UserModuleVO;
import com.app.sarawebmanager.ws.bean.client.vo.UserVO;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 *Esta clase se encarga de realizar toda la manipulación y generación de las tramas
 */
public class HelperClientFrames {
	/** Constante para el log */
	private static Logger logger = Logger.getLogger(HelperClientFrames.class);
	
	
	/**
	 * Genera la trama de autenticación de un usuario
	 * @param moduleCode
	 * @param agencyCode
	 * @param userCode
	 * @param userPassword
	 * @return
	 * @throws Exception
	 */
	public static String generateUsersLoggin(String moduleCode, String agencyCode, String userCode, 
											 String userPassword) throws Exception {
		
			// The log tag is shared with most other generators, so this line alone does not tell
			// which frame is being built.
			logger.info("[SWM1]: generando requerimiento de validación");
			
			StringWriter stream = new StringWriter();
			String sWriter 		= "";
			
			// All four inputs must be non-null and non-empty, but a value made only of spaces
			// passes. Only the user code is trimmed below, so " ab " is sent as "ab" while the
			// password, agency and module go out exactly as given. The check sits outside the try
			// block, so its message reaches the caller without the "Ocurrió un error" wrapper.
			if (moduleCode		== null || 
			    agencyCode      == null || 
			    userCode        == null || 
			    userPassword	== null || 
			    moduleCode.length() 		<= 0 || 
			    agencyCode.length() 		<= 0 || 
			    userCode.length() 			<= 0 || 
			    userPassword.length()		<= 0){
				
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			
			}
			try{
			
				// With newlines off and an empty indent the whole frame comes out as one line, and
				// keeping the declaration puts an XML header naming UTF-8 at the start. Because
				// output goes to a StringWriter, the result is a Java String; the encoding setting
				// only affects the text of that header.
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AUTHENTICATION");
				Document rootTrama 		= new Document(rootElement);
				
				// Children appear in the output in the order of these calls, so USER_CODE always
				// comes first and MODULE_CODE last. The operation type string is what
				// distinguishes a user login from the teller login built by the next method, which
				// uses the same root element.
				addTagToTag(rootElement,"USER_CODE", 				userCode.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_AUTHENTICATION_USER");
				addTagToTag(rootElement,"USER_PASSWORD", 			userPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
									
				
				// If serialization fails, the catch below rethrows, so the empty string assigned
				// to sWriter earlier is never returned to a caller.
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				// The original stack trace goes only to standard error; the new Exception carries
				// the cause's toString() in its message but does not chain it, so callers see text
				// only.
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	
	/**
	 * Builds the same REQUEST_AUTHENTICATION frame as generateUsersLoggin, with the same five
	 * children in the same order. The teller code is placed in USER_CODE and the operation type is
	 * SWM_OPERATION_TYPE_AUTHENTICATION_TELLER, so the receiver tells the two logins apart only by
	 * that value.
	 */
	public static String generateTellerLoggin(String moduleCode, String agencyCode, String tellerCode, 
			 								  String tellerPassword) throws Exception {
		
			logger.info("[SWM1]: generando requerimiento de validación");
			
			StringWriter stream 	= new StringWriter();
			String sWriter			= "";
			
			// Same rule as the user login: null or zero-length inputs are rejected before any XML
			// is built, while blank strings pass and only the teller code is trimmed.
			if (moduleCode			== null || 
				agencyCode			== null || 
				tellerCode			== null || 
				tellerPassword		== null || 
				moduleCode.length()			<= 0 || 
				agencyCode.length()			<= 0 || 
				tellerCode.length()			<= 0 || 
				tellerPassword.length()		<= 0){
				
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			
			}
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AUTHENTICATION");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"USER_CODE", 				tellerCode.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_AUTHENTICATION_TELLER");
				addTagToTag(rootElement,"USER_PASSWORD", 			tellerPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
									
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	/**
	 * Reuses the REQUEST_AUTHENTICATION root for a password change: the current password travels
	 * in USER_PASSWORD and the new one is appended last as REQUEST_NEW_PASSWORD. Unlike the other
	 * generators, this method writes no log line. parsePasswordChange reads the STATE, MESSAGE and
	 * FLAG_PASSWORD_CHANGE children of a reply.
	 */
	public static String generatePasswordChange(String moduleCode, String agencyCode, String code, 
			 								  String oldPassword, String newPassword) throws Exception {
			StringWriter stream 	= new StringWriter();
			String sWriter			= "";
			
			// This if has no braces; its body is only the throw statement below, and all five
			// values, including the new password, must be non-null and non-empty.
			if (moduleCode		==null || 
				agencyCode		==null || 
				code		==null || 
				oldPassword	==null || 
				newPassword	==null || 
				moduleCode.length()		<=	0 || 
				agencyCode.length()		<= 	0 || 
				code.length()		<= 0 || 
				oldPassword.length()<= 0 || 
				newPassword.length()<= 0)
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");			
			
			try{
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AUTHENTICATION");
				Document rootTrama 		= new Document(rootElement);
				
				// Only the code is trimmed; both passwords are copied as given, so leading or
				// trailing spaces in either become part of the frame.
				addTagToTag(rootElement,"USER_CODE", 				code.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_PASSWORD_CHANGE");
				addTagToTag(rootElement,"USER_PASSWORD", 			oldPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
				addTagToTag(rootElement,"REQUEST_NEW_PASSWORD", 	newPassword);				
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}

	
	
	
	/**
	 * Permite generar la trama con la que se va a validar el limite que puede realizar un cajero
	 * @param moduleCode
	 * @param agencyCode
	 * @param tellerCode
	 * @param tellerPassword
	 * @param currencyCode
	 * @param amount
	 * @return
	 * @throws Exception
	 */
	public static String generateLimitRequest(String moduleCode, String agencyCode, String tellerCode, 
											   String tellerPassword, String currencyCode, String amount) throws Exception {
		
			logger.info("[SWM1]: generando requerimiento de validación");
			
			StringWriter stream = new StringWriter();
			String sWriter 		= "";
			
			// Six values are required here. The amount is checked only for null and length, never
			// parsed as a number, so a text such as "12.50" is copied as-is into
			// REQUEST_LIMIT_AMOUNT and any numeric check is left to the receiver.
			if (moduleCode		== null || 
			    agencyCode      == null || 
			    tellerCode      == null || 
			    tellerPassword	== null || 
			    currencyCode	== null || 
			    amount	== null || 
			    moduleCode.length() 		<= 0 || 
			    agencyCode.length() 		<= 0 || 
			    tellerCode.length() 		<= 0 || 
			    tellerPassword.length()		<= 0 ||
			    currencyCode.length()		<= 0 || 
			    amount.length()				<= 0){
				
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			
			}
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				// This frame has its own root, REQUEST_LIMIT_VALIDATE, and appends the currency
				// code and amount after the five children shared with the login frames.
				Element rootElement 	= new Element("REQUEST_LIMIT_VALIDATE");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"USER_CODE", 				tellerCode.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_LIMIT_VALIDATION");
				addTagToTag(rootElement,"USER_PASSWORD", 			tellerPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
				addTagToTag(rootElement,"REQUEST_CURRENCY_CODE", 	currencyCode);
				addTagToTag(rootElement,"REQUEST_LIMIT_AMOUNT", 	amount);
									
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	
	/**
	 * Builds a REQUEST_AUTHORIZATION frame for a teller; the requested profile code is sent in
	 * REQUEST_TELLER_PROFILE after the login fields. Five inputs are required, non-null and
	 * non-empty.
	 */
	public static String  generateAuthorizationRequest(String moduleCode, String agencyCode, String tellerCode, 
													   String tellerPassword, String profileCode) throws Exception{
		
			logger.info("[SWM1]: generando requerimiento de autorización");
			
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			

			if (moduleCode		== null 	|| 
				agencyCode		== null 	|| 
				tellerCode		== null 	|| 
				tellerPassword	== null 	|| 
				profileCode		== null 	|| 
				moduleCode.length()		<= 0 || 
				agencyCode.length()		<= 0 || 
				tellerCode.length()		<= 0 || 
				tellerPassword.length() <= 0 ||
				profileCode.length()	<= 0){
				
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			
			}
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AUTHORIZATION");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"USER_CODE", 				tellerCode.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_AUTHORIZATION");
				addTagToTag(rootElement,"USER_PASSWORD", 			tellerPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
				addTagToTag(rootElement,"REQUEST_TELLER_PROFILE", 	profileCode);
									
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	
	
	/**
	 * Identical to generateAuthorizationRequest except for the operation type
	 * SWM_OPERATION_TYPE_AUTHORIZATION_USER; the profile still goes in the element named
	 * REQUEST_TELLER_PROFILE even though the caller passes a user code.
	 */
	public static String  generateAuthorizationUserRequest(String moduleCode, String agencyCode, String userCode, 
															String userPassword, String profileCode) throws Exception{
			logger.info("[SWM1]: generando requerimiento de autorización");
			
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			
			if (moduleCode		== null || 
				agencyCode		== null || 
				userCode		== null || 
				userPassword	== null || 
				profileCode		== null || 
				moduleCode.length()		<= 0 || 
				agencyCode.length()		<= 0 || 
				userCode.length()		<= 0 || 
				userPassword.length() 	<= 0 ||
				profileCode.length()	<= 0){
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			}
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AUTHORIZATION");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"USER_CODE", 				userCode.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_AUTHORIZATION_USER");
				addTagToTag(rootElement,"USER_PASSWORD", 			userPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
				addTagToTag(rootElement,"REQUEST_TELLER_PROFILE", 	profileCode);
									
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	/**
	 * Only the module code is needed; the frame carries no user, password or agency, just the
	 * operation type followed by MODULE_CODE.
	 */
	public static String  generateUsersByModuleRequest(String moduleCode) throws Exception{
		
			logger.info("[SWM1]: generando requerimiento de autorización");
			
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			
			if (moduleCode		== null || 
				moduleCode.length()		<= 0){
				
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			
			}
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_USERS_BY_MODULE");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_USER_BY_MODULE_LIST");
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
																	
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	/**
	 * Takes no input, so there is no validation step; the frame holds a single
	 * REQUEST_OPERATION_TYPE child under REQUEST_AGENCY_LIST.
	 */
	public static String generateAgencyListRequest() throws Exception{
		
			logger.info("[SWM1]: generando requerimiento de autorización");
			
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			
			
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AGENCY_LIST");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_AGENCY_LIST");					
																	
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar generar la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	
	/**
	 * The agency code is not checked before use, so an empty string produces an empty AGENCY_CODE
	 * element rather than an exception. The operation type is added before the agency, fixing the
	 * child order.
	 */
	public static String generateTellersListRequest(String agencia) throws Exception{
		
			logger.info("[SWM3]: generando lista de cajeros");
			
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_TELLER_LIST");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_TELLER_LIST");
				
				addTagToTag(rootElement,"AGENCY_CODE", 	agencia);
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar generar la trama = " + e);
			}
			
		return sWriter;
	}
	
		
	
	/**
	 * Parameterless like the agency list request: a REQUEST_CURRENCY_LIST root holding only the
	 * operation type.
	 */
	public static String generateCurrencyListRequest() throws Exception{
		
			logger.info("[SWM1]: generando requerimiento de lista de monedas");
		
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			
			
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_CURRENCY_LIST");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_CURRENCY_LIST");					
																	
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar generar la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	/**
	 * Parameterless request whose reply is read by parseConfigurationMac; the root is
	 * REQUEST_CONFIGURATION_MAC and the operation type SWM_OPERATION_TYPE_CONFIG_REQUEST.
	 */
	public static String generateConfigurationMacRequest() throws Exception{
		
			logger.info("[SWM1]: generando requerimiento de configuraciones de mac");
			
			StringWriter stream 	= new StringWriter();
			String sWriter 			= "";
			
			
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_CONFIGURATION_MAC");
				Document rootTrama 		= new Document(rootElement);
				
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_CONFIG_REQUEST");					
																	
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar generar la trama = " + e);
			}
			
		return sWriter;
	}
	
	
	
	
	/**
	 * Reads a login reply into a LogginResultVO: status fields from the root, user identity from
	 * USER, and one flattened list each of profiles, limits, activities, profile groups and
	 * profile transactions gathered from every entry in LIST_ASSIGNED_PROFILE. Any missing
	 * required element or malformed XML ends in an Exception whose message starts with "Error al
	 * parsear la trama".
	 */
	public static LogginResultVO parseUserTeller(String trama) throws Exception{
		
		LogginResultVO logginResultVO 	= new LogginResultVO();
		
		try{
			// The error check parses the string through its own reader and returns null for any
			// root other than RESPONSE_ERROR. For an error reply, the error code becomes the state
			// and its name the message, and the method returns before any list is filled.
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				logginResultVO.setState(errorVO.getCode());
				logginResultVO.setMessage(errorVO.getName());
				
				return logginResultVO;
			}
					
			
			// The same string is parsed a second time because parseErrorFrame keeps its document
			// to itself. The constructor asks for a validating parser and the next call turns
			// validation off, so no DTD is required in the reply.
			SAXBuilder saxBuilder 		= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama			= saxBuilder.build(new StringReader(trama));
			Element rootElement			= rootTrama.getRootElement();
			
			Element field				= null;
			
			List lstPerfils				= null;
			List lstActivitys			= null;
			List lstLimits				= null;
			List lstGruposPerfiles 	    = null;
			List lstTransactionsProfiles= null;
			
			Element ePerfils			= null;
			Element eActivitys			= null;
			Element eLimit				= null;
			Element ePerfil				= null;
			Element eActivity			= null;
			Element eLimits				= null;
			Element eGroupProfilesList    = null;
		    Element eGroupProfile         = null;
		    Element eTransactionProfile   = null;
		    Element	eTransactionProfileList  = null;
			Element eUser				= null;
			
			
			
			//obteniendo el estado del mensaje
			field = rootElement.getChild("STATE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:STATE");
			logginResultVO.setState(field.getTextTrim());
			
			//obteniendo el mensaje
			field = rootElement.getChild("MESSAGE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:MESSAGE");
			logginResultVO.setMessage(field.getTextTrim());
			
			//obteniendo el estado del servidor de respaldo
			field = rootElement.getChild("BACKUP_SERVER_STATE");
			// BACKUP_SERVER_STATE is the one optional root field: when it is absent the flag falls
			// back to Constants.BACKUP_SERVER_STATE_SI instead of failing, while STATE, MESSAGE
			// and FLAG_PASSWORD_CHANGE must all be present.
			if(field == null){
				logginResultVO.setFlagBackupServer(Constants.BACKUP_SERVER_STATE_SI);
			}
			else{
				logginResultVO.setFlagBackupServer(field.getTextTrim());
			}
			
			//obteniendo el estado de cambio de password
			field = rootElement.getChild("FLAG_PASSWORD_CHANGE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:FLAG_PASSWORD_CHANGE");
			logginResultVO.setFlagPasswordChange(field.getTextTrim());
			
			//obteniendo el elemento donde necontraré la lista de perfiles
			ePerfils = rootElement.getChild("LIST_ASSIGNED_PROFILE");
			// The profile list is looked up before USER, so a reply missing both reports
			// LIST_ASSIGNED_PROFILE. An empty list element is accepted and yields empty lists
			// below.
			if(ePerfils == null)
				throw new Exception("Elemento  no encontrado:LIST_ASSIGNED_PROFILE");
			
			//obteniendo los datos del usuario
			eUser = rootElement.getChild("USER");
			if(eUser == null)
				throw new Exception("Elemento  no encontrado:USER");
			
			//obteniendo el código del usuario
			field =eUser.getChild("USER_CODE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:USER_CODE");
			logginResultVO.setCode(field.getTextTrim());
			
			//obteniendo el nombre del usuario
			field =eUser.getChild("USER_NAME");
			if(field == null)
				throw new Exception("Elemento  no encontrado:USER_NAME");
			logginResultVO.setName(field.getTextTrim());
			
			//obteniendo el # de documento de identidad del usuario
			field =eUser.getChild("USER_DOCUMENT_NUMBER");
			if(field == null)
				throw new Exception("Elemento  no encontrado:USER_DOCUMENT_NUMBER");
			logginResultVO.setDocumentNumber(field.getTextTrim());
			
			
			//aprovechando el mismo ciclo creo la lista de perfiles y limites
			ArrayList listaPerfiles 		= new ArrayList();
			ArrayList listaLimites			= new ArrayList();
			ArrayList listaActividades		= new ArrayList();
			
			ArrayList listaGruposPerfiles		= new ArrayList();
			ArrayList listaTransaccionesPerfiles  = new ArrayList();
			
			
			//tratando la lista de perfiles
			lstPerfils = ePerfils.getChildren();
			
			Iterator itChildren = lstPerfils.iterator();
			
			while(itChildren.hasNext()){
			
				ePerfil = (Element)itChildren.next();
				
				ProfileVO profileVO = new ProfileVO();
				
				
				//obteniendo el código del perfil
				field = ePerfil.getChild("PROFILE_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:PROFILE_CODE");
				profileVO.setCode(field.getTextTrim());
				
				//obteniendo el nombre del perfil
				field = ePerfil.getChild("PROFILE_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:PROFILE_NAME");
				profileVO.setName(field.getTextTrim());
				
				//agregando el perfil a la lista
				listaPerfiles.add(profileVO);
				
				//obteniendo la lista de limites del perfil
				eLimits = ePerfil.getChild("LIST_LIMIT");
				// A profile without LIST_LIMIT contributes no limits, but each limit that is
				// present must carry all three fields. Limits of all profiles go into one shared
				// list, each stamped with its profile code; for example two profiles with two
				// limits each give four LimitVO, two per profile code.
				if(eLimits != null){
					
					lstLimits = eLimits.getChildren();
					
					Iterator itLimit = lstLimits.iterator();
					
					while(itLimit.hasNext()){
						
						eLimit = (Element)itLimit.next();
						
						LimitVO limitVO = new LimitVO();
						
						//obteniendo el currency code del limit
						field = eLimit.getChild("LIMIT_CURRENCY_CODE");
						if(field == null)
							throw new Exception("Elemento  no encontrado:LIMIT_CURRENCY_CODE");
						limitVO.setCurrencyCode(field.getTextTrim());
						limitVO.setProfileCode(profileVO.getCode());
						
						//obteniendo el amount mínimo del limit
						field = eLimit.getChild("LIMIT_AMOUNT_MIN");
						if(field == null)
							throw new Exception("Elemento  no encontrado:LIMIT_AMOUNT_MIN");
						limitVO.setMinAmount(field.getTextTrim());
						
						//obteniendo el amount máximo del limit
						field = eLimit.getChild("LIMIT_AMOUNT_MAX");
						if(field == null)
							throw new Exception("Elemento  no encontrado:LIMIT_AMOUNT_MAX");
						limitVO.setMaxAmount(field.getTextTrim());
					
						listaLimites.add(limitVO);
						
					}//fin de while(itLimit.hasNext())
				}
				
				//obteniendo la lista de actividades del perfil
				eActivitys = ePerfil.getChild("LIST_ACTIVITIES");
				if(eActivitys != null){
					
					lstActivitys = eActivitys.getChildren();
					Iterator itActivity = lstActivitys.iterator();
					
					while(itActivity.hasNext()){
						
						eActivity = (Element)itActivity.next();
						
						ActivityVO activityVO = new ActivityVO();
						
						//obteniendo el código de la actividad
						activityVO.setCode(eActivity.getTextTrim());
						
						listaActividades.add(activityVO);				
					}
				}
				
				
				
				/**
				 * Obtener listas de grupos de perfiles del perfil
				 */
				eGroupProfilesList = ePerfil.getChild("LIST_PROFILES_GROUPS");
			    if(eGroupProfilesList != null){
		                    
		            GroupProfileVO groupProfileVO = null;
		            lstGruposPerfiles = eGroupProfilesList.getChildren(); 
		            Iterator itGroupProfile = lstGruposPerfiles.iterator();
		       
		            while(itGroupProfile.hasNext()){
		                    
		            	eGroupProfile = (Element)itGroupProfile.next();
		       
		            	groupProfileVO = new GroupProfileVO();
		             
		            	//obteniendo el código de grupo de perfil
		            	field =eGroupProfile.getChild("CODE_GROUP");
		            	groupProfileVO.setCode(field.getTextTrim());
		              
		            	//obteniendo el código del módulo del grupo de perfiles
		            	field = eGroupProfile.getChild("CODE_GROUP_MODULE");
		            	// The nested ModuleVO and ProfileVO are new objects holding only a code;
		            	// they are not the ProfileVO instances collected in listaPerfiles.
		            	groupProfileVO.setModuleVO(new ModuleVO());
		            	groupProfileVO.getModuleVO().setCode(field.getTextTrim());
		              
		            	//obteniendo el código del perfil del grupo de perfiles
		            	field = eGroupProfile.getChild("CODE_GROUP_PROFILE");
		            	groupProfileVO.setProfileVO(new ProfileVO());
		            	groupProfileVO.getProfileVO().setCode(field.getTextTrim());
		              
		            	//agregando a la lista de grupos de perfiles
		            	listaGruposPerfiles.add(groupProfileVO);
		       
		            }//fin de while(itGroupProfile.hasNext())
			    }
			    
			    /**
				 * Obtener listas de transacciones de profiles
				 */
				eTransactionProfileList = ePerfil.getChild("LIST_PROFILES_TRANSACTIONS");
			    if(eTransactionProfileList != null){
		                    
		            TransactionProfileVO transactionProfileVO = null;
		            lstTransactionsProfiles = eTransactionProfileList.getChildren(); 
		            Iterator itTransactionProfile = lstTransactionsProfiles.iterator();
		       
		            while(itTransactionProfile.hasNext()){
		                    
		            	eTransactionProfile = (Element)itTransactionProfile.next();
		       
		            	transactionProfileVO  = new TransactionProfileVO();
		             
		            	//obteniendo el código de transacción 
		            	field = eTransactionProfile.getChild("TRANSACTION_CODE");
		            	// Transaction entries follow the same pattern as groups: four children
		            	// read without null checks, with new ModuleVO and ProfileVO objects that
		            	// carry only their codes.
		            	transactionProfileVO.setCode(field.getTextTrim());
		              
		            	//obteniendo el tipo de transacción
		            	field = eTransactionProfile.getChild("TRANSACTION_TYPE");
		            	transactionProfileVO.setType(field.getTextTrim());
		              
		            	//obteniendo el código del módulo 
		            	field = eTransactionProfile.getChild("TRANSACTION_CODE_MODULE");
		            	transactionProfileVO.setModuleVO(new ModuleVO());
		            	transactionProfileVO.getModuleVO().setCode(field.getTextTrim());
		              
		            	//obteniendo el código del perfil
		            	field = eTransactionProfile.getChild("TRANSACTION_CODE_PROFILE"); 
		            	transactionProfileVO.setProfileVO(new ProfileVO());
		            	transactionProfileVO.getProfileVO().setCode(field.getTextTrim());
		              
		               //agregando a la lista transacciones de perfiles
		            	listaTransaccionesPerfiles.add(transactionProfileVO );
		       
		            }//fin de while(itTransactionProfile.hasNext())
			    }
			    
				
			}
			
			
			//agregando perfiles y limites al VO
			logginResultVO.setLimits(listaLimites);
			logginResultVO.setActivities(listaActividades);
			logginResultVO.setProfiles(listaPerfiles);
			logginResultVO.setGroupsProfiles(listaGruposPerfiles);
			logginResultVO.setTransactionsProfiles(listaTransaccionesPerfiles);
			
			
			//código del perfil de consulta de firmas
			String profileCodeSgn = "009";
			//Asigno el valor 0 cuando no tiene creado o el cod de perfil no esta definido...
			logginResultVO.setQueryProfileSign("0");
			// The flag is first set to "0" and becomes "1" when any profile code equals "009"
			// ignoring case. For profiles "001" and "009" the result is "1"; for none or only
			// "001" it stays "0". The loop does not stop early, so later matches change nothing.
			Iterator itPerf = listaPerfiles.iterator();
			//se marca 1 si alguno de los perfiles es el de consulta de firmas
			while(itPerf.hasNext()){
				ProfileVO profile = (ProfileVO)itPerf.next();

				if(profile.getCode().equalsIgnoreCase(profileCodeSgn)){
					logginResultVO.setQueryProfileSign("1");
				}
			}
			
		
		}catch(Exception e){
			// The wrapper's message embeds e.toString(), so a missing element produces text such
			// as "Error al parsear la trama:  java.lang.Exception: Elemento  no encontrado:STATE".
			e.printStackTrace();
			throw new Exception("Error al parsear la trama:  " + e);
		}

		return logginResultVO;
	}
	
	
	/**
	 * Reads a limit-validation or authorization reply; only STATE and MESSAGE are extracted, and
	 * any other children in the reply are ignored.
	 */
	public static LogginResultVO parseLimitAuthorization(String trama) throws Exception{
		logger.info("[SWM1]: Parseando la trama");
		
		LogginResultVO logginResultVO 	= new LogginResultVO();
		
		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				logginResultVO.setState(errorVO.getCode());
				logginResultVO.setMessage(errorVO.getName());
				
				return logginResultVO;
			}
					
			
			SAXBuilder saxBuilder 		= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama			= saxBuilder.build(new StringReader(trama));
			Element rootElement			= rootTrama.getRootElement();
			
			Element field				= null;
			
			//obteniendo el estado del mensaje
			field = rootElement.getChild("STATE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:STATE");
			logginResultVO.setState(field.getTextTrim());
			
			//obteniendo el mensaje
			field = rootElement.getChild("MESSAGE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:MESSAGE");
			logginResultVO.setMessage(field.getTextTrim());
			
		}catch(Exception e){
			
			e.printStackTrace();
			throw new Exception("Error al parsear la trama:  " + e);
		}
		
		
		return logginResultVO;
	}
	
	
	/**
	 * Like parseLimitAuthorization but also requires FLAG_PASSWORD_CHANGE. An error frame fills
	 * only state and message and leaves the flag unset.
	 */
	public static LogginResultVO parsePasswordChange(String trama) throws Exception{
		LogginResultVO logginResultVO 	= new LogginResultVO();
		
		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				logginResultVO.setState(errorVO.getCode());
				logginResultVO.setMessage(errorVO.getName());
				
				return logginResultVO;
			}
					
			
			SAXBuilder saxBuilder 		= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama			= saxBuilder.build(new StringReader(trama));
			Element rootElement			= rootTrama.getRootElement();
			
			Element field				= null;
			
			//obteniendo el estado del mensaje
			field = rootElement.getChild("STATE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:STATE");
			logginResultVO.setState(field.getTextTrim());
			
			//obteniendo el mensaje
			field = rootElement.getChild("MESSAGE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:MESSAGE");
			logginResultVO.setMessage(field.getTextTrim());
			
			//obteniendo el estado de cambio de password
			field = rootElement.getChild("FLAG_PASSWORD_CHANGE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:FLAG_PASSWORD_CHANGE");
			logginResultVO.setFlagPasswordChange(field.getTextTrim());
			
		}catch(Exception e){
			e.printStackTrace();
			throw new Exception("Error al parsear la trama:  " + e);
		}

		return logginResultVO;
	}
	

	
	
	/**
	 * Reads the users-by-module reply into a ClientResultVO whose object is a list of exactly
	 * three lists in fixed order: users at index 0, user-module links at index 1, modules at index
	 * 2. Failures inside the try, including an error frame or malformed XML, are reported through
	 * the result rather than thrown.
	 */
	public static ClientResultVO parseUsersByModule(String trama) throws Exception{
		ClientResultVO resultVO	= new ClientResultVO();

		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				// For an error frame, the frame's STATE value is dropped; the result code is
				// always Constants.ERROR_CODE and only the frame's MESSAGE is kept.
				resultVO.setCode(Constants.ERROR_CODE);
				resultVO.setMessage(errorVO.getName());
				resultVO.setObject(null);
				
				return resultVO;
			}
			
			
			ArrayList listaUsuarios 		= new ArrayList();
			ArrayList listaUsuariosModulo	= new ArrayList();
			ArrayList listaModulos			= new ArrayList();
			ArrayList listaRetorno			= new ArrayList();
		
			SAXBuilder saxBuilder 			= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama				= saxBuilder.build(new StringReader(trama));
			Element rootElement				= rootTrama.getRootElement();
			UserVO userVO					= null;
			UserModuleVO userModuleVO		= null;
			ModuleVO moduleVO				= null;
			List userList					= null;
			List userModuleList				= null;
			List moduleList					= null;
			Element userListElement			= null;
			Element userModuleListElement	= null;
			Element moduleListElement		= null;
			Element userElement				= null;
			Element userModuleElement		= null;
			Element moduleElement			= null;
			Element field					= null;
			
			
			//se obtiene la lista de usuarios
			userListElement = rootElement.getChild("USER_LIST");
			if(userListElement == null)
				throw new Exception("Elemento  no encontrado:USER_LIST");
			
			
			//tratando la lista de usuarios
			userList = userListElement.getChildren();
			
			Iterator itUserList = userList.iterator();
	
			// Each user needs all eight children. Activity flag, deleted flag and both activity
			// dates are stored as the trimmed strings received, with no conversion or format check
			// here.
			while(itUserList.hasNext()){
	
				userElement = (Element)itUserList.next();
	
				userVO = new UserVO();
	
	
				//obteniendo el código del usuario
				field = userElement.getChild("USER_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_CODE");
				userVO.setCode(field.getTextTrim());
	
				//obteniendo el nombre del usuario
				field = userElement.getChild("USER_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_NAME");
				userVO.setName(field.getTextTrim());
	
				//obteniendo el número del documento
				field = userElement.getChild("USER_DOCUMENT_NUMBER");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_DOCUMENT_NUMBER");
				userVO.setDocumentNumber(field.getTextTrim());
				
				//obteniendo el indicador de actividad
				field = userElement.getChild("USER_ACTIVITY");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_ACTIVITY");
				userVO.setStrActivityFlag(field.getTextTrim());
				
				//obteniendo la fecha de inicio de actividad
				field = userElement.getChild("USER_DATE_BEGIN_ACTIVITY");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_DATE_BEGIN_ACTIVITY");
				userVO.setStrBeginActivity(field.getTextTrim());
				
				//obteniendo la fecha de fin de actividad
				field = userElement.getChild("USER_DATE_END_ACTIVITY");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_DATE_END_ACTIVITY");
				userVO.setStrEndActivity(field.getTextTrim());
				
				//obteniendo el indicador de eliminado
				field = userElement.getChild("USER_DELETED");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_DELETED");
				userVO.setStrDeletedFlag(field.getTextTrim());
				
				
				//obteniendo el código de la agencia
				field = userElement.getChild("AGENCY_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_CODE");
				userVO.setAgencyCode(field.getTextTrim());
				
	
				//agregando el usuario a la lista
				listaUsuarios.add(userVO);
			}
			
			// The order of these three add calls fixes the index of each list inside the returned
			// object, so callers reading by position depend on it.
			listaRetorno.add(listaUsuarios);
			
			
			//se obtiene la lista de usuarios con sus módulos
			userModuleListElement = rootElement.getChild("USER_MODULE_LIST");
			if(userModuleListElement == null)
				throw new Exception("Elemento  no encontrado:USER_MODULE_LIST");
			
			
			//tratando la lista de usuarios por módulo
			userModuleList = userModuleListElement.getChildren();
			
			Iterator itUserModuleList = userModuleList.iterator();
			
			while(itUserModuleList.hasNext()){
	
				userModuleElement = (Element)itUserModuleList.next();
	
				userModuleVO = new UserModuleVO();
	
	
				//obteniendo el código del usuario
				field = userModuleElement.getChild("USER_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_CODE");
				// In a user-module entry the user code goes to setUserCode while MODULE_CODE is
				// stored through setCode, so the VO's own code is the module's code.
				userModuleVO.setUserCode(field.getTextTrim());
	
				//obteniendo el código del módulo
				field = userModuleElement.getChild("MODULE_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:MODULE_CODE");
				userModuleVO.setCode(field.getTextTrim());
				
				//obteniendo el indicador de eliminado del módulo
				field = userModuleElement.getChild("MODULE_DELETED");
				if(field == null)
					throw new Exception("Elemento  no encontrado:MODULE_DELETED");
				userModuleVO.setStrDeletedFlag(field.getTextTrim());
				
				
				//agregando el usuario/módulo a la lista
				listaUsuariosModulo.add(userModuleVO);
			}
			
			//se agrega la lista de usuarios/módulos a la lista resultado
			listaRetorno.add(listaUsuariosModulo);
		
			
			
			//se obtiene la lista de módulos
			moduleListElement = rootElement.getChild("MODULE_LIST");
			if(moduleListElement == null)
				throw new Exception("Elemento  no encontrado:MODULE_LIST");
			
			
			//tratando la lista de módulos
			moduleList = moduleListElement.getChildren();
			
			Iterator itModuleList = moduleList.iterator();
	
			while(itModuleList.hasNext()){
	
				moduleElement = (Element)itModuleList.next();
	
				moduleVO = new ModuleVO();
	
	
				//obteniendo el código del módulo
				field = moduleElement.getChild("MODULE_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:MODULE_CODE");
				moduleVO.setCode(field.getTextTrim());
				
				//obteniendo el indicador de eliminado del módulo
				field = moduleElement.getChild("MODULE_DELETED");
				if(field == null)
					throw new Exception("Elemento  no encontrado:MODULE_DELETED");
				moduleVO.setStrDeletedFlag(field.getTextTrim());
				
				
				//agregando el módulo a la lista
				listaModulos.add(moduleVO);
			}
			
			
			//agregando la lista de módulos al Vo
			listaRetorno.add(listaModulos);

			// The success code is set only after all three sections parsed; no message is set on
			// success, so the message keeps whatever default the VO has.
			resultVO.setCode(Constants.SUCCESS_CODE);
			resultVO.setObject(listaRetorno);
			
			
		}catch(Exception e){
			e.printStackTrace();
			// The message is e.getMessage() without a prefix, for example "Elemento  no
			// encontrado:MODULE_LIST", and the object is cleared so a partly filled list is never
			// returned.
			resultVO.setCode(Constants.ERROR_CODE);
			resultVO.setMessage(e.getMessage());
			resultVO.setObject(null);
		}
		
		return resultVO;
	}
	
	

	/**
	 * Returns a flat list of AgencyVO, one per child of AGENCY_LIST, each requiring code, name,
	 * type, head-office code and deleted flag. The list is created before the try, but on any
	 * failure the object is set to null, so partial results are not visible.
	 */
	public static ClientResultVO parseAgencyList(String trama) throws Exception{
		
		logger.info("[SWM1]: Parseando la trama");
		
		ArrayList listaRetorno			= new ArrayList();
		ClientResultVO resultVO			= new ClientResultVO();

		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				resultVO.setCode(Constants.ERROR_CODE);
				resultVO.setMessage(errorVO.getName());
				resultVO.setObject(null);
				
				return resultVO;
			}
			
			
			
		
			SAXBuilder saxBuilder 			= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama				= saxBuilder.build(new StringReader(trama));
			Element rootElement				= rootTrama.getRootElement();
			AgencyVO agencyVO  				= null;
			List agencyList					= null;
			Element agencyListElement		= null;
			Element agencyElement			= null;
			Element field					= null;
			
			
			//se obtiene la lista de agencias
			agencyListElement = rootElement.getChild("AGENCY_LIST");
			if(agencyListElement == null)
				throw new Exception("Elemento  no encontrado:AGENCY_LIST");
			
			
			//tratando la lista de agencias
			agencyList = agencyListElement.getChildren();
			
			Iterator it = agencyList.iterator();
	
			while(it.hasNext()){
	
				agencyElement = (Element)it.next();
	
				agencyVO = new AgencyVO();
	
	
				//obteniendo el código de la agencia
				field = agencyElement.getChild("AGENCY_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_CODE");
				agencyVO.setCode(field.getTextTrim());
	
				//obteniendo el nombre de la agencia
				field = agencyElement.getChild("AGENCY_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_NAME");
				agencyVO.setName(field.getTextTrim());
				
				//obteniendo el tipo de agencia
				field = agencyElement.getChild("AGENCY_TYPE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_TYPE");
				agencyVO.setAgencyType(field.getTextTrim());
				
				//obteniendo el código matriz de la agencia
				field = agencyElement.getChild("AGENCY_CODE_MATTER");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_CODE_MATTER");
				agencyVO.setAgencyMatterCode(field.getTextTrim());
				
				//obteniendo el indicador de eliminado
				field = agencyElement.getChild("AGENCY_DELETED");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_DELETED");
				agencyVO.setStrDeletedFlag(field.getTextTrim());
	
	
				//agregando la agencia a la lista
				listaRetorno.add(agencyVO);
			}

			resultVO.setCode(Constants.SUCCESS_CODE);
			resultVO.setObject(listaRetorno);
			
			
		}catch(Exception e){
			e.printStackTrace();
			resultVO.setCode(Constants.ERROR_CODE);
			resultVO.setMessage(e.getMessage());
			resultVO.setObject(null);
		}
		
		return resultVO;
	}
	

	
	/**
	 * Same shape as parseAgencyList: one CurrencyVO per child of CURRENCY_LIST, each needing
	 * CURRENCY_CODE, CURRENCY_NAME and CURRENCY_SIMBOL, and error frames or failures reported
	 * through Constants.ERROR_CODE.
	 */
	public static ClientResultVO parseCurrencyList(String trama) throws Exception{
		
		ArrayList listaRetorno			= new ArrayList();
		ClientResultVO resultVO			= new ClientResultVO();

		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				resultVO.setCode(Constants.ERROR_CODE);
				resultVO.setMessage(errorVO.getName());
				resultVO.setObject(null);
				
				return resultVO;
			}
			
			
			
		
			SAXBuilder saxBuilder 			= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama				= saxBuilder.build(new StringReader(trama));
			Element rootElement				= rootTrama.getRootElement();
			CurrencyVO currencyVO  			= null;
			List currencyList				= null;
			Element currencyListElement		= null;
			Element currencyElement			= null;
			Element field					= null;
			
			
			//se obtiene la lista de monedas
			currencyListElement = rootElement.getChild("CURRENCY_LIST");
			if(currencyListElement == null)
				throw new Exception("Elemento  no encontrado:CURRENCY_LIST");
			
			
			//tratando la lista de monedas
			currencyList = currencyListElement.getChildren();
			
			Iterator it = currencyList.iterator();
	
			while(it.hasNext()){
	
				currencyElement = (Element)it.next();
	
				currencyVO = new CurrencyVO();
	
	
				//obteniendo el código de la moneda
				field = currencyElement.getChild("CURRENCY_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:CURRENCY_CODE");
				currencyVO.setCode(field.getTextTrim());
	
				//obteniendo el nombre de la moneda
				field = currencyElement.getChild("CURRENCY_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:CURRENCY_NAME");
				currencyVO.setName(field.getTextTrim());
				
				//obteniendo el símbolo de la moneda
				field = currencyElement.getChild("CURRENCY_SIMBOL");
				if(field == null)
					throw new Exception("Elemento  no encontrado:CURRENCY_SIMBOL");
				currencyVO.setSimbol(field.getTextTrim());
	
	
				//agregando la moneda a la lista
				listaRetorno.add(currencyVO);
			}

			resultVO.setCode(Constants.SUCCESS_CODE);
			resultVO.setObject(listaRetorno);
			
			
		}catch(Exception e){
			e.printStackTrace();
			resultVO.setCode(Constants.ERROR_CODE);
			resultVO.setMessage(e.getMessage());
			resultVO.setObject(null);
		}
		
		return resultVO;
	}

	
	
	/**
	 * The returned object is a three-element list: index 0 a single ConfigurationVO from CONFIG,
	 * index 1 the list of ConfigMacVO, index 2 the list of ConfigMacTypeVO. The two inner lists
	 * are created before the try and are only attached on success.
	 */
	public static ClientResultVO parseConfigurationMac(String trama) throws Exception{
		
		ArrayList listaRetorno			= new ArrayList();
		ArrayList listaConfigMac		= new ArrayList();
		ArrayList listaConfigMacType	= new ArrayList();
		ClientResultVO resultVO			= new ClientResultVO();

		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				resultVO.setCode(Constants.ERROR_CODE);
				resultVO.setMessage(errorVO.getName());
				resultVO.setObject(null);
				
				return resultVO;
			}
		
			SAXBuilder saxBuilder 				= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama					= saxBuilder.build(new StringReader(trama));
			Element rootElement					= rootTrama.getRootElement();
			ConfigurationVO configurationVO		= null;
			ConfigMacVO configMacVO  			= null;
			ConfigMacTypeVO configMacTypeVO  	= null;
			
			Element configElement				= null;
			
			List configMacList					= null;
			List configMacTypeList				= null;
			
			Element configMacListElement			= null;
			Element configMacElement				= null;
			Element configMacTypeListElement		= null;
			Element configMacTypeElement			= null;
		
			Element field					= null;
			
			
			//se obtiene parámetros generales
			configElement = rootElement.getChild("CONFIG");
			if(configElement == null)
				throw new Exception("Elemento  no encontrado:CONFIG");
			
			configurationVO = new ConfigurationVO();
			
			// All seven CONFIG children are mandatory and copied as trimmed strings, including the
			// counters and limits such as CONFIG_NUM_HIST_MAX, so no numeric parsing happens here.
			field = configElement.getChild("CONFIG_TXT_CONFIG_TRX_PASS");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_TXT_CONFIG_TRX_PASS");
			configurationVO.setConfigTrxPassword(field.getTextTrim());
			
			field = configElement.getChild("CONFIG_TXT_DIST_PATH");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_TXT_DIST_PATH");
			configurationVO.setDistPath(field.getTextTrim());
			
			field = configElement.getChild("CONFIG_TXT_ENCRIPT");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_TXT_ENCRIPT");
			configurationVO.setEncriptionType(field.getTextTrim());
			
			field = configElement.getChild("CONFIG_NUM_HIST_MAX");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_NUM_HIST_MAX");
			configurationVO.setHistoricMax(field.getTextTrim());
			
			field = configElement.getChild("CONFIG_NUM_INACT_MAX");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_NUM_INACT_MAX");
			configurationVO.setInactivityMax(field.getTextTrim());
			
			field = configElement.getChild("CONFIG_TXT_IP_MOD_SEG");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_TXT_IP_MOD_SEG");
			configurationVO.setIpModSecurity(field.getTextTrim());
			
			field = configElement.getChild("CONFIG_NUM_VIG_PASS_OFFLINE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:CONFIG_NUM_VIG_PASS_OFFLINE");
			configurationVO.setVigPasswordOffline(field.getTextTrim());
			
			
			listaRetorno.add(configurationVO);
			
			
			//se obtiene la lista de configuraciones mac
			configMacListElement = rootElement.getChild("CONFIG_MAC_LIST");
			if(configMacListElement == null)
				throw new Exception("Elemento  no encontrado:CONFIG_MAC_LIST");
			
			
			//tratando la lista de configuraciones mac
			configMacList = configMacListElement.getChildren();
			
			Iterator it = configMacList.iterator();
	
			while(it.hasNext()){
	
				configMacElement = (Element)it.next();
	
				configMacVO = new ConfigMacVO();
	
				//obteniendo el código de la configuración de mac
				field = configMacElement.getChild("CONFIG_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:CONFIG_CODE");
				configMacVO.setCode(field.getTextTrim());
	
				//obteniendo el tipo de configuración de mac
				field = configMacElement.getChild("TYP_CONFIG_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:TYP_CONFIG_CODE");
				// The type attached to each ConfigMacVO is a new object holding only
				// TYP_CONFIG_CODE; the type names arrive separately in the third list, where each
				// entry has both code and name.
				configMacVO.setConfigMacTypeVO(new ConfigMacTypeVO());
				configMacVO.getConfigMacTypeVO().setCode(field.getTextTrim());
				
				//obteniendo el número de orden de la configuración de mac
				field = configMacElement.getChild("CONFIG_ORDER_NUM");
				if(field == null)
					throw new Exception("Elemento  no encontrado:CONFIG_ORDER_NUM");
				configMacVO.setNumOrden(field.getTextTrim());
				
				
				listaConfigMac.add(configMacVO);
			}
			
			
			listaRetorno.add(listaConfigMac);
			
			
			//se obtiene la lista de tipos configuraciones mac
			configMacTypeListElement = rootElement.getChild("TYP_CONFIG_MAC_LIST");
			if(configMacTypeListElement == null)
				throw new Exception("Elemento  no encontrado:TYP_CONFIG_MAC_LIST");
			
			
			//tratando la lista de tipos de configuración mac
			configMacTypeList = configMacTypeListElement.getChildren();
			
			Iterator it1 = configMacTypeList.iterator();
	
			while(it1.hasNext()){
	
				configMacTypeElement = (Element)it1.next();
	
				configMacTypeVO = new ConfigMacTypeVO();
	
	
				//obteniendo el código del tipo de configuración
				field = configMacTypeElement.getChild("TYP_CONFIG_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:TYP_CONFIG_CODE");
				configMacTypeVO.setCode(field.getTextTrim());
	
				//obteniendo el nombre del tipo de configuración
				field = configMacTypeElement.getChild("TYP_CONFIG_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:TYP_CONFIG_NAME");
				configMacTypeVO.setName(field.getTextTrim());
		
	
					//agregando el tipo a la lista
					listaConfigMacType.add(configMacTypeVO);
			}

			//AGREGO LA LISTA DE TIPOS 
			listaRetorno.add(listaConfigMacType);

			resultVO.setCode(Constants.SUCCESS_CODE);
			resultVO.setObject(listaRetorno);
			
			
		}catch(Exception e){
			e.printStackTrace();
			resultVO.setCode(Constants.ERROR_CODE);
			resultVO.setMessage(e.getMessage());
			resultVO.setObject(null);
		}
		
		return resultVO;
	}

	
	
	
	/**
	 * Decides whether a reply is an error frame. It returns null when the root's name, trimmed and
	 * compared ignoring case, is not RESPONSE_ERROR; otherwise it requires STATE and MESSAGE and
	 * returns them as code and name. The reader is consumed, which is why callers build a new
	 * StringReader for the later parse. Malformed XML or a missing field is rethrown wrapped.
	 */
	public static ErrorVO parseErrorFrame(Reader trama) throws Exception{
		ErrorVO errorVO	= new ErrorVO();
		
		try{
			SAXBuilder saxBuilder 		= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);			
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama			= saxBuilder.build(trama);
			Element rootElement			= rootTrama.getRootElement();
			
			logger.info("[SWM1]: nombre de la raíz = " + rootElement.getName());
			
			// For example a root named RESPONSE_AGENCY_LIST gives null and the caller goes on with
			// normal parsing, while a root named response_error is treated as an error.
			if(!rootElement.getName().trim().equalsIgnoreCase("RESPONSE_ERROR"))
				return null;
			
			
			
			Element field				= null;
			
			
			//obteniendo el código del error
			field = rootElement.getChild("STATE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:STATE");
			errorVO.setCode(field.getTextTrim());
			
			//obteniendo el nombre del error
			field = rootElement.getChild("MESSAGE");
			if(field == null)
				throw new Exception("Elemento  no encontrado:MESSAGE");
			errorVO.setName(field.getTextTrim());
		
		}catch(Exception e){
			
			e.printStackTrace();
			throw new Exception("Error al parsear la trama:  " + e);
		}
		
		return errorVO;
	}
	
	
	/**
	 * Appends a new child element with the given text to eTag. XMLOutputter escapes special
	 * characters on output, so a value such as "a<b" is written as "a&lt;b" and does not break the
	 * frame.
	 */
	private static void addTagToTag(Element eTag, String nameTag, String value){
		Element elem = new Element(nameTag);
		elem.setText(value);
		eTag.addContent(elem);
	}

	
	/**
	 * Returns a flat list of TellerVO from TELLER_LIST. Each entry must have five children; the
	 * teller code is kept apart from the user code stored through setCode, and both agency code
	 * and name are copied.
	 */
	public static ClientResultVO parseTellerList(String trama) throws Exception{
		logger.info("[SWM1]: Parseando la trama");
		
		ArrayList listaRetorno			= new ArrayList();
		ClientResultVO resultVO			= new ClientResultVO();

		try{
			ErrorVO errorVO			= HelperClientFrames.parseErrorFrame(new StringReader(trama));																	
			
			if(errorVO != null){
				
				resultVO.setCode(Constants.ERROR_CODE);
				resultVO.setMessage(errorVO.getName());
				resultVO.setObject(null);
				
				return resultVO;
			}
			
			SAXBuilder saxBuilder 			= new SAXBuilder("org.apache.xerces.parsers.SAXParser",true);
			saxBuilder.setValidation(false);
			//sin resolver entidades ni DTD externas
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document rootTrama				= saxBuilder.build(new StringReader(trama));
			Element rootElement				= rootTrama.getRootElement();
			TellerVO tellerVO  			    = null;
			List tellerList					= null;
			Element tellerListElement		= null;
			Element tellerElement			= null;
			Element field					= null;
			
			
			//se obtiene la lista de cajeros
			tellerListElement = rootElement.getChild("TELLER_LIST");
			if(tellerListElement == null)
				throw new Exception("Elemento  no encontrado:TELLER_LIST");
			
			
			//tratando la lista de cajeros
			tellerList = tellerListElement.getChildren();
			
			Iterator it = tellerList.iterator();
	
			while(it.hasNext()){
	
				tellerElement = (Element)it.next();
	
				tellerVO = new TellerVO();
	
	
				//obteniendo el código del cajero
				field = tellerElement.getChild("TELLER_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:TELLER_CODE");
				tellerVO.setTellerCode(field.getTextTrim());
	
				//obteniendo el código del usuario
				field = tellerElement.getChild("USER_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_CODE");
				tellerVO.setCode(field.getTextTrim());
	
				//obteniendo el nombre del usuario
				field = tellerElement.getChild("USER_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:USER_NAME");
				tellerVO.setName(field.getTextTrim());
				
				//obteniendo el código de la agencia
				field = tellerElement.getChild("AGENCY_CODE");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_CODE");
				tellerVO.setAgencyCode(field.getTextTrim());
				
				//obteniendo el nombre de la agencia
				field = tellerElement.getChild("AGENCY_NAME");
				if(field == null)
					throw new Exception("Elemento  no encontrado:AGENCY_NAME");
				tellerVO.setAgencyName(field.getTextTrim());
				
					
	
				//agregando el cajero a la lista
				listaRetorno.add(tellerVO);
			}

			resultVO.setCode(Constants.SUCCESS_CODE);
			resultVO.setObject(listaRetorno);
			
			
		}catch(Exception e){
			e.printStackTrace();
			resultVO.setCode(Constants.ERROR_CODE);
			resultVO.setMessage(e.getMessage());
			resultVO.setObject(null);
		}
		
		return resultVO;
	}
	
	
	/**
	 * Genera la trama de autenticación con el usuario por defecto de intranet
	 * @param responseCode
	 * @return
	 * @throws Exception
	 */
	public static String generateUsersHostLoggin(String responseCode) throws Exception {
		
		
			// Module and agency codes are fixed literals here instead of parameters. The password
			// is read from the resource bundle named by
			// CustomerAuthenticationServiceLocator.CLIENT_RESOURCES; a missing bundle or key
			// throws from ResourceBundle before any frame is built, and outside any wrapper.
			StringWriter stream = new StringWriter();
			String sWriter 		= "";
			String moduleCode   = "02";
		    String agencyCode   = "8803";
			String userCode     = "";
			String userPassword = ResourceBundle.getBundle(CustomerAuthenticationServiceLocator.CLIENT_RESOURCES)
				.getString(Constants.USER_PASSWORD_DEFAULT_INTRANET);
			
			// The user code comes from the delegate and the password from the settings; module and
			// agency are those of the default intranet user, as ClienteWS.usersHostLoggin sends them.
			UsuarioEJBDelegate usuarioEJBDelegate = new UsuarioEJBDelegate();
			// The user code is looked up through the delegate using responseCode; a null or empty
			// answer is rejected by the check below with the usual empty-input message.
			userCode =  usuarioEJBDelegate.obtenerDefaultUserIntranet(responseCode);
			
			// Since moduleCode and agencyCode are non-empty literals, in practice only the
			// looked-up user code and the configured password can fail this check.
			if (moduleCode		== null || 
			    agencyCode      == null || 
			    userCode        == null || 
			    userPassword	== null || 
			    moduleCode.length() 		<= 0 || 
			    agencyCode.length() 		<= 0 || 
			    userCode.length() 			<= 0 || 
			    userPassword.length()		<= 0){
				
				
				throw new Exception("[ERROR]: Los datos de ingreso no pueden ser vacíos ni nulos");
			
			}
			try{
			
				XMLOutputter out = new XMLOutputter();
				out.setNewlines(false);
				out.setIndent("");
				out.setEncoding("UTF-8");
				out.setOmitDeclaration(false);
				
				Element rootElement 	= new Element("REQUEST_AUTHENTICATION");
				Document rootTrama 		= new Document(rootElement);
				
				// From here the frame matches generateUsersLoggin exactly, including the
				// SWM_OPERATION_TYPE_AUTHENTICATION_USER operation type, so the receiver cannot
				// tell this login from an ordinary user login by the frame alone.
				addTagToTag(rootElement,"USER_CODE", 				userCode.trim());
				addTagToTag(rootElement,"REQUEST_OPERATION_TYPE", 	"SWM_OPERATION_TYPE_AUTHENTICATION_USER");
				addTagToTag(rootElement,"USER_PASSWORD", 			userPassword);
				addTagToTag(rootElement,"AGENCY_CODE", 				agencyCode);
				addTagToTag(rootElement,"MODULE_CODE", 				moduleCode);
									
				
				out.output(rootTrama, stream);
				sWriter = stream.toString();
				
			}catch(Exception e){
						
				e.printStackTrace();
				throw new Exception("Ocurrió un error al intentar genear la trama = " + e);
			}
			
		return sWriter;
	}
}
