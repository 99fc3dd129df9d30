package com.app.sarawebmanager.ws.bean.client.vo;

/**
 * Shared fields of the client beans: the code, the name and the deleted flag as received text.
 */
public class ClientBeanBase {

    /**
     * The meaning depends on the subclass: in TellerVO the code and name are the user's, and in
     * UserModuleVO the code is the module's.
     */
    private String code;

    private String name;

    /**
     * Value of the entry's deleted element, kept as received text.
     */
    private String strDeletedFlag;

    public ClientBeanBase() {
        super();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrDeletedFlag() {
        return strDeletedFlag;
    }

    /**
     * The flag is stored exactly as given, e.g. "1" or "0". Nothing here turns it into a boolean.
     */
    public void setStrDeletedFlag(String strDeletedFlag) {
        this.strDeletedFlag = strDeletedFlag;
    }
}
