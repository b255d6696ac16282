/*
 * Gives typed access to the title bar, AccountListView and AccountTotalView inside the
 * fragment_account_month layout, whose root is a FrameLayout. inflate inflates detached, adds the
 * root to the parent if asked, and passes the root to bind. bind finds the three children in a
 * fixed order and throws on the first one that is absent, so a returned binding never holds a null
 * view.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.view.AccountListView;
import com.quaravia.mahjongaccounting.view.AccountTotalView;
import com.quaravia.mahjongaccounting.view.BaseTitleLayout;

public final class FragmentAccountMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final AccountListView listView;

  @NonNull
  public final AccountTotalView totalView;

  private FragmentAccountMonthBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull AccountListView listView,
      @NonNull AccountTotalView totalView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.listView = listView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the returned root is
    // the inflated FrameLayout. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order base_title, listView, totalView. If listView is missing, id still
    // holds R.id.listView at the break and totalView is never searched.
    missingId: {
      id = R.id.base_title;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      AccountListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.totalView;
      AccountTotalView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      return new FragmentAccountMonthBinding((FrameLayout) rootView, baseTitle, listView,
          totalView);
    }
    // The message carries the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
