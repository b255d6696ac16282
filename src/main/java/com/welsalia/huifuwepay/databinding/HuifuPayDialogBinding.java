/*
 * Declares the pay dialog binding's two click listener slots and the two ways to get an instance:
 * inflate creates the layout through the data-binding library, and bind attaches to an existing
 * root. The concrete setters live in the Impl, which writes the protected fields the getters read.
 */
package com.welsalia.huifuwepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.huifuwepay.R;

/**
 * Data-binding base for huifu_pay_dialog, shown while a WeChat payment is under way: "取消" runs
 * onClickCancel, "已完成支付" runs onClickConfirm. HuifuPayDialogBindingImpl binds them.
 */
public abstract class HuifuPayDialogBinding extends ViewDataBinding {
  /**
   * Protected so the Impl's setters can write it directly before asking for a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickCancel;

  @Bindable
  protected View.OnClickListener mOnClickConfirm;

  /**
   * _localFieldCount is how many observable fields the binding watches; the Impl passes 0.
   */
  protected HuifuPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting a listener does not touch the view at once; it takes effect at the next binding pass.
   */
  public abstract void setOnClickCancel(@Nullable View.OnClickListener onClickCancel);

  @Nullable
  public View.OnClickListener getOnClickCancel() {
    return mOnClickCancel;
  }

  public abstract void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm);

  @Nullable
  public View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  @NonNull
  public static HuifuPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks HuifuPayDialogBindingImpl through the plugin's DataBinderMapperImpl.
    return ViewDataBinding.<HuifuPayDialogBinding>inflateInternal(inflater, R.layout.huifu_pay_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HuifuPayDialogBinding bind(@NonNull View view) {
    // The cast holds only if view is the root of layout huifu_pay_dialog.
    return (HuifuPayDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.huifu_pay_dialog);
  }
}
