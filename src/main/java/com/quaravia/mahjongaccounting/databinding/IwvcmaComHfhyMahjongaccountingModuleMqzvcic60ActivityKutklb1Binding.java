/*
 * Wraps one inflated layout that must contain a single TextView. The inflate overloads build the
 * view tree from a layout resource and pass its root to bind. bind finds the TextView and keeps
 * it, with the root, in final fields for callers to read.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityKutklb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityKutklb1Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityKutklb1Binding bind(
      @NonNull View rootView) {

    int id = 2131298276;
    // The search covers only rootView and its descendants. If the view is not found, the exception
    // below names it by its resource name instead of its raw number.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityKutklb1Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityKutklb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityKutklb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, while a non-null parent still
    // supplies its layout params. Attaching is done by hand below.
    View root = inflater.inflate(2131493349, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
