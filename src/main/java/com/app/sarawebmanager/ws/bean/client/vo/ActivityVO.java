/*
 * Subtype of ClientBeanBase that declares nothing beyond a no-argument constructor.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class ActivityVO extends ClientBeanBase {
    public ActivityVO() {
        super();
    }
}
