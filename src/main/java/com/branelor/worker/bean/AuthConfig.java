package com.branelor.worker.bean;

/**
 * Configuration of the one-tap sign-in SDK.
 */
public class AuthConfig {

    /**
     * Read-only here: there is no setter or constructor for it.
     */
    private String securityKey;

    public String getSecurityKey() {
        return securityKey;
    }
}
