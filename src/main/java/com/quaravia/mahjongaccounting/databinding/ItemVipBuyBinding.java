/*
 * Gives typed access to the single text view of the VIP purchase-notice pill layout. Every inflate
 * and bind overload funnels into ViewDataBinding with R.layout.item_vip_buy, and supplies the
 * default binding component when the caller gives none. The layout declares no variables, so a
 * caller only reads tvContent and sets its text directly.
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
 * Data-binding base for item_vip_buy, one "X 刚刚开通了会员" pill of the VIP page's scrolling rows. No
 * layout variables; ItemVipBuyBindingImpl fills the view fields from the views it finds by id.
 */
public abstract class ItemVipBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * tvContent is the view the subclass reads from slot 1 of the mapped views, and the field is
   * final, so it names that view for the binding's whole life.
   */
  public ItemVipBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ItemVipBuyBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<ItemVipBuyBinding>inflateInternal(inflater, R.layout.item_vip_buy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemVipBuyBinding>inflateInternal(inflater, R.layout.item_vip_buy, null, false, component);
  }

  public static ItemVipBuyBinding bind(@NonNull View view) {
    // The view must be the root inflated from item_vip_buy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout item_vip_buy.
    return (ItemVipBuyBinding)bind(component, view, R.layout.item_vip_buy);
  }
}
