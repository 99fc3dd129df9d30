package com.app.sarawebmanager.business.delegate;

import com.app.sarawebmanager.ws.bean.client.Constants;
import com.app.sarawebmanager.ws.bean.client.CustomerAuthenticationServiceLocator;
import com.app.sarawebmanager.ws.bean.client.HelperClientFrames;
import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * User queries answered by the back end.
 */
public class UsuarioEJBDelegate{

	/** Respuesta del host tras la que se ingresa con el usuario por defecto de intranet */
	private static final String RESPUESTA_CLAVES_HOST = "PSERVICIOCLAVESHOST";

	/**
	 * Returns the three lists of the users of a module: users, user-module pairs and modules.
	 */
	public ArrayList usersbyModule(String module) throws Exception{
		SaraManagerDelegate saraManagerDelegate = new SaraManagerDelegate();
		String respuesta = saraManagerDelegate.sendFrame(HelperClientFrames.generateUsersByModuleRequest(module));
		ClientResultVO resultVO = HelperClientFrames.parseUsersByModule(respuesta);
		// Any code other than Constants.SUCCESS_CODE becomes an exception carrying the reply's
		// message, so callers get the lists only on success.
		if(!Constants.SUCCESS_CODE.equals(resultVO.getCode()))
			throw new Exception(resultVO.getMessage());
		// The object is a list of three lists, in this order: users, user-module pairs, modules.
		return (ArrayList) resultVO.getObject();
	}

	/**
	 * Returns the default intranet user of the settings for the host's response code.
	 */
	public String obtenerDefaultUserIntranet(String responseCode) throws Exception{
		// Only PSERVICIOCLAVESHOST is accepted. Any other code, null included, throws with the
		// code in the message.
		if(!RESPUESTA_CLAVES_HOST.equals(responseCode))
			throw new Exception("[ERROR]: Código de respuesta incorrecto: " + responseCode);
		return ResourceBundle.getBundle(CustomerAuthenticationServiceLocator.CLIENT_RESOURCES).getString(Constants.USER_CODE_DEFAULT_INTRANET);
	}
}
