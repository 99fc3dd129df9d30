package backend;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.broker.BrokerService;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Stand-in for the back end, the message-driven server with its own user database that can't be
 * had here. It starts an ActiveMQ broker at URL_SERVER_JMS, loads its users, profiles and lists
 * from datos.xml beside it, and answers each frame of SARA_MANAGER_QL on SARA_MANAGER_QL_RESPONSE,
 * correlated by the request's message ID. Every refusal is a RESPONSE_ERROR frame with STATE 0.
 */
public class SaraBackEnd implements MessageListener{

	private static final String[] CAMPOS_USUARIO = {"USER_CODE", "USER_NAME", "USER_DOCUMENT_NUMBER", "USER_ACTIVITY",
		"USER_DATE_BEGIN_ACTIVITY", "USER_DATE_END_ACTIVITY", "USER_DELETED", "AGENCY_CODE"};

	private Element datos;

	private Session session;

	private MessageProducer respuestas;

	/**
	 * Starts the broker and the listener, and returns once the back end listens.
	 */
	public static void main(String[] args) throws Exception{
		String url = ResourceBundle.getBundle("com.app.sarawebmanager.ws.client.resources.client").getString("URL_SERVER_JMS");
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(url);
		broker.start();

		Properties env = new Properties();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		env.put(Context.PROVIDER_URL, url);
		InitialContext context = new InitialContext(env);
		QueueConnection conn = ((QueueConnectionFactory) context.lookup("jms/SARA_MANAGER_CON_FACT")).createQueueConnection();

		SaraBackEnd backEnd = new SaraBackEnd();
		backEnd.datos = new SAXBuilder().build(SaraBackEnd.class.getResourceAsStream("datos.xml")).getRootElement();
		backEnd.session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
		backEnd.respuestas = backEnd.session.createProducer((Queue) context.lookup("jms/SARA_MANAGER_QL_RESPONSE"));
		backEnd.session.createConsumer((Queue) context.lookup("jms/SARA_MANAGER_QL")).setMessageListener(backEnd);
		conn.start();
		System.out.println("[BACKEND]: escuchando en " + url);
	}

	public void onMessage(Message message){
		try{
			TextMessage reply = session.createTextMessage(responder(((TextMessage) message).getText()));
			reply.setJMSCorrelationID(message.getJMSMessageID());
			respuestas.send(reply);
		}catch(JMSException e){
			e.printStackTrace();
		}
	}

	/**
	 * Computes the reply frame of one request frame.
	 */
	String responder(String trama){
		Element resp = new Element("RESPONSE_ERROR");
		try{
			Element req = new SAXBuilder().build(new StringReader(trama)).getRootElement();
			String tipo = req.getChildTextTrim("REQUEST_OPERATION_TYPE");
			resp = new Element(req.getName().replaceFirst("REQUEST", "RESPONSE"));
			if("SWM_OPERATION_TYPE_AGENCY_LIST".equals(tipo)){
				copiar(datos, resp, new String[]{"AGENCY_LIST"});
			}else if("SWM_OPERATION_TYPE_CURRENCY_LIST".equals(tipo)){
				copiar(datos, resp, new String[]{"CURRENCY_LIST"});
			}else if("SWM_OPERATION_TYPE_CONFIG_REQUEST".equals(tipo)){
				copiar(datos, resp, new String[]{"CONFIG", "CONFIG_MAC_LIST", "TYP_CONFIG_MAC_LIST"});
			}else if("SWM_OPERATION_TYPE_USER_BY_MODULE_LIST".equals(tipo)){
				usuariosPorModulo(req.getChildTextTrim("MODULE_CODE"), resp);
			}else if("SWM_OPERATION_TYPE_TELLER_LIST".equals(tipo)){
				cajeros(req.getChildTextTrim("AGENCY_CODE"), resp);
			}else{
				operacionDeUsuario(tipo, req, resp);
			}
		}catch(Exception e){
			resp = new Element("RESPONSE_ERROR");
			agregar(resp, "STATE", "0");
			agregar(resp, "MESSAGE", e.getMessage() != null ? e.getMessage() : e.toString());
		}
		return new XMLOutputter(Format.getCompactFormat().setLineSeparator("\n")).outputString(new Document(resp));
	}

