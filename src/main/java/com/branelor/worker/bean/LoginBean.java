package com.branelor.worker.bean;

/**
 * The session given by login: the token later requests carry, and the phone number signed in.
 */
public class LoginBean {

    /**
     * Both fields have only getters; nothing in this class sets them.
     */
    private String jwtToken;
    private String phone;

    public String getJwtToken() {
        return jwtToken;
    }

    public String getPhone() {
        return phone;
    }
}
