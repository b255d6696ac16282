/*
 * Inflates a layout whose root is a LinearLayout and finds its one required TextView, exposing
 * both as final fields of a ViewBinding. The inflate overloads only create the view tree and
 * optionally attach it. Every lookup and check happens in bind. bind can also wrap a view tree
 * that was inflated elsewhere, as long as that tree has the expected child.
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

public final class IwvcmaComHfhyMahjongaccountingModuleXciblx23ActivityBmsiza0Binding implements ViewBinding {
  /**
   * This is the same view object that inflate created or that was passed to bind. getRoot returns
   * it without copying it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleXciblx23ActivityBmsiza0Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleXciblx23ActivityBmsiza0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleXciblx23ActivityBmsiza0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested, because the explicit
    // addView below does the attaching.
    View root = inflater.inflate(2131493561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleXciblx23ActivityBmsiza0Binding bind(
      @NonNull View rootView) {
    // Leaves the block and reports the resource name when the text view is missing.
    int id;
    missingId: {
      id = 2131298557;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view in the tree carries this id. That null sends
      // control to the error path.
      if (textView == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleXciblx23ActivityBmsiza0Binding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
