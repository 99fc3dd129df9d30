/*
 * Calls every ClienteWS operation through SOAP, the bean, JMS and the back end started once for
 * the class. The parsed value objects are checked field by field against the back end's datos.xml.
 * The password change alters that data in memory for the rest of the JVM, so its user is kept out
 * of the other tests. Several asserts join fields with spaces, which checks many fields in one
 * comparison.
 */
package com.app.sarawebmanager.ws.bean.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.app.sarawebmanager.Servidores;
import com.app.sarawebmanager.ws.bean.client.vo.AgencyVO;
import com.app.sarawebmanager.ws.bean.client.vo.ClientResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.ConfigMacVO;
import com.app.sarawebmanager.ws.bean.client.vo.ConfigMacTypeVO;
import com.app.sarawebmanager.ws.bean.client.vo.ConfigurationVO;
import com.app.sarawebmanager.ws.bean.client.vo.CurrencyVO;
import com.app.sarawebmanager.ws.bean.client.vo.GroupProfileVO;
import com.app.sarawebmanager.ws.bean.client.vo.LimitVO;
import com.app.sarawebmanager.ws.bean.client.vo.LogginResultVO;
import com.app.sarawebmanager.ws.bean.client.vo.ModuleVO;
import com.app.sarawebmanager.ws.bean.client.vo.ProfileVO;
import com.app.sarawebmanager.ws.bean.client.vo.TellerVO;
import com.app.sarawebmanager.ws.bean.client.vo.TransactionProfileVO;
import com.app.sarawebmanager.ws.bean.client.vo.UserModuleVO;
import com.app.sarawebmanager.ws.bean.client.vo.UserVO;

/**
 * Each operation of the client library, through SOAP, the bean, JMS and the back end of stubs/.
 */
public class ClienteWSTest {

    /**
     * JUnit builds a fresh instance for each test method, so each test gets its own client.
     */
    private ClienteWS cliente = new ClienteWS();

    @BeforeClass
    public static void iniciar() throws Exception {
        Servidores.iniciar(true, 8080);
    }

    /**
     * Unwraps a login-style reply. The call itself must succeed with code "1", but the login's
     * verdict is the LogginResultVO's state. Refusals with state "0" therefore still pass this
     * check.
     */
    private static LogginResultVO loggin(ClientResultVO resultVO) {
        assertEquals("1", resultVO.getCode());
        return (LogginResultVO) resultVO.getObject();
    }

    /**
     * Fails with the client's own message, so a parse or back-end error shows in the assertion
     * output.
     */
    private static ArrayList lista(ClientResultVO resultVO) {
        assertEquals(resultVO.getMessage(), "1", resultVO.getCode());
        return (ArrayList) resultVO.getObject();
    }

    @Test
    public void usersLogginReadsTheWholeLogin() throws Exception {
        // A single login reply fills every part of LogginResultVO checked below. Indexes such as
        // get(1) depend on the order of profiles and limits in the data.
        LogginResultVO login = loggin(cliente.usersLoggin("02", "8803", "1001", "clave101"));
        assertEquals("1", login.getState());
        assertEquals("1001", login.getCode());
        assertEquals("ANA TORRES", login.getName());
        assertEquals("41001001", login.getDocumentNumber());
        assertEquals("1", login.getFlagPasswordChange());
        assertEquals("N", login.getFlagBackupServer());
        assertEquals("1", login.getQueryProfileSign());
        assertEquals(2, login.getProfiles().size());
        assertEquals("CONSULTA DE FIRMAS", ((ProfileVO) login.getProfiles().get(1)).getName());
        LimitVO limite = (LimitVO) login.getLimits().get(1);
        // LimitVO keeps amounts as text, so "1500.50" is compared as written, trailing zero
        // included.
        assertEquals("USD 002 1 1500.50", limite.getCurrencyCode() + " " + limite.getProfileCode() + " "
                + limite.getMinAmount() + " " + limite.getMaxAmount());
        assertEquals(2, login.getActivities().size());
        assertEquals("03", ((GroupProfileVO) login.getGroupsProfiles().get(0)).getModuleVO().getCode());
        TransactionProfileVO transaccion = (TransactionProfileVO) login.getTransactionsProfiles().get(0);
        assertEquals("T100 M 002", transaccion.getCode() + " " + transaccion.getType() + " " + transaccion.getProfileVO().getCode());
    }

