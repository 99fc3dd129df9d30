/*
 * Client-side wrapper over the CustomerAuthentication web service. Each public method builds a
 * request frame with HelperClientFrames, sends it through a new CustomerAuthenticationProxy's
 * autenticarUsuarios, and turns the reply into a ClientResultVO with the matching
 * HelperClientFrames parser. The login, limit, authorization, password and host-login calls wrap a
 * parsed LogginResultVO with SUCCESS_CODE. The list and configuration calls return whatever
 * ClientResultVO the parser builds. Failures inside a call are caught and reported as ERROR_CODE
 * with the exception text rather than thrown. After a successful user, teller or limit call, the
 * reply's backup-server flag goes to verificarEstadoServidor, which may delete a local marker
 * file.
 */
package com.app.sarawebmanager.ws.bean.client;

import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.LogginResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.ProfileVO;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Sara Web Manager
 * 
 */
public class ClienteWS {

    /**
     * Reassigned to a new proxy at the start of the login, limit, authorization, password and
     * host-login calls, so it holds only the last one used; the list and configuration methods use
     * a local proxy and leave this field alone.
     */
    CustomerAuthenticationProxy customerAuthenticationProxy = null;
    /**
     * Every method declares its own local trama, so this field is never written and stays empty.
     */
    String trama = "";
    /**
     * Holds the raw reply of the last login, limit, authorization, password or host-login call; as
     * instance state, it is shared by calls made on one ClienteWS from several threads.
     */
    String autenticacion = "";
    private static Logger logger = Logger.getLogger(ClienteWS.class);

