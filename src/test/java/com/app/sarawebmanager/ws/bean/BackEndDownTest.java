package com.app.sarawebmanager.ws.bean;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.app.sarawebmanager.Servidores;
import com.app.sarawebmanager.ws.bean.client.ClienteWS;
import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;

/**
 * The web services with no back end to take their frames.
 */
public class BackEndDownTest {

    @BeforeClass
    public static void iniciar() throws Exception {
        Servidores.iniciar(false, 8080);
    }

    @Test
    public void failuresReachTheCaller() throws Exception {
        assertEquals("-1", Servidores.agencyQuery());
        ClientResultVO resultVO = new ClienteWS().usersLoggin("02", "8803", "1001", "clave101");
        assertEquals("0 java.lang.Exception: La trama de respuesta es nula", resultVO.getCode() + " " + resultVO.getMessage());
    }
}
