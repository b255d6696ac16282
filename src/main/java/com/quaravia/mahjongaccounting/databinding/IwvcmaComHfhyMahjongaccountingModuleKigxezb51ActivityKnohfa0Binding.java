/*
 * Exposes the single required TextView of a LinearLayout-rooted layout through a typed binding.
 * Data flows one way: inflate produces a root view, bind searches it for the text view, and the
 * private constructor stores both. bind throws when the view is missing, so no partly filled
 * instance exists.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityKnohfa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityKnohfa0Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityKnohfa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityKnohfa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind needs.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_knohfa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityKnohfa0Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // This literal id is what findChildViewById looks for below rootView, so it must match the
      // text view's id in the layout.
      id = 2131298366;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityKnohfa0Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
