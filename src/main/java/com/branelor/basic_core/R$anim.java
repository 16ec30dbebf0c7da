/*
 * Holds the integer resource id for one animation, assigned once when the class loads.
 */
package com.branelor.basic_core;

/** anim相关资源的索引. */
public final class R$anim {
  public static final int anim_loading_rotate;

  static {
    anim_loading_rotate = 2130771980;
  }

  private R$anim() {}
}
