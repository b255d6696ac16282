/*
 * Maps the pay dialog's layout id and root tag to its binding: getDataBinder creates
 * HuifuPayDialogBindingImpl only for that layout and a root carrying the expected tag, and
 * getLayoutId turns that tag back into the layout id.
 */
package com.welsalia.huifuwepay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.huifuwepay.databinding.HuifuPayDialogBindingImpl;

/**
 * Data-binding mapper of the Huifu WeChat Pay plugin, which the app's mapper lists among its
 * dependencies. Its one layout is the pay dialog, huifu_pay_dialog (HuifuPayDialogBinding); it
 * has no variable ids of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_PAY_DIALOG = "layout/huifu_pay_dialog_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Other layout ids answer null, so another mapper may claim them.
    if (layoutId != R.layout.huifu_pay_dialog) return null;
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    if (TAG_PAY_DIALOG.equals(tag)) return new HuifuPayDialogBindingImpl(bindingComponent, view);
    // A view tagged with anything else under this layout id is an error, not a miss.
    throw new IllegalArgumentException("The tag for huifu_pay_dialog is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_PAY_DIALOG.equals(tag) ? R.layout.huifu_pay_dialog : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
