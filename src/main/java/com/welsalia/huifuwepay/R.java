package com.welsalia.huifuwepay;

/**
 * Resource ids of the Huifu WeChat Pay plugin. Its one layout, huifu_pay_dialog, is linked with the
 * app's resources: the number is the one pinned for layout/huifu_pay_dialog in the app's R.java.
 */
public final class R {
  public static final class layout {
    public static final int huifu_pay_dialog = 0x7f0c0431;
  }
}
