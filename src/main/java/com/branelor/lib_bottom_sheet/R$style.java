/*
 * Holds the integer resource ID of the BottomSheetDialogStyle style resource.
 */
package com.branelor.lib_bottom_sheet;

public final class R$style {
    public static final int BottomSheetDialogStyle = 2131886312;

    private R$style() {
    }
}
