/*
 * Binds the view_add_account_num layout, whose root is itself a HorizontalScrollView containing a
 * TextView with id tv_input. inflate creates the tree and hands it to bind, which exposes the root
 * under two names and fails with NullPointerException if tv_input is absent.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;

public final class ViewAddAccountNumBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Refers to the same object as rootView, because the scroll view is the layout's top element.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvInput;

  private ViewAddAccountNumBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAccountNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAccountNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching is done separately so the new root, not the
    // parent, is bound.
    View root = inflater.inflate(R.layout.view_add_account_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAccountNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before tv_input is checked.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // The only required child; if it is missing, the id stays set for the message below.
      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      return new ViewAddAccountNumBinding((HorizontalScrollView) rootView, scrollView, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
