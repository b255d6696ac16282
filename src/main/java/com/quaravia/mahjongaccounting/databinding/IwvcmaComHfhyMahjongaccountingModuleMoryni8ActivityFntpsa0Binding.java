/*
 * Wraps one layout in an object that exposes its LinearLayout root and one TextView, both
 * non-null. Either inflate overload creates the views and calls bind; bind finds the TextView
 * among the root's descendants by id and returns a new instance, or throws when it cannot find it,
 * so no half-filled instance exists.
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

import com.quaravia.mahjongaccounting.R;

public final class IwvcmaComHfhyMahjongaccountingModuleMoryni8ActivityFntpsa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWvvhsz;

  private IwvcmaComHfhyMahjongaccountingModuleMoryni8ActivityFntpsa0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextWvvhsz) {
    this.rootView = rootView;
    this.tvTextWvvhsz = tvTextWvvhsz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMoryni8ActivityFntpsa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMoryni8ActivityFntpsa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_moryni8_activity_fntpsa0, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMoryni8ActivityFntpsa0Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_text_wvvhsz;
      TextView tvTextWvvhsz = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWvvhsz == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout, or it throws
      // ClassCastException.
      return new IwvcmaComHfhyMahjongaccountingModuleMoryni8ActivityFntpsa0Binding((LinearLayout) rootView,
          tvTextWvvhsz);
    }
    // Reached only after the break, so id still holds the value that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
