// Stand-in R of the com.rainy.dialog library (an outside dialog library that can't be had here).
// Its one resource the app uses, the bottom sheets' window animation, is defined in the app's
// res (styles.xml), so the number is the app's pinned one.
package com.rainy.dialog;

public final class R {
  public static final class style {
    public static final int SheetDialogAnimation = com.quaravia.mahjongaccounting.R.style.SheetDialogAnimation;
  }
}
