/*
 * Holds typed references to one layout's root LinearLayout and its one required TextView. inflate
 * turns a layout resource into views and hands the root to bind. bind checks that the TextView
 * exists, then builds the holder.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityXjcuna0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityXjcuna0Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityXjcuna0Binding bind(
      @NonNull View rootView) {

    int id = 2131298429;
    // Looks only beneath rootView. A null result means the layout lacks the view, and the code
    // throws with the resource name in the message.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast unchecked, so a root of any type other than LinearLayout fails here.
    return new IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityXjcuna0Binding(
        (LinearLayout) rootView,
        textView
    );
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityXjcuna0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMqzvcic60ActivityXjcuna0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent. The
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(2131493350, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
