/*
 * Shared string constants: operation type names, lookup keys, the result codes ClienteWS stores in
 * each ClientResultVO, and the backup-server marker file paths and flag values.
 */
package com.app.sarawebmanager.ws.bean.client;

/**
 * Sara Web Manager
 * 
 */
public class Constants {
    
     
    /**
     * Each operation type constant's value is the same text as its name.
     */
    public static final String SWM_OPERATION_TYPE_AUTHENTICATION_USER = "SWM_OPERATION_TYPE_AUTHENTICATION_USER";
    public static final String SWM_OPERATION_TYPE_AUTHENTICATION_TELLER = "SWM_OPERATION_TYPE_AUTHENTICATION_TELLER";
    public static final String SWM_OPERATION_TYPE_LIMIT_VALIDATION = "SWM_OPERATION_TYPE_LIMIT_VALIDATION";
    public static final String SWM_OPERATION_TYPE_AUTHORIZATION = "SWM_OPERATION_TYPE_AUTHORIZATION";
    public static final String SWM_OPERATION_TYPE_AUTHORIZATION_USER = "SWM_OPERATION_TYPE_AUTHORIZATION_USER";
    public static final String SWM_OPERATION_TYPE_PASSWORD_CHANGE = "SWM_OPERATION_TYPE_PASSWORD_CHANGE";
    public static final String SWM_OPERATION_TYPE_USER_BY_MODULE_LIST = "SWM_OPERATION_TYPE_USER_BY_MODULE_LIST";
    public static final String SWM_OPERATION_TYPE_AGENCY_LIST = "SWM_OPERATION_TYPE_AGENCY_LIST";
    public static final String SWM_OPERATION_TYPE_CURRENCY_LIST = "SWM_OPERATION_TYPE_CURRENCY_LIST";
    public static final String SWM_OPERATION_TYPE_TELLER_LIST = "SWM_OPERATION_TYPE_TELLER_LIST";
    public static final String SWM_OPERATION_TYPE_CONFIG_REQUEST = "SWM_OPERATION_TYPE_CONFIG_REQUEST";
    

    /**
     * These keys likewise equal their own names.
     */
    public static final String URL_SERVER_WEB_SERVICES = "URL_SERVER_WEB_SERVICES";
    public static final String URL_SERVER_JMS = "URL_SERVER_JMS";
    public static final String USER_CODE_DEFAULT_INTRANET = "USER_CODE_DEFAULT_INTRANET";
    public static final String USER_PASSWORD_DEFAULT_INTRANET = "USER_PASSWORD_DEFAULT_INTRANET";
    /**
     * ClienteWS sets SUCCESS_CODE on a parsed reply and ERROR_CODE on any caught exception, so
     * callers compare ClientResultVO codes against "1" and "0".
     */
    public static final String SUCCESS_CODE = "1";
    public static final String ERROR_CODE = "0";
    

    
	public static final String URL_SERVER_BACKUP_WEB_SERVICES = "URL_SERVER_BACKUP_WEB_SERVICES";
	/**
	 * verificarEstadoServidor uses the Windows path when os.name contains "windows" and the Linux
	 * path otherwise, and deletes the chosen file if it exists when the flag equals
	 * BACKUP_SERVER_STATE_NO.
	 */
	public static final String FILE_SERVER_BACKUP_WINDOWS = "C:\\SERVER_SWM_BACKUP.txt";
	public static final String FILE_SERVER_BACKUP_LINUX = "/HOME/MANAGER/SERVER_SWM_BACKUP.txt";
	/**
	 * ClienteWS compares the flag only with BACKUP_SERVER_STATE_NO, so "S" and any other value
	 * leave the file in place.
	 */
	public static final String BACKUP_SERVER_STATE_SI = "S";
	public static final String BACKUP_SERVER_STATE_NO = "N";

    
	public static final String SERVIDOR_PRINCIPAL = "SERVIDOR_PRINCIPAL";
	public static final String SERVIDOR_BACKUP = "SERVIDOR_BACKUP";
	

}
