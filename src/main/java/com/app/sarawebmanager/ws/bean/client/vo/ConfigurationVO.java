/*
 * Plain mutable holder for seven configuration settings, all kept as Strings, with one getter and
 * setter each and no validation. Numeric settings such as the historic and inactivity maximums
 * stay as text, so callers must parse them and handle null or non-numeric values themselves.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class ConfigurationVO {

    /** Historico maximo */
    private String historicMax;
    /** Ips de modulo y seguridad */
    private String ipModSecurity;
    /** Vigencia de password de operacion sin conexion */
    private String vigPasswordOffline;
    /** Max de inactividad */
    private String inactivityMax;
    /** Config de transaccion de password */
    private String configTrxPassword;
    /** Tipo de encriptacion */
    private String encriptionType;
    /** Distribucion de Path */
    private String distPath;

    /**
     * Leaves every field null; the class does not extend ClientBeanBase, so super() here runs only
     * Object's constructor.
     */
    public ConfigurationVO() {
        super();
    }

    public String getConfigTrxPassword() {
        return configTrxPassword;
    }

    public void setConfigTrxPassword(String configTrxPassword) {
        this.configTrxPassword = configTrxPassword;
    }

    public String getDistPath() {
        return distPath;
    }

    public void setDistPath(String distPath) {
        this.distPath = distPath;
    }

    public String getEncriptionType() {
        return encriptionType;
    }

    public void setEncriptionType(String encriptionType) {
        this.encriptionType = encriptionType;
    }

    /**
     * Returns the raw text as set, or null if never set; no parsing happens here.
     */
    public String getHistoricMax() {
        return historicMax;
    }

    public void setHistoricMax(String historicMax) {
        this.historicMax = historicMax;
    }

    /**
     * Same rule as the historic maximum: text, possibly null, parsed only by the caller.
     */
    public String getInactivityMax() {
        return inactivityMax;
    }

    public void setInactivityMax(String inactivityMax) {
        this.inactivityMax = inactivityMax;
    }

    public String getIpModSecurity() {
        return ipModSecurity;
    }

    public void setIpModSecurity(String ipModSecurity) {
        this.ipModSecurity = ipModSecurity;
    }

    public String getVigPasswordOffline() {
        return vigPasswordOffline;
    }

    public void setVigPasswordOffline(String vigPasswordOffline) {
        this.vigPasswordOffline = vigPasswordOffline;
    }
}
