/*
 * Subtype of ClientBeanBase that declares nothing beyond a no-argument constructor.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class ModuleVO extends ClientBeanBase {
    public ModuleVO() {
        super();
    }
}
