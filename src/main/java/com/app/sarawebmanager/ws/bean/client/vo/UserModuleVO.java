package com.app.sarawebmanager.ws.bean.client.vo;

/**
 * Pairs a user with a module. The shared code and deleted flag are the module's within the pair.
 */
public class UserModuleVO extends ClientBeanBase {

    /**
     * The user's code. The module of the pair is in the shared code field, e.g. user 1002 with
     * module 03.
     */
    private String userCode;

    public UserModuleVO() {
        super();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
