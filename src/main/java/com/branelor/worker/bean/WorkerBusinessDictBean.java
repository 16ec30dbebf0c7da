/*
 * Models a worker-resume dictionary response: the Payload holds five lists of DictBean items, one
 * per group such as proficiency or settle mode, and each item carries codes, a display name and a
 * sort order. The five group-key constants have exactly the same text as the five Payload field
 * names. Keys and fields therefore stay matched only if both are renamed together.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.Date;
import java.util.List;

/**
 * 简历业务字典
 *
 */

public class WorkerBusinessDictBean extends BaseBean {
    public static final String PROFICIENCY = "worker_resume_proficiency";
    public static final String STAFF_COMPOSITION = "worker_resume_staff_composition";
    public static final String WORK_MODE = "worker_resume_work_mode";
    public static final String SETTLE_MODE = "worker_resume_settle_mode";
    public static final String TIME_LIMIT = "worker_resume_time_limit";

    public static final String PERSON = "person";
    public static final String DISCUSS = "discuss";

    private Payload payload;

    public Payload getPayload() {
        return payload;
    }


    /**
     * Each getter returns one group's list under a readable name that differs from the underlying
     * field name; any list is null when that group is absent.
     */
    public static class Payload {
        private List<DictBean> worker_resume_proficiency;
        private List<DictBean> worker_resume_settle_mode;
        private List<DictBean> worker_resume_staff_composition;
        private List<DictBean> worker_resume_time_limit;
        private List<DictBean> worker_resume_work_mode;

        public List<DictBean> getProficiencyList() {
            return worker_resume_proficiency;
        }

        public List<DictBean> getSettleModeList() {
            return worker_resume_settle_mode;
        }

        public List<DictBean> getStaffCompositionList() {
            return worker_resume_staff_composition;
        }

        public List<DictBean> getTimeLimitList() {
            return worker_resume_time_limit;
        }

        public List<DictBean> getWorkModeList() {
            return worker_resume_work_mode;
        }


        /**
         * One dictionary entry; itemCode, itemName and itemValue are three separate strings, and
         * the caller chooses which one to display or send back.
         */
        public static class DictBean {
            private Date createdAt;
            private String groupCode;
            private String groupName;
            private String id;
            private String itemCode;
            private String itemName;
            private String itemValue;
            private String remark;
            private String schemeVersion;
            /**
             * Lists keep the received order, so callers that need this order must sort by it
             * themselves; items with 2, 1 and 3 come out as 1, 2, 3.
             */
            private int sortOrder;
            private Date updatedAt;

            public Date getCreatedAt() {
                return createdAt;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getId() {
                return id;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemValue() {
                return itemValue;
            }

            public String getRemark() {
                return remark;
            }

            public String getSchemeVersion() {
                return schemeVersion;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            public Date getUpdatedAt() {
                return updatedAt;
            }
        }
    }
}
