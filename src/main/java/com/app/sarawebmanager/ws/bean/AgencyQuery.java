/*
 * Sends a fixed text frame through a new SaraManagerDelegate and returns "0" on success or "-1"
 * when any exception is thrown.
 */
package com.app.sarawebmanager.ws.bean;

import com.app.sarawebmanager.business.delegate.SaraManagerDelegate;

public class AgencyQuery{

	public String requestUsersAgencyList(){
		try{
			SaraManagerDelegate saraManagerDelegate = new SaraManagerDelegate();
			saraManagerDelegate.sendFrame("[TONY]: MENSAJE DE PRUEBAAAAAAAAAA AL MDB");
			return  "0";
		}catch(Exception e){
			e.printStackTrace();
		}
		return "-1";
	}
}
