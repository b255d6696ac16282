/*
 * Declares the data-bound views of the fragment_vip layout: a title bar, an ImageView, three
 * RecyclerViews and a TextView. It also declares two bindable variables, a VipFragment page and a
 * VipVm view model. Subclasses implement the setters, while the getters only read the protected
 * fields. The inflate and bind overloads all reach ViewDataBinding with R.layout.fragment_vip,
 * using DataBindingUtil's default component unless one is given.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.fragment.VipFragment;
import com.quaravia.mahjongaccounting.view.BaseTitleLayout;
import com.quaravia.mahjongaccounting.vm.VipVm;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final RecyclerView rvBuy1;

  @NonNull
  public final RecyclerView rvBuy2;

  @NonNull
  public final TextView tvProtocol;

  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipVm mViewModel;

  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayout baseTitle, ImageView ivWechat, RecyclerView priceRv, RecyclerView rvBuy1,
      RecyclerView rvBuy2, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.ivWechat = ivWechat;
    this.priceRv = priceRv;
    this.rvBuy1 = rvBuy1;
    this.rvBuy2 = rvBuy2;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Abstract; the concrete subclass implements it, and the annotation allows null.
   */
  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipVm viewModel);

  @Nullable
  public VipVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root gets no layout parameters
    // from a parent until it is added to one.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a fragment_vip layout with data binding tags,
    // since the layout id selects the binding class that is built.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
