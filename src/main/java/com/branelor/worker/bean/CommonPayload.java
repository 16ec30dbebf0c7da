/*
 * Carries one value of any type T in a public payload field.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

public class CommonPayload<T> extends BaseBean {
    public T payload;
}
