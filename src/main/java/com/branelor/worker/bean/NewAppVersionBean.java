/*
 * Mutable holder for an available app update: package size, description, download URL, and the
 * version in two forms, an int code and a text number. The getters and setters pass values through
 * unchanged.
 */
package com.branelor.worker.bean;

public class NewAppVersionBean {
    /**
     * A long, so large sizes do not overflow an int.
     */
    private long apkSize;
    private String description;
    private String downloadUrl;
    /**
     * Numeric form of the version, kept apart from versionNo; nothing here keeps the two
     * consistent.
     */
    private int versionCode;
    private String versionNo;

    public long getApkSize() {
        return apkSize;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }


    public int getVersionCode() {
        return versionCode;
    }


    public String getVersionNo() {
        return versionNo;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
