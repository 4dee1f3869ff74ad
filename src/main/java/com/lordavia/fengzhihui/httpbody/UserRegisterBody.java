/*
 * Holds the fields of one registration request as a plain bean. Setters fill every field, but only
 * account and password have getters.
 */
package com.lordavia.fengzhihui.httpbody;

/**
 * A registration: type 1 for a person (with both ID card photos and a phone), type 2 for a firm
 * (with its business licence photo).
 */
public class UserRegisterBody {
    private String account;
    private String password;
    private String name;
    private String phone;
    /**
     * An int field defaults to 0, so a body whose type was never set is neither of the two kinds.
     */
    private int type;
    private String businessLicenseUrl;
    private String idCardFrontUrl;
    private String idCardBackUrl;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }
}
