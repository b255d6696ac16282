/*
 * Binds a layout whose root is a LinearLayout to its one required TextView. Either form of inflate
 * hands the inflated root to bind. bind checks for the text view and only then calls the private
 * constructor, so the public textView field is never null for a returned instance.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityBpwumc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityBpwumc2Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityBpwumc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityBpwumc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The root is attached below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_bpwumc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityBpwumc2Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The id is an integer literal rather than an R.id field, so it must stay equal to the text
      // view's id in the inflated layout for the lookup to succeed.
      id = 2131298489;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // bind accepts any View, but this cast throws ClassCastException unless rootView is a
      // LinearLayout.
      return new IwvcmaComHfhyMahjongaccountingModuleKigxezb51ActivityBpwumc2Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
