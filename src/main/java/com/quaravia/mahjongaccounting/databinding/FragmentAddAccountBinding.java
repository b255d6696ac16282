/*
 * Gives typed access to six views of the fragment_add_account layout, which has a FrameLayout
 * root: the title bar, AddAccountCalculateView, AddAccountNumView and three TextViews. bind
 * searches for them one by one and builds the binding only when all six are found; otherwise it
 * throws a NullPointerException naming the first absent ID. Both inflate overloads end in bind, so
 * they share that check.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.view.AddAccountCalculateView;
import com.quaravia.mahjongaccounting.view.AddAccountNumView;
import com.quaravia.mahjongaccounting.view.BaseTitleLayout;

public final class FragmentAddAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final AddAccountCalculateView calculateView;

  @NonNull
  public final AddAccountNumView numView;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvY;

  private FragmentAddAccountBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull AddAccountCalculateView calculateView,
      @NonNull AddAccountNumView numView, @NonNull TextView tvS, @NonNull TextView tvTitle1,
      @NonNull TextView tvY) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.calculateView = calculateView;
    this.numView = numView;
    this.tvS = tvS;
    this.tvTitle1 = tvTitle1;
    this.tvY = tvY;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here. The optional addView afterwards keeps bind
    // working on the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for the error. If tv_title1 is absent, base_title, calculate_view, num_view
    // and tv_S are found, id is R.id.tv_title1 at the break, and tv_y is never looked up.
    missingId: {
      id = R.id.base_title;
      // findChildViewById searches the root's descendants but not the root itself, so an ID on the
      // root element would not match.
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.calculate_view;
      AddAccountCalculateView calculateView = ViewBindings.findChildViewById(rootView, id);
      if (calculateView == null) {
        break missingId;
      }

      id = R.id.num_view;
      AddAccountNumView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.tv_S;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_y;
      TextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentAddAccountBinding((FrameLayout) rootView, baseTitle, calculateView,
          numView, tvS, tvTitle1, tvY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
