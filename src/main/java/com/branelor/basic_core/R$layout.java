/*
 * Integer resource ids for layouts. Most are blank finals assigned in the static block, so unlike
 * the inline constants they are read from this class at run time and cannot serve as switch case
 * labels.
 */
package com.branelor.basic_core;

/** layout相关资源的索引. */
public final class R$layout {
  public static final int activity_play_video;

  public static final int activity_view_image;

  public static final int base_dialog_loading;

  public static final int basic_ui_dialog_loading = 2131492922;

  public static final int basic_ui_loading_bar = 2131492923;

  public static final int dialog_common;

  public static final int dialog_loading;

  public static final int dialog_request;

  public static final int dialog_save_image;

  public static final int fragment_img;

  public static final int item_dialog_content;

  public static final int layout_toast;

  static {
    // Each blank final must be assigned exactly once here, or the class fails to compile.
    activity_play_video = 2131492914;
    activity_view_image = 2131492916;
    base_dialog_loading = 2131492921;
    dialog_common = 2131492943;
    dialog_loading = 2131492944;
    dialog_request = 2131492945;
    dialog_save_image = 2131492946;
    fragment_img = 2131492951;
    item_dialog_content = 2131492955;
    layout_toast = 2131492973;
  }

  private R$layout() {}
}
