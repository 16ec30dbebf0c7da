/*
 * Read-only response whose nested Payload holds a resume id and its status as text. Neither class
 * has setters, so the fields are filled only from outside, and getPayload may return null.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

public class ResumeStatusBean extends BaseBean {

    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {

        private String resumeId;
        private String resumeStatus;

        public String getResumeId() {
            return resumeId;
        }

        public String getResumeStatus() {
            return resumeStatus;
        }
    }
}
