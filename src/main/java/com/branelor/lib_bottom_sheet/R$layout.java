/*
 * Integer resource IDs for four layouts in this package; the private constructor prevents
 * instances, so only the static fields are used.
 */
package com.branelor.lib_bottom_sheet;

public final class R$layout {
    public static final int c_layout_normal_bottom_sheet_dialog = 2131492925;

    public static final int c_layout_textview = 2131492926;

    public static final int item_bottomsheet_textcenter = 2131492952;
    public static final int layout_new_bottom_sheet_dialog = 2131492969;

    private R$layout() {
    }
}
