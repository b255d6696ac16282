/*
 * Connects one layout to typed fields. inflate creates the view tree from a layout resource and
 * gives its root to bind. bind looks up the single required TextView and stores it next to the
 * root LinearLayout. Callers use textView directly and getRoot() for display.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityApmhwc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityApmhwc2Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityApmhwc2Binding bind(
      @NonNull View rootView) {

    int id = 2131298666;
    // The lookup is limited to rootView's subtree. A missing view is reported below by resource
    // name, which is easier to read than the bare integer.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root. Passing any other view type throws
    // ClassCastException.
    return new IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityApmhwc2Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityApmhwc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityApmhwc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's root. The parent only provides layout
    // params, and attaching is done separately.
    View root = inflater.inflate(2131493352, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
