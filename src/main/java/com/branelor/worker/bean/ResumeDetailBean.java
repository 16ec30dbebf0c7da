/*
 * Serializable holder for a worker's whole resume: location, contact, expected pay, skills, team
 * details, pictures and the work types the worker offers. Many attributes come in pairs of a text
 * field and a code field, such as city and cityCode or workMode and workModeCode. Each getter and
 * setter moves one field on its own, so nothing keeps a pair in step when one side changes. Work
 * types sit in the nested ResumeWorkTypeBean, whose constructor fills the ids and the name but
 * leaves the category and type texts null.
 */
package com.branelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes every PicBean in pics and each ResumeWorkTypeBean
 * in workTypeList, so PicBean must be serializable for writing to succeed when pics has elements.
 */
public class ResumeDetailBean implements Serializable {
    private String address;
    private String city;
    /**
     * Each code field pairs with the text field above it. Set both when changing a location or an
     * option, since neither setter updates the other.
     */
    private String cityCode;
    private String district;
    private String districtCode;
    /**
     * Salary stays text, with its unit in a separate field; no parsing or arithmetic happens here.
     */
    private String expectedSalary;
    private String expectedSalaryUnit;
    /**
     * A primitive int, so an absent value reads as 0; this class does not define what each number
     * means.
     */
    private int gender;
    /**
     * Coordinates are kept as strings and must be parsed before numeric use.
     */
    private String latitude;
    private String longitude;
    private String phoneNumber;
    /**
     * Kept by reference and may be null; no empty list is created by default.
     */
    private List<PicBean> pics;
    private String proficiency;
    private String proficiencyCode;
    private String province;
    private String provinceCode;
    private String realName;
    private String resumeId;
    private String resumeStatus;
    private String selfIntroduction;
    private String settleMode;
    private String settleModeCode;
    /**
     * Unlike the other pairs, this one pairs a plain field with a Name field rather than a Code
     * field; nothing here links the two.
     */
    private String staffComposition;
    private String staffCompositionName;
    /**
     * Team size is text, not a number, so it is not validated here.
     */
    private String teamSize;
    private String timeLimit;
    private String timeLimitCode;
    private String workMode;
    private String workModeCode;
    /**
     * Entries are ResumeWorkTypeBean objects, and the list itself may be null.
     */
    private List<ResumeWorkTypeBean> workTypeList;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public String getExpectedSalaryUnit() {
        return expectedSalaryUnit;
    }

    public int getGender() {
        return gender;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public String getProficiency() {
        return proficiency;
    }

    public String getProficiencyCode() {
        return proficiencyCode;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getResumeId() {
        return resumeId;
    }

    public String getResumeStatus() {
        return resumeStatus;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public String getSettleMode() {
        return settleMode;
    }

    public String getSettleModeCode() {
        return settleModeCode;
    }

    public String getStaffComposition() {
        return staffComposition;
    }

    public String getStaffCompositionName() {
        return staffCompositionName;
    }

    public String getTeamSize() {
        return teamSize;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getTimeLimitCode() {
        return timeLimitCode;
    }

    public String getWorkMode() {
        return workMode;
    }

    public String getWorkModeCode() {
        return workModeCode;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this resume.
     */
    public List<ResumeWorkTypeBean> getWorkTypeList() {
        return workTypeList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public void setExpectedSalaryUnit(String expectedSalaryUnit) {
        this.expectedSalaryUnit = expectedSalaryUnit;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public void setProficiency(String proficiency) {
        this.proficiency = proficiency;
    }

    public void setProficiencyCode(String proficiencyCode) {
        this.proficiencyCode = proficiencyCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public void setSettleMode(String settleMode) {
        this.settleMode = settleMode;
    }

    public void setSettleModeCode(String settleModeCode) {
        this.settleModeCode = settleModeCode;
    }

    public void setStaffComposition(String staffComposition) {
        this.staffComposition = staffComposition;
    }

    public void setStaffCompositionName(String staffCompositionName) {
        this.staffCompositionName = staffCompositionName;
    }

    public void setTeamSize(String teamSize) {
        this.teamSize = teamSize;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTimeLimitCode(String timeLimitCode) {
        this.timeLimitCode = timeLimitCode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public void setWorkModeCode(String workModeCode) {
        this.workModeCode = workModeCode;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to that list show up here.
     */
    public void setWorkTypeList(List<ResumeWorkTypeBean> workTypeList) {
        this.workTypeList = workTypeList;
    }

    /**
     * One work type on a resume, identified by its category and type ids plus the ids of its
     * ancestor categories.
     */
    public static class ResumeWorkTypeBean implements Serializable {
        /**
         * Ids of the categories above this work type; the order and depth are whatever the caller
         * passes in.
         */
        private List<String> categoryAncestorIds;
        private String name;

        private String workCategory;
        private String workCategoryId;

        private String workType;
        private String workTypeId;

        /**
         * The only constructor, so every instance needs these four values. workCategory and
         * workType are not set here and stay null until setWorkCategory and setWorkType are
         * called.
         */
        public ResumeWorkTypeBean(String name, String workCategoryId, String workTypeId, List<String> categoryAncestorIds) {
            this.name = name;
            this.workCategoryId = workCategoryId;
            this.workTypeId = workTypeId;
            this.categoryAncestorIds = categoryAncestorIds;
        }

        /**
         * Returns the list that was passed in, not a copy.
         */
        public List<String> getCategoryAncestorIds() {
            return categoryAncestorIds;
        }

        public String getName() {
            return name;
        }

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

        public void setCategoryAncestorIds(List<String> categoryAncestorIds) {
            this.categoryAncestorIds = categoryAncestorIds;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWorkCategory(String workCategory) {
            this.workCategory = workCategory;
        }

        public void setWorkCategoryId(String workCategoryId) {
            this.workCategoryId = workCategoryId;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setWorkTypeId(String workTypeId) {
            this.workTypeId = workTypeId;
        }
    }
}
