/*
 * Holds either a LocalMedia from the picture picker library or a PicBean. Each constructor sets
 * one of the two and leaves the other null, so callers must check which one is present.
 */
package com.branelor.worker.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class PickPictureForUploadBean {
    private LocalMedia localMedia;
    private PicBean picBean;

    public PickPictureForUploadBean(PicBean picBean) {
        this.picBean = picBean;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public PicBean getPicBean() {
        return picBean;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public void setPicBean(PicBean picBean) {
        this.picBean = picBean;
    }

    /**
     * Leaves picBean null; setPicBean can add it later.
     */
    public PickPictureForUploadBean(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
