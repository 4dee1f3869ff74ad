package com.lordavia.fengzhihui.bean;

/**
 * The server's answer: whether it succeeded, its message, and its data; the other response beans
 * name the type of their data.
 */
public class ResBean<T> {
    /**
     * When this is false, screens show mesg, as DetailActivity does.
     */
    private boolean success;
    private String mesg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMesg() {
        return mesg;
    }

    public T getData() {
        return data;
    }
}
