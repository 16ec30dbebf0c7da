/*
 * Carries one nullable Integer in the public payload field of a BaseBean subtype.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

public class IntegeBean extends BaseBean {
    public Integer payload;

}
