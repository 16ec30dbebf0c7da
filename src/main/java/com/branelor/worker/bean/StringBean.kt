/*
 * A BaseBean subtype carrying one nullable string payload, null by default.
 */
package com.branelor.worker.bean

import com.branelor.basic_core.bean.BaseBean

class StringBean : BaseBean() {
    var payload: String? = null
}
