/*
 * Read-only upload result: content type, id, success flag, upload time kept as a string, and URL.
 * No setter or constructor assigns these fields, so they keep their defaults unless written from
 * outside the class.
 */
package com.branelor.worker.bean;

import java.io.Serializable;

public class FileUploadBean implements Serializable {
    private String contentType;
    private String id;
    private boolean success;
    private String uploadedAt;
    private String url;


    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getUploadedAt() {
        return uploadedAt;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }
}
