/*
 * Tests the frame helpers without any server: the host login frame, the generators' empty-field
 * check, and how the parsers handle error frames, missing elements and empty lists. fallaCon
 * matches a fragment of the exception message, so these tests depend on the helpers' wording.
 */
package com.app.sarawebmanager.ws.bean.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.Test;

import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.LogginResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.ModuleVO;

/**
 * The frames: the default intranet user's login frame, and the rules the generators and parsers
 * hold to.
 */
public class HelperClientFramesTest {

    /**
     * Passes when the message contains the fragment and otherwise fails with the actual message.
     */
    private static void fallaCon(String mensaje, Exception e) {
        if (e.getMessage().indexOf(mensaje) < 0)
            fail(e.getMessage());
    }

    @Test
    public void generateUsersHostLogginBuildsTheFrameThatUsersHostLogginSends() throws Exception {
        // The host login frame must be the same string as the user login frame built from the
        // default intranet credentials. Any other response code is refused, with that code named
        // in the message.
        assertEquals(HelperClientFrames.generateUsersLoggin("02", "8803", "9990055", "000000"),
                HelperClientFrames.generateUsersHostLoggin("PSERVICIOCLAVESHOST"));
        try {
            HelperClientFrames.generateUsersHostLoggin("OTRO");
            fail();
        } catch (Exception e) {
            fallaCon("OTRO", e);
        }
    }

    @Test
    public void generatorsRejectAnEmptyField() throws Exception {
        try {
            HelperClientFrames.generateLimitRequest("02", "8803", "C101", "clave101", "PEN", "");
            fail();
        } catch (Exception e) {
            fallaCon("no pueden ser vacíos ni nulos", e);
        }
    }

    @Test
    public void parsersReadAnErrorFrame() throws Exception {
        String error = "<RESPONSE_ERROR><STATE>0</STATE><MESSAGE>Clave incorrecta</MESSAGE></RESPONSE_ERROR>";
        // The same error frame gives state "0" in a LogginResultVO and code "0" in a
        // ClientResultVO, each carrying the frame's MESSAGE.
        LogginResultVO login = HelperClientFrames.parseUserTeller(error);
        assertEquals("0 Clave incorrecta", login.getState() + " " + login.getMessage());
        ClientResultVO resultVO = HelperClientFrames.parseAgencyList(error);
        assertEquals("0 Clave incorrecta", resultVO.getCode() + " " + resultVO.getMessage());
        assertNull(HelperClientFrames.parseErrorFrame(new java.io.StringReader("<RESPONSE_AGENCY_LIST/>")));
    }

    @Test
    public void parsersRefuseAFrameMissingARequiredElement() throws Exception {
        try {
            // A login reply without USER throws. A list reply missing CURRENCY_SIMBOL is caught
            // and returned as code "0" with the same kind of message.
            HelperClientFrames.parseUserTeller("<R><STATE>1</STATE><MESSAGE>m</MESSAGE><FLAG_PASSWORD_CHANGE>0</FLAG_PASSWORD_CHANGE>"
                    + "<LIST_ASSIGNED_PROFILE/></R>");
            fail();
        } catch (Exception e) {
            fallaCon("Elemento  no encontrado:USER", e);
        }
        ClientResultVO resultVO = HelperClientFrames.parseCurrencyList(
                "<R><CURRENCY_LIST><CURRENCY><CURRENCY_CODE>PEN</CURRENCY_CODE><CURRENCY_NAME>SOLES</CURRENCY_NAME></CURRENCY></CURRENCY_LIST></R>");
        assertEquals("0 Elemento  no encontrado:CURRENCY_SIMBOL", resultVO.getCode() + " " + resultVO.getMessage());
    }

    @Test
    public void parseUsersByModuleReadsAModuleWithoutPairs() throws Exception {
        // Empty user and pair lists are accepted, and the module list is still read.
        ClientResultVO resultVO = HelperClientFrames.parseUsersByModule("<R><USER_LIST/><USER_MODULE_LIST/><MODULE_LIST><MODULE>"
                + "<MODULE_CODE>04</MODULE_CODE><MODULE_DELETED>1</MODULE_DELETED></MODULE></MODULE_LIST></R>");
        assertEquals("1", resultVO.getCode());
        ModuleVO modulo = (ModuleVO) ((ArrayList) ((ArrayList) resultVO.getObject()).get(2)).get(0);
        assertEquals("04 1", modulo.getCode() + " " + modulo.getStrDeletedFlag());
    }
}
