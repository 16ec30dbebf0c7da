/*
 * Integer view IDs, read by field name such as R$id.rv_items; the private constructor keeps this a
 * constants-only holder.
 */
package com.branelor.lib_bottom_sheet;

public final class R$id {
    public static final int iv_cancel = 2131296566;
    public static final int rv_items = 2131296814;
    public static final int tv_cancel = 2131296962;
    public static final int tv_item = 2131296980;
    public static final int tv_title = 2131297086;

    private R$id() {
    }
}