	/**
	 * Operations that check the user's credentials first.
	 */
	private void operacionDeUsuario(String tipo, Element req, Element resp) throws Exception{
		boolean login = "SWM_OPERATION_TYPE_AUTHENTICATION_USER".equals(tipo) || "SWM_OPERATION_TYPE_AUTHENTICATION_TELLER".equals(tipo);
		boolean porCajero = "SWM_OPERATION_TYPE_AUTHENTICATION_TELLER".equals(tipo) || "SWM_OPERATION_TYPE_LIMIT_VALIDATION".equals(tipo)
			|| "SWM_OPERATION_TYPE_AUTHORIZATION".equals(tipo);
		if(!login && !porCajero && !"SWM_OPERATION_TYPE_PASSWORD_CHANGE".equals(tipo) && !"SWM_OPERATION_TYPE_AUTHORIZATION_USER".equals(tipo))
			throw new Exception("Tipo de operación desconocido: " + tipo);

		Element usuario = validarCredenciales(req, porCajero);
		List perfiles = perfilesDe(usuario);
		agregar(resp, "STATE", "1");
		if(login){
			agregar(resp, "MESSAGE", "Usuario autenticado");
			copiar(datos, resp, new String[]{"BACKUP_SERVER_STATE"});
			copiar(usuario, resp, new String[]{"FLAG_PASSWORD_CHANGE"});
			Element lista = new Element("LIST_ASSIGNED_PROFILE");
			for(Iterator it = perfiles.iterator(); it.hasNext();)
				lista.addContent((Element) ((Element) it.next()).clone());
			resp.addContent(lista);
			Element eUser = new Element("USER");
			copiar(usuario, eUser, new String[]{"USER_CODE", "USER_NAME", "USER_DOCUMENT_NUMBER"});
			resp.addContent(eUser);
		}else if("SWM_OPERATION_TYPE_PASSWORD_CHANGE".equals(tipo)){
			usuario.getChild("USER_PASSWORD").setText(req.getChildText("REQUEST_NEW_PASSWORD"));
			usuario.getChild("FLAG_PASSWORD_CHANGE").setText("0");
			agregar(resp, "MESSAGE", "Clave cambiada");
			agregar(resp, "FLAG_PASSWORD_CHANGE", "0");
		}else if("SWM_OPERATION_TYPE_LIMIT_VALIDATION".equals(tipo)){
			validarLimite(perfiles, req.getChildTextTrim("REQUEST_CURRENCY_CODE"), req.getChildTextTrim("REQUEST_LIMIT_AMOUNT"));
			agregar(resp, "MESSAGE", "Monto dentro del límite");
		}else{
			String perfil = req.getChildTextTrim("REQUEST_TELLER_PROFILE");
			if(buscar(perfiles, "PROFILE_CODE", perfil) == null)
				throw new Exception("El usuario no tiene el perfil " + perfil);
			agregar(resp, "MESSAGE", "Usuario autorizado");
		}
	}

	/**
	 * Finds the user by user code, or by teller code, and checks its password, agency and module.
	 */
	private Element validarCredenciales(Element req, boolean porCajero) throws Exception{
		String codigo = req.getChildTextTrim("USER_CODE");
		Element usuario = buscar(datos.getChild("USER_LIST").getChildren(), porCajero ? "TELLER_CODE" : "USER_CODE", codigo);
		if(usuario == null || "1".equals(usuario.getChildTextTrim("USER_DELETED")))
			throw new Exception("Usuario no registrado: " + codigo);
		if(!usuario.getChildText("USER_PASSWORD").equals(req.getChildText("USER_PASSWORD")))
			throw new Exception("Clave incorrecta");
		if(!usuario.getChildTextTrim("AGENCY_CODE").equals(req.getChildTextTrim("AGENCY_CODE")))
			throw new Exception("La agencia no corresponde al usuario");
		Element modulo = buscar(usuario.getChild("USER_MODULE_LIST").getChildren(), "MODULE_CODE", req.getChildTextTrim("MODULE_CODE"));
		if(modulo == null || "1".equals(modulo.getChildTextTrim("MODULE_DELETED")))
			throw new Exception("El usuario no tiene el módulo " + req.getChildTextTrim("MODULE_CODE"));
		return usuario;
	}

