/*
 * Serializable holder for one report's details: creation time, a list of PicBean pictures, project
 * and violation descriptions, and a work type name. The getters and setters pass values through,
 * and the list is kept by reference, so changes made to it after setPicList show up in getPicList.
 */
package com.branelor.worker.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ReportDetailBean implements Serializable {
    private Date createdAt;
    /**
     * May be null; no empty list is created here.
     */
    private List<PicBean> picList;
    private String projectDescription;
    private String violationDescription;
    private String workTypeName;

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<PicBean> getPicList() {
        return picList;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getViolationDescription() {
        return violationDescription;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setPicList(List<PicBean> picList) {
        this.picList = picList;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setViolationDescription(String violationDescription) {
        this.violationDescription = violationDescription;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
