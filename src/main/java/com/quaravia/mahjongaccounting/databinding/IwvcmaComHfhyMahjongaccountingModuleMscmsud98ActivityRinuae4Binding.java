/*
 * Wraps one layout resource as a LinearLayout root plus one required TextView. inflate produces
 * the views and sends the root to bind. bind finds the TextView by ID and returns an object that
 * keeps both references in final fields.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityRinuae4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityRinuae4Binding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityRinuae4Binding bind(
      @NonNull View rootView) {

    int id = 2131298344;
    // Looks only inside rootView. On a miss, the code throws and names the absent view through its
    // resource name.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, and any other type throws ClassCastException at this cast.
    return new IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityRinuae4Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityRinuae4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This shorthand passes no parent. The root gets no parent-derived layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityRinuae4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493354, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
