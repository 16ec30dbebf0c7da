/*
 * Holds the integer resource ID of the app_name string for this package.
 */
package com.branelor.basic_utils;

public final class R$string {
    public static final int app_name = 2131820593;

    private R$string() {
    }
}
