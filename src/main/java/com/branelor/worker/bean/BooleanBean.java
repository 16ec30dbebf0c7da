/*
 * Carries one nullable Boolean in the public payload field of a BaseBean subtype.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

public class BooleanBean extends BaseBean {
    public Boolean payload;

}
