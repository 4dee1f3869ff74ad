package com.lordavia.fengzhihui.httpbody;

/**
 * A user's requirement and the phone to reach them at.
 */
public class DemandBody {
    /**
     * DemandActivity sets it trimmed and non-empty.
     */
    private String content;
    private String phone;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
