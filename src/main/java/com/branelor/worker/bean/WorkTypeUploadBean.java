/*
 * Carries one chosen labor type for upload as a fixed value: the constructor sets all four final
 * fields and only getters follow. The ancestor id list is stored by reference, not copied, and
 * Java serialization of this object succeeds only when that list's implementation is itself
 * serializable.
 */
package com.branelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传劳务范围的bean
 *
 */

public class WorkTypeUploadBean implements Serializable{
    private final String name;
    private final int workCategoryId;
    private final int workTypeId;
    private final List<Integer> categoryAncestorIds;

    public WorkTypeUploadBean(String name, int workCategoryId, int workTypeId, List<Integer> categoryAncestorIds) {
        this.name = name;
        this.workCategoryId = workCategoryId;
        this.workTypeId = workTypeId;
        this.categoryAncestorIds = categoryAncestorIds;
    }

    public List<Integer> getCategoryAncestorIds() {
        return categoryAncestorIds;
    }

    public String getName() {
        return name;
    }

    public int getWorkCategoryId() {
        return workCategoryId;
    }

    public int getWorkTypeId() {
        return workTypeId;
    }
}
