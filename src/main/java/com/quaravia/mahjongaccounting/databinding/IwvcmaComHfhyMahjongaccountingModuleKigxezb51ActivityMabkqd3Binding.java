/*
 * Provides a typed handle on a layout made of a LinearLayout root and one required TextView.
 * inflate creates the view tree and passes its root to bind. bind locates the text view and
 * constructs the binding, or throws when it is absent, so callers never see a null textView.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityMabkqd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityMabkqd3Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityMabkqd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityMabkqd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed to the inflater while attaching stays off. Attaching happens
    // next only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_mabkqd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityMabkqd3Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298633;
      // findChildViewById returns null both when no view below rootView has this id and when
      // rootView is not a ViewGroup.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityMabkqd3Binding((LinearLayout) rootView, textView);
    }
    // The numeric id is converted to its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
