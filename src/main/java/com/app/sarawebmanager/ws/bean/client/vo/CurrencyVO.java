/*
 * Extends ClientBeanBase with one String property for the currency symbol, stored and returned
 * unchanged.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class CurrencyVO extends ClientBeanBase{


    private String simbol;


    public CurrencyVO() {
        super();
    }

    public String getSimbol() {
        return simbol;
    }

    public void setSimbol(String simbol) {
        this.simbol = simbol;
    }
}
