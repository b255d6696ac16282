/*
 * Ties one layout to a typed object: getRoot returns its LinearLayout root and a public field
 * holds its only TextView. Views are created by inflate, optionally added to a parent, and then
 * checked and captured by bind. bind throws when the TextView cannot be found.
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

public final class IwvcmaComHfhyMahjongaccountingModuleOdzfks18ActivityItarnc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null because bind checks the lookup before calling the constructor.
   */
  @NonNull
  public final TextView tvTextHhrfkf;

  private IwvcmaComHfhyMahjongaccountingModuleOdzfks18ActivityItarnc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextHhrfkf) {
    this.rootView = rootView;
    this.tvTextHhrfkf = tvTextHhrfkf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleOdzfks18ActivityItarnc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleOdzfks18ActivityItarnc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_odzfks18_activity_itarnc2, parent, false);
    // Adding the view here, not through the inflater's attach flag, keeps root pointing at the
    // layout's own LinearLayout; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleOdzfks18ActivityItarnc2Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_hhrfkf;
      TextView tvTextHhrfkf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHhrfkf == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; any other type throws ClassCastException.
      return new IwvcmaComHfhyMahjongaccountingModuleOdzfks18ActivityItarnc2Binding((LinearLayout) rootView,
          tvTextHhrfkf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
