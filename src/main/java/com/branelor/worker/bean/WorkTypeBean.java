/*
 * Models a three-level tree of labor categories and lets the UI record choices in it:
 * WorkTypeLevelOne holds WorkTypeLevelTwo children, which hold WorkTypeLevelThree leaves. Most
 * fields are read-only, but the leaf's selected flag and the total at the two upper levels have
 * setters, so selection state lives in these objects after loading. Nothing here ties a parent's
 * total to its leaves' flags, so code that calls setSelected must also recompute and set the
 * totals above it.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.List;

/**
 * 劳务范围列表
 *
 */

public class WorkTypeBean extends BaseBean {
    /**
     * payload  劳务范围列表
     */
    private List<WorkTypeLevelOne> payload;

    /**
     * 响应时间
     */
    private String responseAt;

    /**
     * Null when absent; otherwise the top-level categories in the order received.
     */
    public List<WorkTypeLevelOne> getPayload() {
        return payload;
    }

    public String getResponseAt() {
        return responseAt;
    }

    /**
     * 一级分类
     */
    public static class WorkTypeLevelOne {
        /**
         * 分类ID
         */
        private int categoryId;
        /**
         * 名称
         */
        private String name;
        /**
         * 选择的个数
         */
        private int total;

        /**
         * 下级分类
         */
        private List<WorkTypeLevelTwo> twoLevelCategory;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public List<WorkTypeLevelTwo> getTwoLevelCategory() {
            return twoLevelCategory;
        }

        /**
         * Overwrites the count with whatever the caller derived; for example, two selected leaves
         * under one child and one under another give this category 3.
         */
        public void setTotal(int total) {
            this.total = total;
        }


        /**
         * 二级分类
         */
        public static class WorkTypeLevelTwo {
            /**
             * 分类ID
             */
            private int categoryId;
            /**
             * 名称
             */
            private String name;
            /**
             * 选择的个数
             */
            private int total;
            /**
             * 三级分类
             */
            private List<WorkTypeLevelThree> workTypeList;

            public int getCategoryId() {
                return categoryId;
            }

            public String getName() {
                return name;
            }

            public int getTotal() {
                return total;
            }

            public List<WorkTypeLevelThree> getWorkTypeList() {
                return workTypeList;
            }

            /**
             * Same contract as the level-one setter: set it after changing leaf flags, for example
             * to 2 when two of its leaves are selected.
             */
            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * 三级分类
             */
            public static class WorkTypeLevelThree {
                /**
                 * 分类ID
                 */
                private int categoryId;
                /**
                 * 分类名称
                 */
                private String name;
                /**
                 * 排序
                 */
                private int sortOrder;

                /**
                 * Separate from categoryId and has no setter; this class does not define how the
                 * two relate.
                 */
                private int id;

                private boolean isSelected;

                public int getCategoryId() {
                    return categoryId;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Sort key only; the lists here keep the received order and are not sorted by it.
                 */
                public int getSortOrder() {
                    return sortOrder;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                /**
                 * The flag starts false on every leaf, because the boolean field defaults to false
                 * when nothing fills it; only callers change it.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }
            }
        }
    }

}
