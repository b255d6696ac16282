/*
 * Offers a LinearLayout root and the single TextView it contains through fields, filled either by
 * inflating a fixed layout or by binding a given view; bind creates every instance and throws when
 * the TextView cannot be found.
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

public final class IwvcmaComHfhyMahjongaccountingModuleBfsafz25ActivityJuqvac2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleBfsafz25ActivityJuqvac2Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleBfsafz25ActivityJuqvac2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleBfsafz25ActivityJuqvac2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater for layout parameters, with attaching left to the addView
    // below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131493147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleBfsafz25ActivityJuqvac2Binding bind(
      @NonNull View rootView) {
    int id;
    // On a null lookup the break leaves this block without returning, so the throw afterward
    // reports the id held in id.
    missingId: {
      id = 2131298522;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a LinearLayout.
      return new IwvcmaComHfhyMahjongaccountingModuleBfsafz25ActivityJuqvac2Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
