package com.lordavia.fengzhihui.bean;

/**
 * A home tile: its text, its icon's drawable id and its Constant.TYPE_ code.
 */
public class FastBean {
    private String content;
    private int resId;
    /**
     * HomeFragment.openType picks the screen by this code; an unmatched code opens nothing.
     */
    private int type;

    public FastBean(String content, int resId, int type) {
        this.content = content;
        this.resId = resId;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
