/*
 * Read-only response whose nested Payload holds a name and phone number. Neither class has
 * setters, so the fields are filled only from outside, and getPayload may return null.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

public class NameAndPhoneBean extends BaseBean {

    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {

        private String name;
        private String phoneNumber;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
