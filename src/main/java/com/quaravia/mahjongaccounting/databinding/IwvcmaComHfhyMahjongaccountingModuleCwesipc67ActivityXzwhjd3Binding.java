/*
 * Binds one layout whose root is a LinearLayout holding one required TextView, and exposes both as
 * typed references. Both inflate overloads load the layout detached, add it to the given parent if
 * asked, and pass the root to bind. bind then finds the TextView by ID, or throws a
 * NullPointerException naming the missing ID.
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

public final class IwvcmaComHfhyMahjongaccountingModuleCwesipc67ActivityXzwhjd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYeyzkc;

  private IwvcmaComHfhyMahjongaccountingModuleCwesipc67ActivityXzwhjd3Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextYeyzkc) {
    this.rootView = rootView;
    this.tvTextYeyzkc = tvTextYeyzkc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleCwesipc67ActivityXzwhjd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleCwesipc67ActivityXzwhjd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself, with parent
    // used only for layout parameters; attaching happens below instead.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_cwesipc67_activity_xzwhjd3, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleCwesipc67ActivityXzwhjd3Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_yeyzkc;
      TextView tvTextYeyzkc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextYeyzkc == null) {
        break missingId;
      }

      // The cast is unchecked, so bind expects this layout's root; a root that is not a
      // LinearLayout raises ClassCastException.
      return new IwvcmaComHfhyMahjongaccountingModuleCwesipc67ActivityXzwhjd3Binding((LinearLayout) rootView,
          tvTextYeyzkc);
    }
    // Turns the ID kept from the failed lookup into its resource name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
