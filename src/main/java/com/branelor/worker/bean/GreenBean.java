/*
 * Exposes an int flag as a boolean, where only the value 1 counts as legal.
 */
package com.branelor.worker.bean;

import java.io.Serializable;

public class GreenBean implements Serializable {
    private int legal;

    public boolean isLegal() {
        return legal == 1;
    }
}
