package com.branelor.basic_core.bean;

/**
 * Envelope of every response: the business code and message beside the payload of a subclass.
 */
public class BaseBean {

    /**
     * Kept as a String, so compare codes with equals, not ==.
     */
    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
