/*
 * Maps a layout with a LinearLayout root and a single required TextView onto a typed object. Both
 * inflate overloads inflate detached and finish in bind. bind can also wrap a root built
 * elsewhere, and it constructs an instance only after finding the text view.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityFjchjd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityFjchjd3Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityFjchjd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityFjchjd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_fjchjd3, parent, false);
    // Runs only when attachToParent is true; a null parent then makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityFjchjd3Binding bind(
      @NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leads to the error path; the success
    // path never leaves the block normally.
    missingId: {
      id = 2131298462;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityFjchjd3Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
