package com.branelor.worker.router

import com.branelor.worker.bean.WorkTypeBean

/**
 * 选择工种的接口
 */
interface ChooseWorkType {
    /**
     * 选择工种
     * @workType 工种
     * @refresh 是否需要刷新列表
     */
    fun chooseWorkType(workType: WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree, refresh: Boolean = false)
}
