/*
 * Declares the data-bound view fields for the fragment_tab_2 layout: a FrameLayout, six ImageViews
 * and a TextView. The class is abstract, and FragmentTab2BindingImpl supplies the rebinding logic.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_tab_2. Each uses DataBindingUtil's default component when the caller gives
 * none.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

public abstract class FragmentTab2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNew;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGif1;

  @NonNull
  public final ImageView ivGif2;

  @NonNull
  public final ImageView ivNewClose;

  @NonNull
  public final TextView tvCountDown;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and FragmentTab2BindingImpl
   * passes 0. The views are stored as given, so callers must supply them in this parameter order.
   */
  public FragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNew, ImageView iv1, ImageView iv2, ImageView ivBg, ImageView ivGif1,
      ImageView ivGif2, ImageView ivNewClose, TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNew = flNew;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBg = ivBg;
    this.ivGif1 = ivGif1;
    this.ivGif2 = ivGif2;
    this.ivNewClose = ivNewClose;
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it. attachToParent
    // follows the usual LayoutInflater rule for the parent.
    return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab_2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab_2, null, false, component);
  }

  public static FragmentTab2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_tab_2 layout carrying data binding
    // tags, since the layout id decides which binding class the library builds.
    return (FragmentTab2Binding)bind(component, view, R.layout.fragment_tab_2);
  }
}
