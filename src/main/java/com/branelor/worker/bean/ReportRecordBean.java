/*
 * Mutable row for a list of reports: creation time, order id, report id, violation description and
 * work type name. Unlike ReportDetailBean, it carries ids but no pictures or project description,
 * and it is not Serializable.
 */
package com.branelor.worker.bean;

import java.util.Date;

public class ReportRecordBean {

    private Date createdAt;
    private String orderId;
    /**
     * Ids are kept as strings, and their format is not checked.
     */
    private String reportId;
    private String violationDescription;
    private String workTypeName;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReportId() {
        return reportId;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setViolationDescription(String violationDescription) {
        this.violationDescription = violationDescription;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
