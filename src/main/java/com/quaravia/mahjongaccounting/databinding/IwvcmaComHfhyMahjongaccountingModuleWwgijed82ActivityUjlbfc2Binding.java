/*
 * Wraps a view tree rooted in a LinearLayout and keeps typed references to that root and to one
 * TextView inside it. Both inflate overloads end in bind, which finds the TextView once by id and
 * either builds the holder or throws. Callers then read the field instead of searching the tree
 * again.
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

public final class IwvcmaComHfhyMahjongaccountingModuleWwgijed82ActivityUjlbfc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEothng;

  private IwvcmaComHfhyMahjongaccountingModuleWwgijed82ActivityUjlbfc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextEothng) {
    this.rootView = rootView;
    this.tvTextEothng = tvTextEothng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleWwgijed82ActivityUjlbfc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleWwgijed82ActivityUjlbfc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the inflated root rather than the parent, and bind
    // needs that root. The parent still supplies layout parameters, and attaching happens through
    // addView below.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_wwgijed82_activity_ujlbfc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleWwgijed82ActivityUjlbfc2Binding bind(
      @NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the resource that was not found, so the
    // message below can name it.
    missingId: {
      id = R.id.tv_text_eothng;
      TextView tvTextEothng = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEothng == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleWwgijed82ActivityUjlbfc2Binding((LinearLayout) rootView,
          tvTextEothng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
