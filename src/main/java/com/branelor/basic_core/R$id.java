/*
 * Integer resource ids for views, one per id name. Fields with an inline value are compile-time
 * constants that javac copies into every class reading them, so a changed value needs those
 * classes rebuilt. Fields assigned in the static block are read from this class at run time and
 * cannot be used as switch case labels.
 */
package com.branelor.basic_core;

/** id相关资源的索引. */
public final class R$id {
  /**
   * Blank final: its value comes from the static block below, which must assign it exactly once.
   */
  public static final int aiv_back;

  public static final int basic_ui_progress_bar = 2131296383;

  public static final int iv_center_play = 2131296567;

  public static final int iv_close;

  public static final int iv_loading;

  public static final int iv_logo = 2131296581;

  public static final int iv_status = 2131296606;

  public static final int ll_control;

  public static final int llt_logo = 2131296666;

  public static final int pb_base_loading = 2131296738;

  public static final int photoview;

  public static final int rl_all;

  public static final int rl_loading_root;

  public static final int rv_content;

  public static final int sb_progress;

  public static final int surfaceView;

  public static final int tv_base_loading;

  public static final int tv_cancel;

  public static final int tv_content;

  public static final int tv_end_time;

  public static final int tv_left;

  public static final int tv_loading;

  public static final int tv_logo_hint = 2131296992;

  public static final int tv_msg;

  public static final int tv_num;

  public static final int tv_right;

  public static final int tv_save;

  public static final int tv_start_time;

  public static final int tv_tip;

  public static final int tv_title;

  public static final int view_line;

  public static final int viewpager;

  static {
    // These assignments run once, when the class is initialized, before any outside read of a
    // blank final gets its value.
    aiv_back = 2131296339;
    iv_close = 2131296570;
    iv_loading = 2131296577;
    ll_control = 2131296644;
    photoview = 2131296742;
    rl_all = 2131296774;
    rl_loading_root = 2131296776;
    rv_content = 2131296812;
    sb_progress = 2131296825;
    surfaceView = 2131296891;
    tv_base_loading = 2131296961;
    tv_cancel = 2131296962;
    tv_content = 2131296968;
    tv_end_time = 2131296973;
    tv_left = 2131296981;
    tv_loading = 2131296982;
    tv_msg = 2131296998;
    tv_num = 2131297013;
    tv_right = 2131297070;
    tv_save = 2131297071;
    tv_start_time = 2131297083;
    tv_tip = 2131297085;
    tv_title = 2131297086;
    view_line = 2131297140;
    viewpager = 2131297150;
  }

  private R$id() {}
}
