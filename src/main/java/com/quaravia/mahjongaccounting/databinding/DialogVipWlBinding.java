/*
 * Declares the data-binding base for the dialog_vip_wl layout: six view references plus two
 * bindable variables, a Tab1VipFragment page and a VipVm view model. Its setters are abstract and
 * are supplied by DialogVipWlBindingImpl. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.dialog_vip_wl and use DataBindingUtil's default component when
 * none is given. The view fields are final and set once in the constructor.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.fragment.Tab1VipFragment;
import com.quaravia.mahjongaccounting.vm.VipVm;

public abstract class DialogVipWlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only the subclass's setPage writes this field, and getPage returns it unchanged; it is null
   * until set.
   */
  @Bindable
  protected Tab1VipFragment mPage;

  @Bindable
  protected VipVm mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in the order the subclass takes them from its mapped bindings array.
   */
  public DialogVipWlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView priceRv, TextView tvClose, TextView tvCountDown, TextView tvGoodName,
      TextView tvPay, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceRv = priceRv;
    this.tvClose = tvClose;
    this.tvCountDown = tvCountDown;
    this.tvGoodName = tvGoodName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  public abstract void setPage(@Nullable Tab1VipFragment page);

  @Nullable
  public Tab1VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipVm viewModel);

  @Nullable
  public VipVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogVipWlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipWlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipWlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipWlBinding>inflateInternal(inflater, R.layout.dialog_vip_wl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipWlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view is returned detached.
    return ViewDataBinding.<DialogVipWlBinding>inflateInternal(inflater, R.layout.dialog_vip_wl, null, false, component);
  }

  public static DialogVipWlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipWlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets ViewDataBinding pick the binding class for this layout, and the result is
    // cast to this type.
    return (DialogVipWlBinding)bind(component, view, R.layout.dialog_vip_wl);
  }
}
