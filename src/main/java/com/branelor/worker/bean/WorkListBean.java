/*
 * Models one page of work-site listings: the bean wraps a Payload of paging counters and a list of
 * Bean entries, each describing one listing. Unlike the enrollment page bean, this one has a
 * public setter for the payload. Code can therefore build or replace the payload directly, while
 * the nested classes stay getter-only and are filled only at field level.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.List;

/**
 * 工地信息
 */

public class WorkListBean extends BaseBean{

    /**
     * payload
     */
    private Payload payload;
    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }


    public static class Payload {
        private int currentPageNum;
        private int currentPageSize;
        /**
         * Null when the source had no list, so callers must check before iterating.
         */
        private List<Bean> elementList;//工地信息
        private int totalElements;
        private int totalPages;

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public int getCurrentPageSize() {
            return currentPageSize;
        }

        public List<Bean> getElementList() {
            return elementList;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }



        /**
         * Same fields as WorkEnrollListBean's Work minus orderStatus; the two are separate types
         * and stay in step only when both are edited.
         */
        public static class Bean{
            private String city;
            private String district;
            private String id;
            private String orderName;
            private String projectDescription;
            private String projectDuration;
            private String publishedAt;
            /**
             * Boxed so that a missing salary stays null; salaryYuan is a separate String and is
             * not derived from this number anywhere here.
             */
            private Integer salary;
            private String salaryUnit;
            private String salaryYuan;
            private String settleMode;
            private String workerCountDemand;

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getId() {
                return id;
            }

            public String getOrderName() {
                return orderName;
            }

            public String getProjectDescription() {
                return projectDescription;
            }

            public String getProjectDuration() {
                return projectDuration;
            }

            public String getPublishedAt() {
                return publishedAt;
            }

            /**
             * Returns the Integer as is, so any caller that unboxes it must handle null itself.
             */
            public Integer getSalary() {
                return salary;
            }

            public String getSalaryUnit() {
                return salaryUnit;
            }

            public String getSalaryYuan() {
                return salaryYuan;
            }

            public String getSettleMode() {
                return settleMode;
            }

            public String getWorkerCountDemand() {
                return workerCountDemand;
            }
        }
    }
}
