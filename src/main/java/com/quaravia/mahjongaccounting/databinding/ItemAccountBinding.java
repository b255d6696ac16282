/*
 * Declares the data-bound views of the item_account layout: an ImageView and three TextViews, held
 * in public final fields for direct use. Every inflate overload passes R.layout.item_account to
 * ViewDataBinding.inflateInternal, and every bind overload passes it to ViewDataBinding.bind. Each
 * fills in DataBindingUtil's default component when the caller gives none.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSy;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the four views
   * are stored in the order given.
   */
  public ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, TextView tvDate, TextView tvMoney, TextView tvSy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvSy = tvSy;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false sizes the root with the parent's layout
    // parameters and leaves attaching to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an item_account root; the cast relies on the layout id choosing this
    // class.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
