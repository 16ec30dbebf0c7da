/*
 * Models the result list of a labor-category search: each Payload entry gives one category's id
 * and name, the ids of its ancestor categories, and its leaves. The leaves reuse WorkTypeBean's
 * WorkTypeLevelThree type, so search hits carry the same selected flag and fields as the full
 * tree.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.List;

/**
 * 搜索的劳务范围结构bean
 *
 */

public class WorkTypeSearchBean extends BaseBean {
    private List<Payload> payload;

    public List<Payload> getPayload() {
        return payload;
    }

    public static  class Payload{
        private List<Integer> categoryAncestorIds;
        private int categoryId;
        private String name;
        private List<WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree> workTypeList;

        public List<Integer> getCategoryAncestorIds() {
            return categoryAncestorIds;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public List<WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree> getWorkTypeList() {
            return workTypeList;
        }
    }

}
