/*
 * Binds a layout whose root is a LinearLayout and that contains one required TextView. inflate
 * creates the views from a layout resource and passes the root to bind. bind locates the TextView,
 * fails fast if it is absent, and returns a holder for both.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityAhhihb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityAhhihb1Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityAhhihb1Binding bind(
      @NonNull View rootView) {

    int id = 2131298624;
    // Searches within rootView only. When the ID is absent, the code throws a NullPointerException
    // whose message carries the resource name.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityAhhihb1Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityAhhihb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityAhhihb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493351, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, so a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
