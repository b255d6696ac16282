/*
 * Holds the root LinearLayout and the one required TextView of a single layout, so callers use
 * fields instead of repeated id lookups. inflate builds the views and passes them to bind, and
 * bind is the only path to the private constructor, so an instance exists only when the TextView
 * was found.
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

public final class IwvcmaComHfhyMahjongaccountingModuleMmsjsad78ActivityZldpjd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a built instance, because bind throws instead of constructing when this view is
   * absent.
   */
  @NonNull
  public final TextView tvTextLoxyvh;

  private IwvcmaComHfhyMahjongaccountingModuleMmsjsad78ActivityZldpjd3Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextLoxyvh) {
    this.rootView = rootView;
    this.tvTextLoxyvh = tvTextLoxyvh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMmsjsad78ActivityZldpjd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a detached tree whose root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMmsjsad78ActivityZldpjd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_mmsjsad78_activity_zldpjd3, parent, false);
    // Attaching is done here by hand because the inflate call above always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleMmsjsad78ActivityZldpjd3Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_text_loxyvh;
      TextView tvTextLoxyvh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLoxyvh == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleMmsjsad78ActivityZldpjd3Binding((LinearLayout) rootView,
          tvTextLoxyvh);
    }
    // getResourceName maps the numeric id back to its resource name, so the message names the view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
