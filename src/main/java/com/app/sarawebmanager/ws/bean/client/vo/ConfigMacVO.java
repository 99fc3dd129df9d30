/*
 * Mutable holder for one configuration entry: a code, an order number kept as a String, and a
 * ConfigMacTypeVO reference; unlike most sibling beans it does not extend ClientBeanBase.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class ConfigMacVO {
    /** configuntion code */
    private String code;
    /** configuntion order number */
    private String numOrden;
    /** configuntion type*/
    private ConfigMacTypeVO configMacTypeVO;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until setConfigMacTypeVO is called, since the field has no default.
     */
    public ConfigMacTypeVO getConfigMacTypeVO() {
        return configMacTypeVO;
    }

    public void setConfigMacTypeVO(ConfigMacTypeVO configMacTypeVO) {
        this.configMacTypeVO = configMacTypeVO;
    }

    /**
     * The order number is text, so sorting on it compares strings unless the caller parses it
     * first; "10" sorts before "9".
     */
    public String getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }
}