    @Test
    public void tellerLogginFindsTheUserByTellerCode() throws Exception {
        LogginResultVO login = loggin(cliente.tellerLoggin("03", "8803", "C101", "clave101"));
        assertEquals("1", login.getState());
        assertEquals("1001", login.getCode());
    }

    @Test
    public void limitRequestAcceptsAnAmountWithinTheLimit() throws Exception {
        // The back end compares amounts as BigDecimal with compareTo. 1500.5 therefore equals the
        // 1500.50 maximum read above, which makes the upper bound inclusive.
        assertEquals("1", loggin(cliente.limitRequest("02", "8803", "C101", "clave101", "USD", "1500.5")).getState());
    }

    @Test
    public void authorizationRequestAcceptsAProfileTheTellerHolds() throws Exception {
        // Profile "002" belongs to the teller's user; the refusal test shows "001" does not.
        assertEquals("1", loggin(cliente.authorizationRequest("02", "8803", "C101", "clave101", "002")).getState());
    }

    @Test
    public void authorizationUserRequestAcceptsAProfileTheUserHolds() throws Exception {
        assertEquals("1", loggin(cliente.authorizationUserRequest("02", "8803", "1001", "clave101", "009")).getState());
    }

    @Test
    public void passwordChangeRequestReplacesThePassword() throws Exception {
        // The back end changes the password in memory, so afterwards only "nueva202" logs in.
        // Running this test twice in one JVM would fail, because "clave201" is refused the second
        // time.
        LogginResultVO cambio = loggin(cliente.passwordChangeRequest("02", "8804", "1002", "clave201", "nueva202"));
        assertEquals("1", cambio.getState());
        assertEquals("0", cambio.getFlagPasswordChange());
        assertEquals("1", loggin(cliente.usersLoggin("02", "8804", "1002", "nueva202")).getState());
        assertEquals("0", loggin(cliente.usersLoggin("02", "8804", "1002", "clave201")).getState());
    }

    @Test
    public void usersByModuleRequestReadsUsersPairsAndModules() throws Exception {
        // The pairs are the module's own entries from each user, with that user's code copied in,
        // so a pair's code and deleted flag are the module's.
        ArrayList listas = lista(cliente.usersByModuleRequest("03"));
        ArrayList usuarios = (ArrayList) listas.get(0);
        assertEquals(2, usuarios.size());
        assertEquals("8804", ((UserVO) usuarios.get(1)).getAgencyCode());
        UserModuleVO par = (UserModuleVO) ((ArrayList) listas.get(1)).get(1);
        assertEquals("1002 03 1", par.getUserCode() + " " + par.getCode() + " " + par.getStrDeletedFlag());
        ModuleVO modulo = (ModuleVO) ((ArrayList) listas.get(2)).get(0);
        assertEquals("03 0", modulo.getCode() + " " + modulo.getStrDeletedFlag());
    }

    @Test
    public void agencyListRequestReadsTheAgencies() throws Exception {
        ArrayList agencias = lista(cliente.agencyListRequest());
        assertEquals(2, agencias.size());
        AgencyVO agencia = (AgencyVO) agencias.get(1);
        assertEquals("8804 AGENCIA NORTE S 8803 0", agencia.getCode() + " " + agencia.getName() + " " + agencia.getAgencyType()
                + " " + agencia.getAgencyMatterCode() + " " + agencia.getStrDeletedFlag());
    }

