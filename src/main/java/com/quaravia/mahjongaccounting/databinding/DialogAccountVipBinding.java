/*
 * Exposes the two TextViews of the VIP dialog as final fields, so callers can attach listeners
 * without findViewById. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.dialog_account_vip. That call returns DialogAccountVipBindingImpl typed as this class.
 * The subclass constructor supplies both views through the constructor here, the only place the
 * fields are assigned.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

/**
 * Data-binding base for dialog_account_vip, the dialog shown when saving a bill needs VIP: open
 * VIP, or watch a video instead. No layout variables; DialogAccountVipBindingImpl fills the view
 * fields from the views it finds by id.
 */
public abstract class DialogAccountVipBinding extends ViewDataBinding {
  /**
   * Final and assigned once, so a listener set on this view stays with it for the life of the
   * binding.
   */
  @NonNull
  public final TextView tvSeeAd;

  @NonNull
  public final TextView tvVip;

  /**
   * Parameters run tvSeeAd then tvVip, which is the reverse of their slots in the layout, so the
   * Impl passes bindings[2] before bindings[1].
   */
  public DialogAccountVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSeeAd, TextView tvVip) {
    // The Impl passes 0 here because the layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeeAd = tvSeeAd;
    this.tvVip = tvVip;
  }

  @NonNull
  public static DialogAccountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent with attachToRoot false to keep the root's XML layout_ attributes
    // without adding the view yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccountVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes from the XML are not applied at inflate
    // time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks DialogAccountVipBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<DialogAccountVipBinding>inflateInternal(inflater, R.layout.dialog_account_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAccountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountVipBinding>inflateInternal(inflater, R.layout.dialog_account_vip, null, false, component);
  }

  public static DialogAccountVipBinding bind(@NonNull View view) {
    // For an existing view tree; the layout id passed down must match the layout the view came
    // from.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout dialog_account_vip.
    return (DialogAccountVipBinding)bind(component, view, R.layout.dialog_account_vip);
  }
}
