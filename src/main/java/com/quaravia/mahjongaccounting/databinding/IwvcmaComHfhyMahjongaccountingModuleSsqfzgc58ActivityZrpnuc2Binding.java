/*
 * Holds a LinearLayout root and its one required TextView, tvTextBqspun; each inflate method
 * creates the root and hands it to bind, which looks up the child by id and either builds the
 * holder or throws if the child is missing.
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

public final class IwvcmaComHfhyMahjongaccountingModuleSsqfzgc58ActivityZrpnuc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBqspun;

  private IwvcmaComHfhyMahjongaccountingModuleSsqfzgc58ActivityZrpnuc2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextBqspun) {
    this.rootView = rootView;
    this.tvTextBqspun = tvTextBqspun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleSsqfzgc58ActivityZrpnuc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleSsqfzgc58ActivityZrpnuc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the next step decides whether the root is actually added.
    View root = inflater.inflate(2131493510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IwvcmaComHfhyMahjongaccountingModuleSsqfzgc58ActivityZrpnuc2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the return, so id still holds the id that failed when
    // the error below is built.
    missingId: {
      id = R.id.tv_text_bqspun;
      TextView tvTextBqspun = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBqspun == null) {
        break missingId;
      }

      return new IwvcmaComHfhyMahjongaccountingModuleSsqfzgc58ActivityZrpnuc2Binding((LinearLayout) rootView, tvTextBqspun);
    }
    // getResourceName gives the full name of the missing id, so the exception message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
