/*
 * Integer resource ids for mipmap images. ic_x_dialog, ic_x_space_white and status_play are inline
 * constants, while the other four are blank finals filled in by the static block at class
 * initialization.
 */
package com.branelor.basic_core;

/** mipmap相关资源的索引. */
public final class R$mipmap {
  public static final int ic_video_pause;

  public static final int ic_video_play;

  public static final int ic_x_dialog = 2131623980;

  public static final int ic_x_space_white = 2131623981;

  public static final int icon_loading;

  public static final int icon_loading_success;

  public static final int status_play = 2131624025;

  static {
    ic_video_pause = 2131623969;
    ic_video_play = 2131623970;
    icon_loading = 2131623987;
    icon_loading_success = 2131623988;
  }

  private R$mipmap() {}
}
