/*
 * Holds the integer resource ID of the c_font_size_middle dimension resource.
 */
package com.branelor.lib_bottom_sheet;

public final class R$dimen {
    public static final int c_font_size_middle = 2131165269;

    private R$dimen() {
    }
}
