/*
 * Integer resource IDs for four drawables, read by field name such as R$drawable.cha_gray; the
 * private constructor blocks instances.
 */
package com.branelor.lib_bottom_sheet;

public final class R$drawable {
    public static final int bg_bottom_line = 2131230833;
    public static final int bg_bottom_sheet_dialog = 2131230834;
    public static final int c_selector_rl_background = 2131230879;
    public static final int cha_gray = 2131230880;

    private R$drawable() {
    }
}
