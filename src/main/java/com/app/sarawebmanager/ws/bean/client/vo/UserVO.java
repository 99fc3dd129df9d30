/*
 * Extends ClientBeanBase with a user's agency code, document number, activity flag, and activity
 * begin and end values, all held as Strings behind plain getters and setters with no checks.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class UserVO extends ClientBeanBase {

    /** Cod agencia*/
    private String agencyCode;

    private String documentNumber;

    /**
     * The flag is text, not a boolean, so callers compare its value themselves, and null means it
     * was never set.
     */
    private String strActivityFlag;

    /**
     * Begin and end are text, not date types: nothing parses them or checks their order, so an end
     * earlier than the begin is stored as given.
     */
    private String strBeginActivity;

    private String strEndActivity;

    public UserVO() {
        super();
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getStrActivityFlag() {
        return strActivityFlag;
    }

    public void setStrActivityFlag(String strActivityFlag) {
        this.strActivityFlag = strActivityFlag;
    }

    public String getStrBeginActivity() {
        return strBeginActivity;
    }

    public void setStrBeginActivity(String strBeginActivity) {
        this.strBeginActivity = strBeginActivity;
    }

    public String getStrEndActivity() {
        return strEndActivity;
    }

    public void setStrEndActivity(String strEndActivity) {
        this.strEndActivity = strEndActivity;
    }
}
