/*
 * Stand-in for TUIChat's R class: the resources of it that the app's code names, which the app's
 * own resources declare.
 */
package com.tencent.qcloud.tuikit.tuichat;

public final class R {
  public static final class id {
    public static final int ivGuard = com.pelvelix.xinyi.R.id.ivGuard;
    public static final int llBottom = com.pelvelix.xinyi.R.id.llBottom;
  }

  public static final class string {
    public static final int setting = com.pelvelix.xinyi.R.string.setting;
  }
}
