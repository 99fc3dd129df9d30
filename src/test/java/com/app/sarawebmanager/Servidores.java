package com.app.sarawebmanager;

import java.net.ServerSocket;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;

import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.transport.http.SimpleAxisServer;

import backend.SaraBackEnd;

/**
 * Starts, in the test's JVM, the back end of stubs/ and the web services on a port of client.properties.
 */
public class Servidores {

    /**
     * Pass backEnd false to leave frames unanswered, as BackEndDownTest does. puerto picks which
     * server address of client.properties gets served: 8080 for the main server, 8081 for the
     * backup.
     */
    public static void iniciar(boolean backEnd, int puerto) throws Exception {
        if (backEnd)
            SaraBackEnd.main(new String[0]);
        SimpleAxisServer servidor = new SimpleAxisServer();
        servidor.setServerSocket(new ServerSocket(puerto));
        // start(true) runs the server on a daemon thread, so it doesn't keep the test JVM alive.
        servidor.start(true);
    }

    /** Calls the AgencyQuery web service over SOAP. */
    public static String agencyQuery() throws Exception {
        Call call = new Service().createCall();
        // The address is fixed to port 8080, so this reaches only a server started on that port.
        call.setTargetEndpointAddress("http://localhost:8080/axis/services/AgencyQuery");
        call.setOperationName(new QName("http://bean.ws.sarawebmanager.app.com", "requestUsersAgencyList"));
        call.setReturnType(XMLType.XSD_STRING);
        return (String) call.invoke(new Object[0]);
    }
}
