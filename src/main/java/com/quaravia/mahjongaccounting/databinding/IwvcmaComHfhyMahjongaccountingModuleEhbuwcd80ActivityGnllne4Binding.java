/*
 * Turns a LinearLayout-rooted layout into an object that holds its root and its one TextView.
 * Either inflate overload builds the tree and optionally attaches it, and bind performs the single
 * id lookup. A missing view makes bind throw NullPointerException with the resource name instead
 * of returning a partial holder.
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

public final class IwvcmaComHfhyMahjongaccountingModuleEhbuwcd80ActivityGnllne4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on any instance, because the constructor is private and bind calls it only after a
   * successful lookup.
   */
  @NonNull
  public final TextView tvTextHrsmmh;

  private IwvcmaComHfhyMahjongaccountingModuleEhbuwcd80ActivityGnllne4Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextHrsmmh) {
    this.rootView = rootView;
    this.tvTextHrsmmh = tvTextHrsmmh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleEhbuwcd80ActivityGnllne4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleEhbuwcd80ActivityGnllne4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493187, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent with attachToParent true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleEhbuwcd80ActivityGnllne4Binding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.tv_text_hrsmmh;
      TextView tvTextHrsmmh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHrsmmh == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleEhbuwcd80ActivityGnllne4Binding((LinearLayout) rootView,
          tvTextHrsmmh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix concatenated with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
