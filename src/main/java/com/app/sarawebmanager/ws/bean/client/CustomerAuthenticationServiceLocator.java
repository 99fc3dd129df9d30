/*
 * Builds CustomerAuthentication ports over Axis. The default address is read from the client
 * resource bundle on every request. Each port is a new CustomerAuthenticationSoapBindingStub that
 * uses this locator to create its calls.
 */
package com.app.sarawebmanager.ws.bean.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

/**
 * Sara Web Manager
 * 
 */
public class CustomerAuthenticationServiceLocator extends Service implements CustomerAuthenticationService {

    /** Resource bundle that holds the server addresses */
    public static final String CLIENT_RESOURCES = "com.app.sarawebmanager.ws.client.resources.client";

    public String getCustomerAuthenticationAddress() {
        return ResourceBundle.getBundle(CLIENT_RESOURCES).getString(Constants.URL_SERVER_WEB_SERVICES);
    }

    public CustomerAuthentication getCustomerAuthentication() throws ServiceException {
        try {
            // A malformed address in the bundle comes out as a ServiceException, the only checked
            // exception this method declares.
            return getCustomerAuthentication(new URL(getCustomerAuthenticationAddress()));
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }

    public CustomerAuthentication getCustomerAuthentication(URL portAddress) throws ServiceException {
        return new CustomerAuthenticationSoapBindingStub(portAddress, this);
    }
}
