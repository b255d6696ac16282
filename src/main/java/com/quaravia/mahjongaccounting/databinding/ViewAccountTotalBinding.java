/*
 * Wraps a LinearLayout root holding two required TextViews, tvTotalMoney and tvYearSelect. bind
 * finds each by id in a fixed order and returns a holder only when both exist, and both inflate
 * overloads lead there.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAccountTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvYearSelect;

  private ViewAccountTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvYearSelect) {
    this.rootView = rootView;
    this.tvTotalMoney = tvTotalMoney;
    this.tvYearSelect = tvYearSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching manually keeps root as the view bind
    // checks, and true requires a non-null parent.
    View root = inflater.inflate(2131493931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountTotalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = 2131298133;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a break reports exactly the view that failed. If
      // both are missing, only tvTotalMoney is named, because it is checked first.
      id = 2131298140;
      TextView tvYearSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSelect == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ViewAccountTotalBinding((LinearLayout) rootView, tvTotalMoney, tvYearSelect);
    }
    // For example, if tvTotalMoney is found and tvYearSelect is not, id holds the second id and
    // the message names tvYearSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
