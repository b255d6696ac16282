/*
 * Turns one layout resource into a small holder with a LinearLayout root and one required
 * TextView. Both inflate overloads end in bind. bind resolves the child by id, then builds the
 * holder or throws with the id's resource name. Both fields are set once in the private
 * constructor, so an instance always refers to the same two views.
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

public final class IwvcmaComHfhyMahjongaccountingModuleXbppqq16ActivityYxfrfb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleXbppqq16ActivityYxfrfb1Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleXbppqq16ActivityYxfrfb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller owns placement of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleXbppqq16ActivityYxfrfb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493560, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly. Layout params were already resolved against it during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleXbppqq16ActivityYxfrfb1Binding bind(
      @NonNull View rootView) {
    // Leaves the block and reports the resource name when the text view is missing.
    int id;
    missingId: {
      id = 2131298514;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleXbppqq16ActivityYxfrfb1Binding((LinearLayout) rootView,
          textView);
    }
    // getResourceName turns the int id into a readable package:type/name string, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
