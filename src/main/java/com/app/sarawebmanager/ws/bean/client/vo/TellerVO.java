package com.app.sarawebmanager.ws.bean.client.vo;

/**
 * Teller entry. It adds the teller code and its agency to the shared fields, which hold the
 * user's code and name.
 */
public class TellerVO extends ClientBeanBase {

    /**
     * This is not the user code held in the shared code field: teller C101 belongs to user 1001.
     */
    private String tellerCode;

    private String agencyCode;

    private String agencyName;

    public TellerVO() {
        super();
    }

    public String getTellerCode() {
        return tellerCode;
    }

    public void setTellerCode(String tellerCode) {
        this.tellerCode = tellerCode;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }
}
