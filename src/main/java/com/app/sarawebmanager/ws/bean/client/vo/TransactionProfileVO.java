/*
 * Ties a ProfileVO and a ModuleVO to a transaction type string in a ClientBeanBase subtype; all
 * three fields start null, and getters return exactly what the setters stored.
 */
package com.app.sarawebmanager.ws.bean.client.vo;

public class TransactionProfileVO extends ClientBeanBase{

    /** Id de perfil */
    private ProfileVO profileVO;
    /** Codigo de grupo del perfil */
    private ModuleVO moduleVO;
    /** Tipo de transaccion */
    private String type;

    public TransactionProfileVO() {
        super();
    }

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

    /**
     * Returns the type text unchanged; no set of allowed values is enforced here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
