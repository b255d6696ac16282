/*
 * Holds typed references into a layout made of a LinearLayout root and one required TextView. The
 * one-argument inflate forwards a null parent and false, and the three-argument inflate inflates
 * and may attach. bind turns the root into an instance, and construction happens only in bind
 * after its lookup succeeds.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityEhilfb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityEhilfb1Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityEhilfb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityEhilfb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_ehilfb1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityEhilfb1Binding bind(
      @NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump straight to the error code below, while the success path
    // returns from inside the block.
    missingId: {
      id = 2131298384;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityEhilfb1Binding((LinearLayout) rootView, textView);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources, so
    // this message depends on the id existing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
