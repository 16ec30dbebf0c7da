/*
 * Wraps a password reset response in a BaseBean subtype. Its payload holds an access token and
 * that token's lifetime in seconds, and getPayload returns null until a payload is set.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

public class ResetPasswordBean extends BaseBean {

    private DataBean payload;

    public DataBean getPayload() {
        return payload;
    }

    public void setPayload(DataBean payload) {
        this.payload = payload;
    }

    public static class DataBean {

        private String accessToken;
        /**
         * A boxed Long, so it is null when absent, and unboxing an unset value throws
         * NullPointerException.
         */
        private Long expireInSeconds;

        public String getAccessToken() {
            return accessToken;
        }

        public Long getExpireInSeconds() {
            return expireInSeconds;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpireInSeconds(Long expireInSeconds) {
            this.expireInSeconds = expireInSeconds;
        }
    }
}
