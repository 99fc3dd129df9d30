/*
 * JAX-RPC Service that reports the CustomerAuthentication endpoint address and returns a
 * CustomerAuthentication port for that address or a given URL, throwing ServiceException when none
 * can be created.
 */
package com.app.sarawebmanager.ws.bean.client;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Sara Web Manager
 * 
 */
public interface CustomerAuthenticationService extends Service {
    public java.lang.String getCustomerAuthenticationAddress();

    public com.app.sarawebmanager.ws.bean.client.CustomerAuthentication getCustomerAuthentication() throws ServiceException;

    public com.app.sarawebmanager.ws.bean.client.CustomerAuthentication getCustomerAuthentication(URL portAddress) throws ServiceException;
}
