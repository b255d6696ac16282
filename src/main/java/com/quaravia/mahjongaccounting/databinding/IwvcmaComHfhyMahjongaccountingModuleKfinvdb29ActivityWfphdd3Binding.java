/*
 * Wraps a layout with a LinearLayout root and one required TextView in a typed object. Callers
 * reach it through inflate, which inflates and optionally attaches the root, or through bind on a
 * view that is already inflated. Both paths build the object only after the text view is found,
 * and throw otherwise.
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

public final class IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityWfphdd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityWfphdd3Binding(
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
  public static IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityWfphdd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityWfphdd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps attaching under this method's control. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_wfphdd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityWfphdd3Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_ucajez;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries this id.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleKfinvdb29ActivityWfphdd3Binding((LinearLayout) rootView, textView);
    }
    // The id is turned into its full resource name so that the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
