/*
 * Starts the SOAP server and the back end in this JVM once for the class. It then checks each
 * entry point end to end: the CustomerAuthentication port, the AgencyQuery service, the
 * UsersByModule bean and the JMS sender's main.
 */
package com.app.sarawebmanager.ws.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.app.sarawebmanager.Servidores;
import com.app.sarawebmanager.ws.bean.client.CustomerAuthenticationServiceLocator;
import com.app.sarawebmanager.ws.bean.client.HelperClientFrames;
import com.app.sarawebmanager.ws.bean.client.vo.UserVO;
import com.app.sarawebmanager.ws.client.jms.SenderReceiverFrame;

/**
 * The web services over SOAP, the UsersByModule bean and the JMS link, with the back end of stubs/.
 */
public class WebServicesTest {

    @BeforeClass
    public static void iniciar() throws Exception {
        Servidores.iniciar(true, 8080);
    }

    @Test
    public void customerAuthenticationReturnsTheBackEndsReplyFrame() throws Exception {
        String trama = HelperClientFrames.generateTellerLoggin("02", "8803", "C101", "clave101");
        String respuesta = new CustomerAuthenticationServiceLocator().getCustomerAuthentication().autenticarUsuarios(trama);
        // The reply through SOAP must equal the reply sent straight over JMS for the same frame,
        // so the bean returns the back end's frame unchanged. Parsing it as a teller login proves
        // it is a real login reply.
        assertEquals(new SenderReceiverFrame().senderReceiveFrame(trama), respuesta);
        assertEquals("ANA TORRES", HelperClientFrames.parseUserTeller(respuesta).getName());
    }

    @Test
    public void agencyQueryAnswersZeroWhenTheBackEndTookTheMessage() throws Exception {
        assertEquals("0", Servidores.agencyQuery());
    }

    @Test
    public void usersByModuleListReturnsTheThreeLists() throws Exception {
        // The result holds users, user-module pairs and modules, in that order. The back end adds
        // one pair per user of the module and exactly one module entry, so the module gives 4, 4
        // and 1.
        ArrayList listas = new UsersByModule().usersByModuleList("02");
        assertEquals(3, listas.size());
        assertEquals(4, ((ArrayList) listas.get(0)).size());
        assertEquals("USUARIO INTRANET", ((UserVO) ((ArrayList) listas.get(0)).get(0)).getName());
        assertEquals(4, ((ArrayList) listas.get(1)).size());
        assertEquals(1, ((ArrayList) listas.get(2)).size());
    }

    @Test
    public void senderReceiverFrameMainPrintsTheReply() throws Exception {
        // System.out is swapped for a buffer and put back in finally, so the printed reply can be
        // searched and later output still reaches the console. The captured text also serves as
        // the failure message.
        PrintStream salida = System.out;
        ByteArrayOutputStream impreso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impreso, true, "UTF-8"));
        try {
            SenderReceiverFrame.main(new String[0]);
        } finally {
            System.setOut(salida);
        }
        assertTrue(impreso.toString("UTF-8"), impreso.toString("UTF-8").indexOf("Reply received: <?xml") >= 0);
    }
}
