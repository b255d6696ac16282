/*
 * Gives typed access to the single FrameLayout with ID container inside the dialog_vip_tab1
 * layout, whose root is a LinearLayout. inflate passes the root to bind, which throws a
 * NullPointerException naming the ID when that child is absent.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;

public final class DialogVipTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private DialogVipTab1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating, so bind receives the root view and not the
    // parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTab1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, the labelled block has one exit: either the binding is built, or id still
    // holds R.id.container for the error message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new DialogVipTab1Binding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
