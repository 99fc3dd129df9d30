/*
 * Links a ProfileVO and a ModuleVO in one ClientBeanBase subtype; both references start null, and
 * the setters store the given objects themselves rather than copies.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class GroupProfileVO extends ClientBeanBase {
    /** Id de perfil */
    private ProfileVO profileVO;
    /** Codigo de grupo del perfil */
    private ModuleVO moduleVO;

    public ModuleVO getModuleVO() {
        return moduleVO;
    }

    public void setModuleVO(ModuleVO moduleVO) {
        this.moduleVO = moduleVO;
    }

    public ProfileVO getProfileVO() {
        return profileVO;
    }

    public void setProfileVO(ProfileVO profileVO) {
        this.profileVO = profileVO;
    }
}
