/*
 * Integer resource ids for strings, used to look up text through the platform's resources. The
 * class holds only static constants and has a private constructor.
 */
package com.branelor.basic_core;

/** string相关资源的索引. */
public final class R$string {
  public static final int dingdanxiangqing_order_image_hint = 2131820622;

  public static final int main_push_toolbar = 2131820670;

  /**
   * Blank final set in the static block, so unlike its inline neighbours it is not a compile-time
   * constant.
   */
  public static final int message_permission_always_failed;

  public static final int photo_dialog_cancel = 2131820738;

  public static final int photo_dialog_save_gallery = 2131820739;

  public static final int worker_loading_dialog_loading_success_text_publish = 2131820973;

  public static final int worker_loading_dialog_loading_success_text_submit;

  public static final int worker_loading_dialog_loading_text_publish = 2131820975;

  public static final int worker_loading_dialog_loading_text_submit;

  static {
    message_permission_always_failed = 2131820673;
    worker_loading_dialog_loading_success_text_submit = 2131820974;
    worker_loading_dialog_loading_text_submit = 2131820976;
  }

  private R$string() {}
}
