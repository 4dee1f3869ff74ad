package com.lordavia.fengzhihui.httpbody;

/**
 * An enrollment in an article's event: the article, its module and the applicant.
 */
public class EnrollBody {
    private String essayId;
    /**
     * Set from the "effectmodule" extra, which is 0 when that extra is missing.
     */
    private int effectModule;
    private String name;
    private String phone;

    public void setEssayId(String essayId) {
        this.essayId = essayId;
    }

    public void setEffectModule(int effectModule) {
        this.effectModule = effectModule;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
