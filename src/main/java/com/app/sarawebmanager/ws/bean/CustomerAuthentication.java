package com.app.sarawebmanager.ws.bean;

import com.app.sarawebmanager.business.delegate.SaraManagerDelegate;

public class CustomerAuthentication implements CustomerAuthentication_SEI{

	/**
	 * Hands the request frame to the back end and returns its reply frame, or null when that fails.
	 */
	public String autenticarUsuarios(String request){
		try{
			SaraManagerDelegate saraManagerDelegate = new SaraManagerDelegate();
			return saraManagerDelegate.sendFrame(request);
		}catch(Exception e){
			// Every failure is printed and returned as null, so the SOAP caller gets a null reply
			// rather than a fault.
			e.printStackTrace();
		}
		return null;
	}
}
