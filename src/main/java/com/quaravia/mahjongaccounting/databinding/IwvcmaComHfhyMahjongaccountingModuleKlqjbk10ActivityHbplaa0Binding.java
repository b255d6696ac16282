/*
 * Gives typed access to a LinearLayout root and its one required TextView. inflate without a
 * parent delegates with null and false. The full inflate inflates the layout detached, attaches it
 * if requested, and hands it to bind, which builds the object only when the text view is found.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityHbplaa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityHbplaa0Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityHbplaa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityHbplaa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_hbplaa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityHbplaa0Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views below rootView for this literal id; rootView itself is not
      // checked.
      id = 2131298248;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleKlqjbk10ActivityHbplaa0Binding((LinearLayout) rootView, textView);
    }
    // Reached only after a failed lookup; getResourceName supplies the full name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
