/*
 * Sends one request frame per call to the endpoint as a SOAP string parameter and returns the
 * reply string. Each call gets a fresh Call from the service given at construction. The stub
 * therefore keeps only the endpoint and the service between calls.
 */
package com.app.sarawebmanager.ws.bean.client;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.namespace.QName;

import org.apache.axis.encoding.XMLType;

/**
 * Sara Web Manager
 * Port of the CustomerAuthentication web service: one SOAP call per request frame.
 */
public class CustomerAuthenticationSoapBindingStub implements CustomerAuthentication {

    private static final String NAMESPACE = "http://bean.ws.sarawebmanager.app.com";

    private URL endpoint;

    private Service service;

    public CustomerAuthenticationSoapBindingStub(URL endpoint, Service service) {
        this.endpoint = endpoint;
        this.service = service;
    }

    public String autenticarUsuarios(String req) throws RemoteException {
        try {
            Call call = service.createCall();
            call.setTargetEndpointAddress(endpoint.toString());
            call.setOperationName(new QName(NAMESPACE, "autenticarUsuarios"));
            // The parameter name and the operation QName must match what the server publishes; a
            // mismatch shows up as a failure of invoke, not of createCall.
            call.addParameter("request", XMLType.XSD_STRING, ParameterMode.IN);
            call.setReturnType(XMLType.XSD_STRING);
            return (String) call.invoke(new Object[] { req });
        } catch (ServiceException e) {
            throw new RemoteException("No se pudo crear la llamada al servicio web", e);
        }
    }
}
