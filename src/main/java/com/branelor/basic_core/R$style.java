/*
 * Integer resource ids for styles. Three are assigned in the static block at class initialization
 * and the rest are inline compile-time constants; no instance can be created from outside.
 */
package com.branelor.basic_core;

/** style相关资源的索引. */
public final class R$style {
  public static final int HalfTransparentDialog;

  public static final int HalfTransparentDialogOfRequest;

  public static final int MaterialDialogSheet;

  public static final int MaterialDialogSheetAnimation = 2131886330;

  public static final int basic_ui_LoadingBarH = 2131886828;

  public static final int dialogOfLoading = 2131886829;

  static {
    HalfTransparentDialog = 2131886317;
    HalfTransparentDialogOfRequest = 2131886318;
    MaterialDialogSheet = 2131886329;
  }

  private R$style() {}
}
