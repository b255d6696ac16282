/*
 * Fixed integer ids for the layout variables across the app's bindings. _all is 0, the id for a
 * change to every property. The rest run from 1 to 13 in alphabetical order of name, so adding a
 * variable shifts the ids after it.
 */
package com.quaravia.mahjongaccounting;

/**
 * Ids of the data-binding layout variables, as setVariable and notifyPropertyChanged of the
 * binding classes use them; DataBinderMapperImpl.InnerBrLookup maps the same ids back to names.
 */
public class BR {
  public static final int _all = 0;

  public static final int imgRs = 1;

  public static final int loadMoreState = 2;

  public static final int onClickBack = 3;

  public static final int onClickCancel = 4;

  public static final int onClickClose = 5;

  public static final int onClickConfirm = 6;

  public static final int onClickJump = 7;

  public static final int page = 8;

  public static final int position = 9;

  public static final int title = 10;

  public static final int url = 11;

  public static final int viewModel = 12;

  public static final int vm = 13;
}
