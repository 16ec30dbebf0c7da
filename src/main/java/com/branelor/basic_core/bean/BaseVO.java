/*
 * Empty base for view objects, observable for data binding and serializable for passing.
 */
package com.branelor.basic_core.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseVO extends BaseObservable implements Serializable {
}
