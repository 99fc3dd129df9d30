/*
 * Remote interface whose autenticarUsuarios turns a request string into a reply string and may
 * throw RemoteException.
 */
package com.app.sarawebmanager.ws.bean.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Sara Web Manager
 * 
 */
public interface CustomerAuthentication extends Remote {
    public String autenticarUsuarios(String req) throws RemoteException;
}
