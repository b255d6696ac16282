/*
 * Declares the data-binding base for the fragment_mine layout, holding one ATNativeView reference
 * and two bindable variables, a TabMineVm and a TabMineFragment. The setters are abstract, so the
 * concrete binding class decides how each value reaches the layout; the getters return whatever
 * was last stored. The static inflate and bind overloads all pass R.layout.fragment_mine to
 * ViewDataBinding and use DataBindingUtil's default component unless one is supplied.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeView;
import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.fragment.TabMineFragment;
import com.quaravia.mahjongaccounting.vm.TabMineVm;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Null until setVm is called; getVm returns it as stored.
   */
  @Bindable
  protected TabMineVm mVm;

  @Bindable
  protected TabMineFragment mPage;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeView nativeAdView) {
    // The superclass keeps the binding component, root and local field count; this class only adds
    // the ad view.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }

  public abstract void setVm(@Nullable TabMineVm vm);

  @Nullable
  public TabMineVm getVm() {
    return mVm;
  }

  public abstract void setPage(@Nullable TabMineFragment page);

  @Nullable
  public TabMineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whichever binding ViewDataBinding builds for the view and layout ID, cast to this
    // type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
