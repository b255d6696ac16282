/*
 * Holds a LinearLayout root and its one required TextView, tvTextEakyap; the inflate overloads
 * create the root and defer to bind, which looks up the child by id and returns the holder, or
 * throws when the child is absent.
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

public final class IwvcmaComHfhyMahjongaccountingModuleTxusuw22ActivityMrpgle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEakyap;

  private IwvcmaComHfhyMahjongaccountingModuleTxusuw22ActivityMrpgle4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextEakyap) {
    this.rootView = rootView;
    this.tvTextEakyap = tvTextEakyap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleTxusuw22ActivityMrpgle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleTxusuw22ActivityMrpgle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left unattached; addView below runs
    // only if attachToParent is true.
    View root = inflater.inflate(2131493517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleTxusuw22ActivityMrpgle4Binding bind(@NonNull View rootView) {
    int id;
    // If the lookup yields null, control breaks out of this block past the return, with id still
    // set to the failed id.
    missingId: {
      id = R.id.tv_text_eakyap;
      TextView tvTextEakyap = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEakyap == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleTxusuw22ActivityMrpgle4Binding((LinearLayout) rootView, tvTextEakyap);
    }
    // Looking up the resource name lets the thrown message identify the missing view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
