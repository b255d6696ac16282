/*
 * Gives typed access to the four views of the VIP goods item layout and to its GoodInfoWrap
 * variable. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.item_vip, and uses the default binding component when the caller passes none.
 * The object returned is the concrete subclass, which pushes the variable into the views.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;
import com.welsalia.common.data.bean.GoodInfoWrap;

/**
 * Data-binding base for item_vip, a good of the VIP goods grid; ItemVipBindingImpl binds the good's
 * name, prices, badge and selected background from the viewModel variable (id 12).
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProvincePrice;

  @NonNull
  public final TextView tvVipType;

  /**
   * Set through setViewModel, which the subclass implements; null until set.
   */
  @Bindable
  protected GoodInfoWrap mViewModel;

  /**
   * The view arguments are views already found in the inflated layout, and the fields are final,
   * so each field names the same view for the binding's whole life.
   */
  public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentPanel, TextView tvPrice, TextView tvProvincePrice, TextView tvVipType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.tvPrice = tvPrice;
    this.tvProvincePrice = tvProvincePrice;
    this.tvVipType = tvVipType;
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ItemVipBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the layout_ attributes of the item's root view.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    // Uses the default component, and the view must already have been inflated from item_vip.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout item_vip.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
