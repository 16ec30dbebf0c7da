/*
 * Response for the detail of one work order: a BaseBean subtype whose Payload holds the order
 * name, status values, dates, the merchant avatar, and three lists of nested records for projects,
 * pictures and work types. Most fields are read-only. The only setters are for the apply status
 * and order status on Payload, and for the contact phone and its show flag on OrderProject. Fields
 * without setters keep their defaults, null or 0, unless written from outside the class.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.Date;
import java.util.List;

public class WorkDetailBean extends BaseBean {

    /**
     * No setter exists, so the payload is null unless filled from outside; check it before
     * reading.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {

        /**
         * The apply status is text while orderStatus is an int; nothing here works out one from
         * the other.
         */
        private String applyStatus;
        /**
         * The close time is held as a string, while publishedAt and willCloseAt are Date objects,
         * so the string must be converted before they can be compared.
         */
        private String closeAt;
        private String merchantAvatarUrl;
        private String orderName;
        private List<OrderProject> orderProjectList;
        private List<ProjectInfoPic> projectInfoPicList;
        private List<ProjectWorkType> projectWorkTypeList;
        private Date publishedAt;
        private Date willCloseAt;
        /**
         * A primitive int, so an absent value reads as 0.
         */
        private int orderStatus;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getCloseAt() {
            return closeAt;
        }

        public String getMerchantAvatarUrl() {
            return merchantAvatarUrl;
        }

        public String getOrderName() {
            return orderName;
        }

        public List<OrderProject> getOrderProjectList() {
            return orderProjectList;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public List<ProjectInfoPic> getProjectInfoPicList() {
            return projectInfoPicList;
        }

        public List<ProjectWorkType> getProjectWorkTypeList() {
            return projectWorkTypeList;
        }

        public Date getPublishedAt() {
            return publishedAt;
        }

        public Date getWillCloseAt() {
            return willCloseAt;
        }

        /**
         * One of only two Payload setters; other Payload fields cannot be changed through this
         * class.
         */
        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * One work type listed on the order, given as category and type text with their ids.
         */
        public static class ProjectWorkType {

            private String workCategory;
            private String workCategoryId;
            private String workType;
            private String workTypeId;

            public String getWorkCategory() {
                return workCategory;
            }

            public String getWorkCategoryId() {
                return workCategoryId;
            }

            public String getWorkType() {
                return workType;
            }

            public String getWorkTypeId() {
                return workTypeId;
            }
        }

        /**
         * A picture attached to the order, given by file id and URL.
         */
        public static class ProjectInfoPic {

            /**
             * An integer kind for the file; this class does not define its values, and it reads 0
             * when absent.
             */
            private int busiType;
            private String fileId;
            private String fileUrl;

            public int getBusiType() {
                return busiType;
            }

            public String getFileId() {
                return fileId;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }

        /**
         * Full details of one project on the order: location with codes, contact, description,
         * duration, release time, pay, settlement mode and worker demand. Most fields pair a text
         * value with a code field.
         */
        public static class OrderProject {

            private String address;
            private String city;
            private String cityCode;
            private String contactName;
            private String contactPhone;
            private String district;
            private String districtCode;
            private String projectDescription;
            private String projectDuration;
            private String projectDurationCode;
            private String projectLatitude;
            private String projectLongitude;
            private String province;
            private String provinceCode;
            private String releaseTime;
            private String releaseTimeCode;
            /**
             * A boxed Integer, so it is null when absent. salaryYuan holds pay as text beside it,
             * and nothing here converts between the two.
             */
            private Integer salary;
            private String salaryUnit;
            private String salaryUnitCode;
            private String salaryYuan;
            private String settleMode;
            private String settleModeCode;
            /**
             * A boxed Boolean with three states: true, false, and null when never set.
             */
            private Boolean showContactPhone;
            private String workerCountDemand;
            private String workerCountDemandCode;
            private String workerDemand;

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getDistrict() {
                return district;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getProjectDescription() {
                return projectDescription;
            }

            public String getProjectDuration() {
                return projectDuration;
            }

            public String getProjectDurationCode() {
                return projectDurationCode;
            }

            public String getProjectLatitude() {
                return projectLatitude;
            }

            public String getProjectLongitude() {
                return projectLongitude;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getReleaseTimeCode() {
                return releaseTimeCode;
            }

            public Integer getSalary() {
                return salary;
            }

            public String getSalaryUnit() {
                return salaryUnit;
            }

            public String getSalaryUnitCode() {
                return salaryUnitCode;
            }

            public String getSalaryYuan() {
                return salaryYuan;
            }

            public String getSettleMode() {
                return settleMode;
            }

            public String getSettleModeCode() {
                return settleModeCode;
            }

            public String getWorkerCountDemand() {
                return workerCountDemand;
            }

            public String getWorkerCountDemandCode() {
                return workerCountDemandCode;
            }

            public String getWorkerDemand() {
                return workerDemand;
            }

            /**
             * Returns the raw Boolean, so it can be null. Testing it in an if or unboxing it then
             * throws NullPointerException, while Boolean.TRUE.equals(isShowContactPhone()) treats
             * null as false.
             */
            public Boolean isShowContactPhone() {
                return showContactPhone;
            }

            /**
             * With setShowContactPhone, the only way to change an OrderProject once it is filled.
             * The two are set independently, so setting the flag to false does not clear the
             * stored phone.
             */
            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public void setShowContactPhone(Boolean showContactPhone) {
                this.showContactPhone = showContactPhone;
            }
        }
    }
}
