/*
 * Sends a login request frame to the CustomerAuthentication web service and picks the endpoint on
 * each call. The main address comes from the locator. If the backup file exists at that moment,
 * the backup address from the same client bundle replaces it. The locator then builds a SOAP
 * binding for the chosen URL. Lookup and URL errors are rethrown as RemoteException, so callers
 * handle one failure type.
 */
package com.app.sarawebmanager.ws.bean.client;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ResourceBundle;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

/**
 * Sara Web Manager
 * Calls the main web services server, or the backup server while the backup file exists.
 */
public class CustomerAuthenticationProxy implements CustomerAuthentication {

    private static Logger logger = Logger.getLogger(CustomerAuthenticationProxy.class);

    public String autenticarUsuarios(String req) throws RemoteException {
        try {
            CustomerAuthenticationServiceLocator locator = new CustomerAuthenticationServiceLocator();
            String url = locator.getCustomerAuthenticationAddress();
            String servidor = Constants.SERVIDOR_PRINCIPAL;
            // The file is checked on every call rather than once, so creating or deleting it
            // switches servers for the next request; BackupServerTest depends on this.
            if (archivoServidorBackup().exists()) {
                url = ResourceBundle.getBundle(CustomerAuthenticationServiceLocator.CLIENT_RESOURCES)
                        .getString(Constants.URL_SERVER_BACKUP_WEB_SERVICES);
                servidor = Constants.SERVIDOR_BACKUP;
            }
            logger.info("[SWM3]: llamando al " + servidor + " = " + url);
            return locator.getCustomerAuthentication(new URL(url)).autenticarUsuarios(req);
        } catch (ServiceException e) {
            throw new RemoteException("No se pudo obtener el servicio web", e);
        } catch (MalformedURLException e) {
            throw new RemoteException("Dirección del servicio web incorrecta", e);
        }
    }

    /**
     * The backup file, chosen by operating system as ClienteWS.verificarEstadoServidor chooses it.
     */
    private File archivoServidorBackup() {
        String archivo = Constants.FILE_SERVER_BACKUP_WINDOWS;
        // Any os.name without "windows" in any case, such as "Linux" or "Mac OS X", gets the Linux
        // path.
        if (System.getProperty("os.name").toLowerCase().indexOf("windows") < 0) {
            archivo = Constants.FILE_SERVER_BACKUP_LINUX;
        }
        return new File(archivo);
    }
}
