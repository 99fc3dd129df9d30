/*
 * Remote interface with one operation, autenticarUsuarios, that maps a request string to a string.
 */
package com.app.sarawebmanager.ws.bean;

import java.rmi.Remote;

public interface CustomerAuthentication_SEI extends Remote {

	String autenticarUsuarios(String request);
}
