package com.branelor.worker.bean;

import java.io.Serializable;

/**
 * One uploaded picture: the file id and the address it is served at.
 */
public class PicBean implements Serializable {

    /**
     * Being Serializable, a PicBean can be put in an Intent or Bundle extra.
     */
    private String fileId;
    private String fileUrl;

    public PicBean(String fileId, String fileUrl) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
