/*
 * Binds a LinearLayout-rooted layout to typed fields for its root and one TextView. inflate loads
 * the layout resource and optionally adds it to a parent. bind then looks up the TextView; on
 * success it builds the binding, and on failure it throws with the id's resource name.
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

public final class IwvcmaComHfhyMahjongaccountingModuleSdimrrd95ActivityBumzfe4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, since bind reaches the constructor only when the id lookup
   * returned a view.
   */
  @NonNull
  public final TextView tvTextRjmizj;

  private IwvcmaComHfhyMahjongaccountingModuleSdimrrd95ActivityBumzfe4Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextRjmizj) {
    this.rootView = rootView;
    this.tvTextRjmizj = tvTextRjmizj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleSdimrrd95ActivityBumzfe4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleSdimrrd95ActivityBumzfe4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. Attaching happens below only on
    // request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_sdimrrd95_activity_bumzfe4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleSdimrrd95ActivityBumzfe4Binding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a missing view. Breaking out skips the return and
    // reaches the exception built from the id's resource name.
    missingId: {
      id = R.id.tv_text_rjmizj;
      TextView tvTextRjmizj = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRjmizj == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleSdimrrd95ActivityBumzfe4Binding((LinearLayout) rootView, tvTextRjmizj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
