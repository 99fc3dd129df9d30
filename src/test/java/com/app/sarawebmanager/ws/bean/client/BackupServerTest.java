package com.app.sarawebmanager.ws.bean.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import com.app.sarawebmanager.Servidores;
import com.app.sarawebmanager.ws.bean.client.vo.LogginResultVO;

/**
 * With only the backup server up, the proxy reaches it while the backup file exists, and a login
 * whose reply carries BACKUP_SERVER_STATE N deletes the file.
 */
public class BackupServerTest {

    @Test
    public void loginGoesToTheBackupServerWhileTheFileExists() throws Exception {
        // Only the 8081 server is started, so a login can reach a server only through the backup
        // file.
        Servidores.iniciar(true, 8081);
        // This is the Linux path, so the test exercises the backup only on systems whose os.name
        // lacks "windows".
        File archivo = new File(Constants.FILE_SERVER_BACKUP_LINUX);
        File carpeta = archivo.getParentFile();
        // mkdirs returns true only if it created the folder. Only then are the folder and its
        // parent removed afterwards.
        boolean carpetaNueva = carpeta.mkdirs();
        try {
            archivo.createNewFile();
            ClienteWS cliente = new ClienteWS();
            LogginResultVO login = (LogginResultVO) cliente.usersLoggin("02", "8803", "9990055", "000000").getObject();
            // State 1 with flag N: the reply's BACKUP_SERVER_STATE of N is what deletes the file.
            assertEquals("1 N", login.getState() + " " + login.getFlagBackupServer());
            assertFalse(archivo.exists());
            // With the file gone, the second login no longer goes to 8081 and is expected to fail
            // with code 0.
            assertEquals("0", cliente.usersLoggin("02", "8803", "9990055", "000000").getCode());
        } finally {
            archivo.delete();
            if (carpetaNueva) {
                carpeta.delete();
                carpeta.getParentFile().delete();
            }
        }
    }
}
