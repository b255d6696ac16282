/*
 * Connects a layout with a LinearLayout root and a single TextView to code through one final field
 * and getRoot. inflate makes the views, optionally adds them to a parent, and calls bind, which
 * looks up the child by id. The same bind also works on views that were inflated by other code.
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

public final class ExtraComHfhyMahjongaccountingModuleBasicActivityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ExtraComHfhyMahjongaccountingModuleBasicActivityTitleBinding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was checked and cast in bind, the top of the inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static ExtraComHfhyMahjongaccountingModuleBasicActivityTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraComHfhyMahjongaccountingModuleBasicActivityTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493323, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraComHfhyMahjongaccountingModuleBasicActivityTitleBinding bind(
      @NonNull View rootView) {
    int id;
    // Leaves the block when a required view is missing.
    missingId: {
      id = 2131298334;
      // A null result means the id is absent under rootView; control then skips the return and
      // falls through to the error path after the block.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ExtraComHfhyMahjongaccountingModuleBasicActivityTitleBinding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
