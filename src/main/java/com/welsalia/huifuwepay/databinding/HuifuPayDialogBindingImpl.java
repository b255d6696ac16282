/*
 * Keeps the two click listeners in step with the dialog's text views using dirty bits: each setter
 * stores its listener, sets its bit and requests a rebind, and executeBindings takes and clears
 * all bits under the lock and applies only the listeners whose bits are set.
 */
package com.welsalia.huifuwepay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * huifu_pay_dialog in processed form: slot 0 is the root (tagged layout/huifu_pay_dialog_0), slot 1
 * the cancel text (binding_1, onClick = onClickCancel), slot 2 the confirm text (binding_2,
 * onClick = onClickConfirm).
 */
public class HuifuPayDialogBindingImpl extends HuifuPayDialogBinding {

  @NonNull
  private final View mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the
   * full-rebind bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HuifuPayDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private HuifuPayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    // The tags used to find the views are cleared once the views are held, so they are not left on
    // the views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is part of both masks in executeBindings, so a full rebind applies both listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** The plugin has no BR of its own: its two variables are set through their setters. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setOnClickCancel(@Nullable View.OnClickListener onClickCancel) {
    this.mOnClickCancel = onClickCancel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm) {
    this.mOnClickConfirm = onClickConfirm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no field change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setOnClickCancel alone dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and 0x1 &
    // 0x6 is zero, and only the cancel view is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      mboundView1.setOnClickListener(mOnClickCancel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      mboundView2.setOnClickListener(mOnClickConfirm);
    }
  }
}
