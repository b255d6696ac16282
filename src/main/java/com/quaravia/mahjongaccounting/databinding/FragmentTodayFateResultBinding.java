/*
 * Gives typed access to the title bar and two TextViews of the fragment_today_fate_result layout.
 * inflate creates the tree and hands its root to bind. bind looks the three views up in order and
 * either builds the binding or throws, naming the first missing id.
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
import com.quaravia.mahjongaccounting.view.BaseTitleLayout;

public final class FragmentTodayFateResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle1;

  private FragmentTodayFateResultBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull TextView tvResult, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.tvResult = tvResult;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayFateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayFateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, while attachToRoot stays false;
    // attaching happens next, only on request.
    View root = inflater.inflate(R.layout.fragment_today_fate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayFateResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it on the missing view. For
    // example, a layout lacking tv_result fails with that name, and tv_title1 is never searched.
    missingId: {
      id = R.id.base_title;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout fails with ClassCastException if the layout root is
      // another view type.
      return new FragmentTodayFateResultBinding((FrameLayout) rootView, baseTitle, tvResult,
          tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
