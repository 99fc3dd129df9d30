/*
 * Extends ClientBeanBase with two plain String properties, agency type and matter code, each read
 * and written through a getter and setter with no checks or conversion.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class AgencyVO extends ClientBeanBase {

    private String agencyType;

    private String agencyMatterCode;


    public AgencyVO() {
        super();
    }

    public String getAgencyMatterCode() {
        return agencyMatterCode;
    }

    public void setAgencyMatterCode(String agencyMatterCode) {
        this.agencyMatterCode = agencyMatterCode;
    }

    public String getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }
}
