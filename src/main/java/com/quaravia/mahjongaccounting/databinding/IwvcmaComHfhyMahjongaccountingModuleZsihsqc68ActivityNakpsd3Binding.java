/*
 * Binds a LinearLayout-rooted layout to its one required TextView, tvText. Every creation path
 * goes through bind, which finds the child by id and throws if it is absent.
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

public final class IwvcmaComHfhyMahjongaccountingModuleZsihsqc68ActivityNakpsd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private IwvcmaComHfhyMahjongaccountingModuleZsihsqc68ActivityNakpsd3Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleZsihsqc68ActivityNakpsd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so getRoot() must be placed in a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleZsihsqc68ActivityNakpsd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root, not the parent, as the inflated result that bind checks. The
    // explicit addView below then does the attaching, and a null parent with true would fail
    // there.
    View root = inflater.inflate(2131493612, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleZsihsqc68ActivityNakpsd3Binding bind(
      @NonNull View rootView) {
    // Leaves the block when a required view is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131298450;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even if tvText
      // was found.
      return new IwvcmaComHfhyMahjongaccountingModuleZsihsqc68ActivityNakpsd3Binding((LinearLayout) rootView, tvText);
    }
    // The id that failed is still in id, so the exception text names tvText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
