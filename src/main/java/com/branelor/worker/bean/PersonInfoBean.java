/*
 * Mutable holder for a user's profile summary: avatar URL, nickname, phone number, registration
 * record, report count and two flags. Every getter returns its field as stored, except
 * getHasNewVersion, which turns a missing value into false.
 */
package com.branelor.worker.bean;

public class PersonInfoBean {
    private String avatarUrl;
    /**
     * A nullable Boolean, so the unset state null is kept in the field.
     */
    private Boolean hasNewVersion;
    private Boolean hasResume;
    private String nickname;
    private String phoneNumber;
    private String registrationRecord;
    /**
     * Kept as text, not a number; nothing here parses it.
     */
    private String reportCount;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Boolean.TRUE.equals gives false for both null and FALSE, so this never returns null and
     * unboxing the result cannot throw.
     */
    public Boolean getHasNewVersion() {
        return Boolean.TRUE.equals(hasNewVersion);
    }

    /**
     * Returns the raw field, unlike getHasNewVersion, so it can be null, and unboxing a null value
     * throws NullPointerException.
     */
    public Boolean getHasResume() {
        return hasResume;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegistrationRecord() {
        return registrationRecord;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setHasNewVersion(Boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setHasResume(Boolean hasResume) {
        this.hasResume = hasResume;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegistrationRecord(String registrationRecord) {
        this.registrationRecord = registrationRecord;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }
}