    /**
     * Sends a user login frame and parses the reply with parseUserTeller; for example, a null
     * reply gives code "0" with message "java.lang.Exception: La trama de respuesta es nula",
     * while a parsed reply gives code "1" with the LogginResultVO as the object.
     */
    public ClientResultVO usersLoggin(String moduleCode, String agencyCode, String userCode, String userPassword) throws Exception {
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    logger.info("Iniciando  la validación... Login usuarios");
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generateUsersLoggin(moduleCode,
		    agencyCode, userCode, userPassword);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    // A null reply becomes an exception so that it reaches the shared catch below instead of
	    // the parser.
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parseUserTeller(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	    
	    // The backup check runs only after the result is filled in, and its own failures are
	    // ignored, so a problem there never turns a successful login into an error.
	    try{
	    	this.verificarEstadoServidor(logginResultVO.getFlagBackupServer());
	    }catch (Exception e) {
	    }
	    
	} catch (Exception e) {
	    e.printStackTrace();
	    // Any failure from frame building through parsing ends here, and the result carries
	    // ERROR_CODE and the exception's toString.
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * Same flow as usersLoggin but with a teller login frame; the reply is still parsed by
     * parseUserTeller and the backup flag is checked afterwards.
     */
    public ClientResultVO tellerLoggin(String moduleCode, String agencyCode, String tellerCode, String tellerPassword) throws Exception {
	logger.info("Iniciando  la validación... Login cajeros");
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generateTellerLoggin(moduleCode,
		    agencyCode, tellerCode, tellerPassword);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parseUserTeller(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	    
	    try{
	    	this.verificarEstadoServidor(logginResultVO.getFlagBackupServer());
	    }catch (Exception e) {
	    }
	    
	} catch (Exception e) {
	    e.printStackTrace();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * Asks the service to validate a teller operation for a currency and amount; the reply goes
     * through parseLimitAuthorization instead of the login parser, and the backup flag is still
     * checked.
     */
    public ClientResultVO limitRequest(String moduleCode, String agencyCode, String tellerCode, String tellerPassword, String currencyCode,
	    String amount) throws Exception {
	logger.info("Iniciando  la validación... Limites");
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generateLimitRequest(moduleCode, agencyCode, tellerCode, tellerPassword, currencyCode, amount);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parseLimitAuthorization(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	    
	    try{
	    	this.verificarEstadoServidor(logginResultVO.getFlagBackupServer());
	    }catch (Exception e) {
	    }
	    
	} catch (Exception e) {
	    e.printStackTrace();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * Requests teller authorization for a profile code and parses with parseLimitAuthorization;
     * unlike the login and limit calls, it does not pass the backup flag to
     * verificarEstadoServidor.
     */
    public ClientResultVO authorizationRequest(String moduleCode, String agencyCode, String tellerCode, String tellerPassword, String profileCode)
	    throws Exception {
	logger.info("Iniciando  la validación... Autorizaciones cajero");
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generateAuthorizationRequest(moduleCode, agencyCode, tellerCode, tellerPassword, profileCode);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parseLimitAuthorization(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	} catch (Exception e) {
	    e.printStackTrace();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * User version of authorizationRequest: the frame carries the user's code and password, and
     * parsing is the same, again without the backup-server check.
     */
    public ClientResultVO authorizationUserRequest(String moduleCode, String agencyCode, String userCode, String userPassword, String profileCode)
	    throws Exception {
	logger.info("Iniciando  la validación... Autorizaciones usuario");
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generateAuthorizationUserRequest(moduleCode, agencyCode, userCode, userPassword, profileCode);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parseLimitAuthorization(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	} catch (Exception e) {
	    e.printStackTrace();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * Sends the old and new password for one code and parses the reply with parsePasswordChange;
     * no backup check follows.
     */
    public ClientResultVO passwordChangeRequest(String moduleCode, String agencyCode, String code, String oldPassword, String newPassword)
	    throws Exception {
	logger.info("Iniciando  la validación... Cambio de clave");
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generatePasswordChange(moduleCode, agencyCode, code, oldPassword, newPassword);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parsePasswordChange(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	} catch (Exception e) {
	    e.printStackTrace();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * Returns the ClientResultVO built by parseUsersByModule unchanged, so its code and content
     * depend on that parser; the proxy here is a local variable, not the shared field.
     */
    public ClientResultVO usersByModuleRequest(String module) throws Exception {
	logger.info("Iniciando la búsqueda - Usuarios por modulo");
	String ret = "";
	try {
	    String trama = HelperClientFrames.generateUsersByModuleRequest(module);
	    CustomerAuthenticationProxy customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    ret = customerAuthenticationProxy.autenticarUsuarios(trama);
	    return HelperClientFrames.parseUsersByModule(ret);
	} catch (Exception e) {
	    e.printStackTrace();
	    ClientResultVO resultVO = new ClientResultVO();
	    resultVO.setCode(Constants.ERROR_CODE);
	    // The list-style methods report e.getMessage(), which is null for exceptions created
	    // without a message, whereas the login methods use toString, which always includes the
	    // exception class name.
	    resultVO.setMessage(e.getMessage());
	    return resultVO;
	}
    }

    /**
     * Same pattern as usersByModuleRequest with no input: an agency list frame parsed by
     * parseAgencyList.
     */
    public ClientResultVO agencyListRequest() throws Exception {
	logger.info("Iniciando la búsqueda - Lista de agencias");
	String ret = "";
	try {
	    String trama = HelperClientFrames.generateAgencyListRequest();
	    CustomerAuthenticationProxy customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    ret = customerAuthenticationProxy.autenticarUsuarios(trama);
	    return HelperClientFrames.parseAgencyList(ret);
	} catch (Exception e) {
	    e.printStackTrace();
	    ClientResultVO resultVO = new ClientResultVO();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.getMessage());
	    return resultVO;
	}
    }

    /**
     * Currency list version, parsed by parseCurrencyList.
     */
    public ClientResultVO currencyListRequest() throws Exception {
	logger.info("Iniciando la búsqueda - Lista de Monedas");
	String ret = "";
	try {
	    String trama = HelperClientFrames.generateCurrencyListRequest();
	    CustomerAuthenticationProxy customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    ret = customerAuthenticationProxy.autenticarUsuarios(trama);
	    return HelperClientFrames.parseCurrencyList(ret);
	} catch (Exception e) {
	    e.printStackTrace();
	    ClientResultVO resultVO = new ClientResultVO();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.getMessage());
	    return resultVO;
	}
    }

    /**
     * Builds the frame with generateConfigurationMacRequest and parses the reply with
     * parseConfigurationMac.
     */
    public ClientResultVO configurationRequest() throws Exception {
	logger.info("Iniciando la búsqueda - Configuracion");
	String ret = "";
	try {
	    String trama = HelperClientFrames.generateConfigurationMacRequest();
	    CustomerAuthenticationProxy customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    ret = customerAuthenticationProxy.autenticarUsuarios(trama);
	    return HelperClientFrames.parseConfigurationMac(ret);
	} catch (Exception e) {
	    e.printStackTrace();
	    ClientResultVO resultVO = new ClientResultVO();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.getMessage());
	    return resultVO;
	}
    }

    /**
     * Requests the tellers of one agency by passing the agency to the frame builder and the reply
     * to parseTellerList.
     */
    public ClientResultVO tellersListRequest(String agencia) throws Exception {
	logger.info("Iniciando la búsqueda de cajeros - Lista de cajeros");
	String ret = "";
	try {
	    String trama = HelperClientFrames.generateTellersListRequest(agencia);
	    CustomerAuthenticationProxy customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    ret = customerAuthenticationProxy.autenticarUsuarios(trama);
	    return HelperClientFrames.parseTellerList(ret);
	} catch (Exception e) {
	    e.printStackTrace();
	    ClientResultVO resultVO = new ClientResultVO();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.getMessage());
	    return resultVO;
	}
    }

    public ClientResultVO usersHostLoggin(String responseCode) throws Exception {
	logger.info("Iniciando  la validacion luego de host - Login Host");
	ClientResultVO resultVO = new ClientResultVO();
	try {
	    // Continues only when responseCode is exactly "PSERVICIOCLAVESHOST"; any other value gives
	    // an error result, and so does null, because equals on null throws NullPointerException,
	    // which the catch turns into ERROR_CODE.
	    if (!responseCode.equals("PSERVICIOCLAVESHOST"))
		throw new Exception("Mensaje incorrecto. La trama de respuesta es nula");
	    customerAuthenticationProxy = new CustomerAuthenticationProxy();
	    String trama = HelperClientFrames.generateUsersHostLoggin(responseCode);
	    autenticacion = customerAuthenticationProxy.autenticarUsuarios(trama);
	    if (autenticacion == null)
		throw new Exception("La trama de respuesta es nula");
	    LogginResultVO logginResultVO = HelperClientFrames.parseUserTeller(autenticacion);
	    resultVO.setCode(Constants.SUCCESS_CODE);
	    resultVO.setObject(logginResultVO);
	} catch (Exception e) {
	    e.printStackTrace();
	    resultVO.setCode(Constants.ERROR_CODE);
	    resultVO.setMessage(e.toString());
	}
	return resultVO;
    }

    /**
     * Example: logs a user in with the arguments moduleCode agencyCode userCode password and
     * prints the result.
     */
    public static void main(String[] args) {
	// Needs at least four arguments, used in order as module, agency, user code and password; any
	// extra arguments are ignored.
	if (args.length < 4) {
	    System.out.println("Uso: ClienteWS moduleCode agencyCode userCode password");
	    return;
	}
	try {
	    ClientResultVO resultVO = new ClienteWS().usersLoggin(args[0], args[1], args[2], args[3]);
	    System.out.println("Código: " + resultVO.getCode() + " Mensaje: " + resultVO.getMessage());
	    // Only the success path stores a LogginResultVO, so this test skips the detail lines after
	    // a failed login.
	    if (resultVO.getObject() instanceof LogginResultVO) {
		LogginResultVO logginResultVO = (LogginResultVO) resultVO.getObject();
		System.out.println("Estado: " + logginResultVO.getState() + " Mensaje: " + logginResultVO.getMessage());
		System.out.println("Usuario: " + logginResultVO.getName());
		// Profiles are read by index and cast to ProfileVO, so each element of the list must be a
		// ProfileVO.
		for (int i = 0; i < logginResultVO.getProfiles().size(); i++)
		    System.out.println("Perfil: " + ((ProfileVO) logginResultVO.getProfiles().get(i)).getCode());
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * BACKUP SERVERS
     * 
     */
    
    public void verificarEstadoServidor(String estadoServidorBackup){
		// Picks the marker file by operating system and deletes it when the flag is "N"; for
		// example, an os.name of "Windows 10" lowercases to contain "windows" and keeps the C:
		// path, while "Linux" gives indexOf -1 and switches to the Linux path.
		try {
			
			String archivo = Constants.FILE_SERVER_BACKUP_WINDOWS;
			String SO = System.getProperties().getProperty("os.name").toLowerCase();
			if (SO.indexOf("windows") < 0) {
				archivo = Constants.FILE_SERVER_BACKUP_LINUX;
			}
			
			File txt = new File(archivo);
			// Any flag other than "N", including "S", leaves the file alone; a null flag throws
			// NullPointerException, which the catch only logs.
			if(estadoServidorBackup.equals(Constants.BACKUP_SERVER_STATE_NO)){
				if(txt.exists()){
					txt.delete();
				}
				
			}
			
		}catch (Exception e) {
			// Errors are logged at info level and swallowed, so callers never see a failure from
			// this check.
			logger.info(new StringBuffer("[SWM3]: Error al verificarEstadoServidor ").append(e.getMessage()).toString());
		}
    }

}
