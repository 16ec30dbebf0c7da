/*
 * Integer resource IDs for the four colors this package refers to through R$color fields.
 */
package com.branelor.lib_bottom_sheet;

public final class R$color {
    public static final int c_background_gray = 2131099701;
    public static final int c_gray = 2131099702;
    public static final int c_text = 2131099703;
    public static final int c_white = 2131099704;

    private R$color() {
    }
}