	/**
	 * The amount must lie between the minimum and maximum of one of the user's limits in the currency.
	 */
	private void validarLimite(List perfiles, String moneda, String monto) throws Exception{
		BigDecimal importe = new BigDecimal(monto);
		boolean conLimite = false;
		for(Iterator it = perfiles.iterator(); it.hasNext();){
			Element limites = ((Element) it.next()).getChild("LIST_LIMIT");
			if(limites == null)
				continue;
			for(Iterator itLimite = limites.getChildren().iterator(); itLimite.hasNext();){
				Element limite = (Element) itLimite.next();
				if(!limite.getChildTextTrim("LIMIT_CURRENCY_CODE").equals(moneda))
					continue;
				conLimite = true;
				if(importe.compareTo(new BigDecimal(limite.getChildTextTrim("LIMIT_AMOUNT_MIN"))) >= 0
					&& importe.compareTo(new BigDecimal(limite.getChildTextTrim("LIMIT_AMOUNT_MAX"))) <= 0)
					return;
			}
		}
		if(!conLimite)
			throw new Exception("El usuario no tiene límite en la moneda " + moneda);
		throw new Exception("El monto " + monto + " está fuera del límite en la moneda " + moneda);
	}

	private void usuariosPorModulo(String codigo, Element resp) throws Exception{
		Element modulo = buscar(datos.getChild("MODULE_LIST").getChildren(), "MODULE_CODE", codigo);
		if(modulo == null)
			throw new Exception("Módulo no registrado: " + codigo);
		Element usuarios = new Element("USER_LIST");
		Element pares = new Element("USER_MODULE_LIST");
		for(Iterator it = datos.getChild("USER_LIST").getChildren().iterator(); it.hasNext();){
			Element usuario = (Element) it.next();
			Element par = buscar(usuario.getChild("USER_MODULE_LIST").getChildren(), "MODULE_CODE", codigo);
			if(par == null)
				continue;
			Element eUser = new Element("USER");
			copiar(usuario, eUser, CAMPOS_USUARIO);
			usuarios.addContent(eUser);
			par = (Element) par.clone();
			copiar(usuario, par, new String[]{"USER_CODE"});
			pares.addContent(par);
		}
		resp.addContent(usuarios);
		resp.addContent(pares);
		Element modulos = new Element("MODULE_LIST");
		modulos.addContent((Element) modulo.clone());
		resp.addContent(modulos);
	}

	private void cajeros(String agencia, Element resp){
		Element lista = new Element("TELLER_LIST");
		for(Iterator it = datos.getChild("USER_LIST").getChildren().iterator(); it.hasNext();){
			Element usuario = (Element) it.next();
			if(usuario.getChild("TELLER_CODE") == null || !usuario.getChildTextTrim("AGENCY_CODE").equals(agencia))
				continue;
			Element cajero = new Element("TELLER");
			copiar(usuario, cajero, new String[]{"TELLER_CODE", "USER_CODE", "USER_NAME", "AGENCY_CODE"});
			copiar(buscar(datos.getChild("AGENCY_LIST").getChildren(), "AGENCY_CODE", agencia), cajero, new String[]{"AGENCY_NAME"});
			lista.addContent(cajero);
		}
		resp.addContent(lista);
	}

	/**
	 * The user's profiles in full, from the data's LIST_ASSIGNED_PROFILE.
	 */
	private List perfilesDe(Element usuario){
		List perfiles = new ArrayList();
		List todos = datos.getChild("LIST_ASSIGNED_PROFILE").getChildren();
		for(Iterator it = usuario.getChild("LIST_ASSIGNED_PROFILE").getChildren().iterator(); it.hasNext();)
			perfiles.add(buscar(todos, "PROFILE_CODE", ((Element) it.next()).getTextTrim()));
		return perfiles;
	}

	/** First element of the list whose child campo holds valor, or null. */
	private static Element buscar(List elementos, String campo, String valor){
		for(Iterator it = elementos.iterator(); it.hasNext();){
			Element elemento = (Element) it.next();
			if(elemento.getChildTextTrim(campo) != null && elemento.getChildTextTrim(campo).equals(valor))
				return elemento;
		}
		return null;
	}

	/** Adds to destino a copy of each named child of origen. */
	private static void copiar(Element origen, Element destino, String[] campos){
		for(int i = 0; i < campos.length; i++)
			destino.addContent((Element) origen.getChild(campos[i]).clone());
	}

	private static void agregar(Element padre, String nombre, String texto){
		Element elem = new Element(nombre);
		elem.setText(texto);
		padre.addContent(elem);
	}
}
