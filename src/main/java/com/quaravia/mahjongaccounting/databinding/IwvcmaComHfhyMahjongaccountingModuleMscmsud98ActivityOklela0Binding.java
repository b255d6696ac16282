/*
 * Gives typed access to a layout made of a LinearLayout root holding one required TextView.
 * inflate builds the views from a layout resource and then calls bind on the root. bind resolves
 * the TextView, throws if it is absent, and returns the holder.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityOklela0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityOklela0Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityOklela0Binding bind(
      @NonNull View rootView) {

    int id = 2131298667;
    // Searches only under rootView. If the view is missing, the error below shows the view's
    // resource name.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityOklela0Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityOklela0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMscmsud98ActivityOklela0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself. The parent only helps build
    // its layout params, and attaching, if wanted, happens next.
    View root = inflater.inflate(2131493353, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
