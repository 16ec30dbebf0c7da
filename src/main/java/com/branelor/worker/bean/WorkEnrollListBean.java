/*
 * Models one page of a worker's enrollment records: the outer bean carries a Payload, the Payload
 * carries paging counters and a list of WorkRecord entries, and each WorkRecord embeds the Work it
 * refers to. Every field is private with only a getter, and there are no setters or constructors.
 * Values therefore arrive only through something that writes fields directly, such as
 * reflection-based JSON mapping, and otherwise stay at their defaults of null or 0.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.Date;
import java.util.List;

/**
 * 报名列表
 *
 */
public class WorkEnrollListBean extends BaseBean {

    /**
     * payload
     */
    private Payload payload;


    /**
     * get payload
     */
    public Payload getPayload() {
        // Null when nothing filled it, so callers must check it before reading paging data or
        // records.
        return payload;
    }


    public static class Payload {
        private int currentPageNum;
        private int currentPageSize;
        /**
         * May be null as well as empty; nothing here substitutes an empty list, so iterate only
         * after a null check.
         */
        private List<WorkRecord> elementList;
        private int totalElements;
        private int totalPages;

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public int getCurrentPageSize() {
            return currentPageSize;
        }

        public List<WorkRecord> getElementList() {
            return elementList;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One enrollment: who applied (workerId), for which order (orderId), when, and a status
         * code; applyStatus is a raw int whose values are not defined in this class.
         */
        public static class WorkRecord {
            private Date applyAt;
            private int applyStatus;
            private Date cancelApplyAt;
            private String id;
            private String orderId;
            private Work orderVo;
            private String workerId;

            public Date getApplyAt() {
                return applyAt;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            /**
             * Both Date fields are null when absent, so display or formatting code must check them
             * before use.
             */
            public Date getCancelApplyAt() {
                return cancelApplyAt;
            }

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            /**
             * Nested copy of the order; its id sits beside orderId, but nothing here checks that
             * the two agree.
             */
            public Work getOrderVo() {
                return orderVo;
            }

            public String getWorkerId() {
                return workerId;
            }

            /**
             * Same fields as WorkListBean.Bean plus orderStatus, but a separate type, so a change
             * to one shape is not reflected in the other.
             */
            public static class Work {
                private String city;
                private String district;
                private String id;
                private String orderName;
                private String orderStatus;
                private String projectDescription;
                private String projectDuration;
                private String publishedAt;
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

                public String getOrderStatus() {
                    return orderStatus;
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
                 * The field is an Integer but this getter returns int, so the value is unboxed
                 * here and a null salary throws NullPointerException; WorkListBean.Bean.getSalary
                 * returns the Integer instead.
                 */
                public int getSalary() {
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
}
