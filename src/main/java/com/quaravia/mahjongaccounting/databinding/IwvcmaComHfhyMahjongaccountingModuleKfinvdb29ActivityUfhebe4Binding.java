/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView. Both
 * inflate overloads end in bind, which finds the text view under the root and only then calls the
 * private constructor, so any instance holds two non-null views. If the text view is missing, bind
 * throws instead.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityUfhebe4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityUfhebe4Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityUfhebe4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityUfhebe4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, parent must be non-null, because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_ufhebe4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityUfhebe4Binding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, so the code after the
    // block is reached only when the lookup fails.
    missingId: {
      id = R.id.tv_text_wsodxp;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityUfhebe4Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
