/*
 * Gives typed access to the home ImageView, AccountListView and AccountTotalView inside the
 * fragment_tab_1 layout. inflate creates the view tree and hands its root to bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first missing id.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.view.AccountListView;
import com.quaravia.mahjongaccounting.view.AccountTotalView;

public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final AccountListView listView;

  @NonNull
  public final AccountTotalView totalView;

  private FragmentTab1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivHome,
      @NonNull AccountListView listView, @NonNull AccountTotalView totalView) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.listView = listView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, then attaches it by hand. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, if list_view is absent, the exception names it through getResourceName and
    // total_view is never searched.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.list_view;
      AccountListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.total_view;
      AccountTotalView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTab1Binding((FrameLayout) rootView, ivHome, listView, totalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