    @Test
    public void currencyListRequestReadsTheCurrencies() throws Exception {
        ArrayList monedas = lista(cliente.currencyListRequest());
        assertEquals(2, monedas.size());
        CurrencyVO moneda = (CurrencyVO) monedas.get(0);
        assertEquals("PEN SOLES S/", moneda.getCode() + " " + moneda.getName() + " " + moneda.getSimbol());
    }

    @Test
    public void configurationRequestReadsConfigurationEntriesAndTypes() throws Exception {
        // The configuration reply is a list of three items: the configuration entry, the config
        // MAC entries and the config MAC types. Each MAC entry points to its type by code.
        ArrayList listas = lista(cliente.configurationRequest());
        ConfigurationVO config = (ConfigurationVO) listas.get(0);
        assertEquals("5 localhost 30 90 S SHA /opt/swm/dist", config.getHistoricMax() + " " + config.getIpModSecurity() + " "
                + config.getVigPasswordOffline() + " " + config.getInactivityMax() + " " + config.getConfigTrxPassword() + " "
                + config.getEncriptionType() + " " + config.getDistPath());
        ConfigMacVO mac = (ConfigMacVO) ((ArrayList) listas.get(1)).get(1);
        assertEquals("CM02 T2 2", mac.getCode() + " " + mac.getConfigMacTypeVO().getCode() + " " + mac.getNumOrden());
        ConfigMacTypeVO tipo = (ConfigMacTypeVO) ((ArrayList) listas.get(2)).get(0);
        assertEquals("T1 IMPRESORA", tipo.getCode() + " " + tipo.getName());
    }

    @Test
    public void tellersListRequestReadsTheAgencysTellers() throws Exception {
        // Only users that have a teller code and belong to this agency come back. Each gets the
        // agency name looked up from the agency list.
        ArrayList cajeros = lista(cliente.tellersListRequest("8803"));
        assertEquals(1, cajeros.size());
        TellerVO cajero = (TellerVO) cajeros.get(0);
        assertEquals("C101 1001 ANA TORRES 8803 AGENCIA PRINCIPAL", cajero.getTellerCode() + " " + cajero.getCode() + " "
                + cajero.getName() + " " + cajero.getAgencyCode() + " " + cajero.getAgencyName());
    }

    @Test
    public void usersHostLogginLogsTheDefaultIntranetUserIn() throws Exception {
        // Only "PSERVICIOCLAVESHOST" is accepted, and it logs in the default intranet user from
        // the client settings. Any other code fails the call itself with code "0".
        LogginResultVO login = loggin(cliente.usersHostLoggin("PSERVICIOCLAVESHOST"));
        assertEquals("1", login.getState());
        assertEquals("USUARIO INTRANET", login.getName());
        assertEquals("0", cliente.usersHostLoggin("OTRO").getCode());
    }

    @Test
    public void refusalsComeBackAsStateZeroWithTheReason() throws Exception {
        // A back-end refusal reads as a successful call with state "0" and the back end's reason
        // as message. An unknown module in usersByModuleRequest is different: it fails the whole
        // call with code "0".
        LogginResultVO login = loggin(cliente.usersLoggin("02", "8803", "1001", "otra"));
        assertEquals("0 Clave incorrecta", login.getState() + " " + login.getMessage());
        // An amount outside the PEN limit and a currency with no limit at all give two different
        // messages.
        LogginResultVO limite = loggin(cliente.limitRequest("02", "8803", "C101", "clave101", "PEN", "5000.01"));
        assertEquals("0", limite.getState());
        assertEquals("El monto 5000.01 está fuera del límite en la moneda PEN", limite.getMessage());
        assertEquals("El usuario no tiene límite en la moneda EUR",
                loggin(cliente.limitRequest("02", "8803", "C101", "clave101", "EUR", "5")).getMessage());
        assertEquals("0", loggin(cliente.authorizationRequest("02", "8803", "C101", "clave101", "001")).getState());
        assertEquals("0", cliente.usersByModuleRequest("99").getCode());
    }
}
