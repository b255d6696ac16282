/*
 * Binds one layout, a LinearLayout root containing a single required TextView. inflate builds the
 * views from a layout resource and gives the root to bind. bind resolves the TextView, throws if
 * it is missing, and returns a holder with both views.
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

public final class IwvcmaComHfhyMahjongaccountingModuleNaktcu20ActivityGubxye4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleNaktcu20ActivityGubxye4Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleNaktcu20ActivityGubxye4Binding bind(
      @NonNull View rootView) {

    int id = 2131298189;
    // Finds the view only under rootView. If it is absent, the exception below names it by
    // resource name.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new IwvcmaComHfhyMahjongaccountingModuleNaktcu20ActivityGubxye4Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleNaktcu20ActivityGubxye4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleNaktcu20ActivityGubxye4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The parent shapes its
    // layout params, and attaching, if requested, happens next.
    View root = inflater.inflate(2131493357, parent, false);
    if (attachToParent) {
      // Reached only if attachToParent is true, and a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
