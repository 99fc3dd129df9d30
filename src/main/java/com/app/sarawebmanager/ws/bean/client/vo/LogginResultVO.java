/*
 * Collects the outcome of a login call in one mutable bean: state and message text,
 * password-change and backup-server flags, a document number, a query profile sign, and five
 * lists. The lists are raw ArrayLists created empty with each instance, so their getters return an
 * empty list, never null, until a setter is passed null. Getters hand out the stored lists
 * themselves, so a caller can fill one in place instead of building a new list and setting it.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

import java.util.ArrayList;

public class LogginResultVO extends ClientBeanBase {
    private String state;
    private String message;
    private String  flagPasswordChange;
    /**
     * Value of BACKUP_SERVER_STATE: "S" or "N".
     */
    private String flagBackupServer;
    /**
     * Raw, untyped lists: any element type can be added, and readers have to cast each element to
     * the value object they expect.
     */
    private ArrayList profiles = new ArrayList();
    private ArrayList activities = new ArrayList();
    private ArrayList limits = new ArrayList();
    private ArrayList groupsProfiles = new ArrayList();
    private ArrayList transactionsProfiles = new ArrayList();
    private String documentNumber;
    private String queryProfileSign;

    public LogginResultVO() {
        super();
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in this object.
     */
    public ArrayList getGroupsProfiles() {
        return groupsProfiles;
    }

    /**
     * Replaces the list reference as given; passing null makes the matching getter return null
     * instead of an empty list, and the same holds for every list setter here.
     */
    public void setGroupsProfiles(ArrayList groupsProfiles) {
        this.groupsProfiles = groupsProfiles;
    }

    public ArrayList getTransactionsProfiles() {
        return transactionsProfiles;
    }

    public void setTransactionsProfiles(ArrayList transactionsProfiles) {
        this.transactionsProfiles = transactionsProfiles;
    }

    public ArrayList getActivities() {
        return activities;
    }

    public void setActivities(ArrayList activities) {
        this.activities = activities;
    }

    public String getFlagPasswordChange() {
        return flagPasswordChange;
    }

    public void setFlagPasswordChange(String flagPasswordChange) {
        this.flagPasswordChange = flagPasswordChange;
    }

    /**
     * Compare the result with XMLConstants.BACKUP_SERVER_STATE_SI or BACKUP_SERVER_STATE_NO using
     * equals; null means the flag was never set.
     */
    public String getFlagBackupServer() {
        return flagBackupServer;
    }

    public void setFlagBackupServer(String flagBackupServer) {
        this.flagBackupServer = flagBackupServer;
    }

    public ArrayList getLimits() {
        return limits;
    }

    public void setLimits(ArrayList limits) {
        this.limits = limits;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList getProfiles() {
        return profiles;
    }

    public void setProfiles(ArrayList profiles) {
        this.profiles = profiles;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getQueryProfileSign() {
        return queryProfileSign;
    }

    public void setQueryProfileSign(String queryProfileSign) {
        this.queryProfileSign = queryProfileSign;
    }
}
