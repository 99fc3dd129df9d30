package com.app.sarawebmanager.ws.bean.client.vo;

/**
 * Limit of a profile in one currency. The amounts are kept as received text.
 */
public class LimitVO {

    /**
     * A currency code such as USD or PEN.
     */
    private String currencyCode;

    /** Code of the profile the limit belongs to */
    private String profileCode;

    /**
     * Kept as text, so "1500.50" keeps its trailing zero. Compare amounts as BigDecimal: "1500.5"
     * and "1500.50" differ as text but are equal as numbers.
     */
    private String minAmount;

    private String maxAmount;

    public LimitVO() {
        super();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getProfileCode() {
        return profileCode;
    }

    public void setProfileCode(String profileCode) {
        this.profileCode = profileCode;
    }

    /**
     * Value of LIMIT_AMOUNT_MIN.
     */
    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * Value of LIMIT_AMOUNT_MAX.
     */
    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }
}
