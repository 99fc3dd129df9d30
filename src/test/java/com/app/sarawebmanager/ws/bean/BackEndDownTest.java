/*
 * Checks how failures reach the caller when the web services run but no back end takes the frames.
 * iniciar(false, 8080) starts only the SOAP server.
 */
package com.app.sarawebmanager.ws.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.apache.activemq.broker.BrokerService;

import org.junit.BeforeClass;
import org.junit.Test;

import com.app.sarawebmanager.Servidores;
import com.app.sarawebmanager.ws.bean.client.ClienteWS;
import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;
import com.app.sarawebmanager.ws.client.jms.SenderReceiverFrame;

/**
 * The web services and the JMS link with no back end to take their frames.
 */
public class BackEndDownTest {

    @BeforeClass
    public static void iniciar() throws Exception {
        Servidores.iniciar(false, 8080);
    }

    @Test
    public void failuresReachTheCaller() throws Exception {
        // With no back end, AgencyQuery answers "-1", where WebServicesTest gets "0". The login's
        // delegate throws, the bean returns null, and ClienteWS reports code "0" with the
        // null-frame message.
        assertEquals("-1", Servidores.agencyQuery());
        ClientResultVO resultVO = new ClienteWS().usersLoggin("02", "8803", "1001", "clave101");
        assertEquals("0 java.lang.Exception: La trama de respuesta es nula", resultVO.getCode() + " " + resultVO.getMessage());
    }

    @Test
    public void aFrameWithNoReplyClosesItsConnection() throws Exception {
        // A non-persistent broker without JMX accepts the frame, but nothing replies. The send
        // must throw, and no client may stay connected afterwards, so the sender closes its
        // connection on failure.
        BrokerService broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://localhost:61616");
        broker.start();
        try {
            new SenderReceiverFrame().senderReceiveFrame("<REQUEST_AGENCY/>");
            fail();
        } catch (Exception e) {
            assertEquals(0, broker.getBroker().getClients().length);
        } finally {
            broker.stop();
        }
    }
}
