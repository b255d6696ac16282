/*
 * Wraps the year / month sheet's two views, a TextView for the current value and a RecyclerView
 * for the grid, as final typed fields. Each inflate and bind overload resolves
 * R.layout.dialog_account_year_select through ViewDataBinding and returns
 * DialogAccountYearSelectBindingImpl typed as this class. That subclass maps the tree once and
 * passes both views to the constructor here. Nothing in this binding fills the grid or the text;
 * callers do that through the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quaravia.mahjongaccounting.R;

/**
 * Data-binding base for dialog_account_year_select, the year / month bottom sheet: the current
 * value and the grid. No layout variables; DialogAccountYearSelectBindingImpl fills the view
 * fields from the views it finds by id.
 */
public abstract class DialogAccountYearSelectBinding extends ViewDataBinding {
  /**
   * This binding never sets an adapter or layout manager on the grid; whoever holds the binding
   * must do so, or the RecyclerView shows nothing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the field is held here; its text is set by the code that uses the binding.
   */
  @NonNull
  public final TextView tvCurrent;

  /**
   * Parameters run recyclerView then tvCurrent, the reverse of layout order, so the Impl passes
   * slot 2 before slot 1.
   */
  public DialogAccountYearSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvCurrent) {
    // The local field count is 0 from the Impl: no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCurrent = tvCurrent;
  }

  @NonNull
  public static DialogAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent with attachToRoot false to keep the root's layout_ attributes from
    // the XML without adding the view yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ size attributes are not applied at inflate
    // time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks DialogAccountYearSelectBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<DialogAccountYearSelectBinding>inflateInternal(inflater, R.layout.dialog_account_year_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountYearSelectBinding>inflateInternal(inflater, R.layout.dialog_account_year_select, null, false, component);
  }

  public static DialogAccountYearSelectBinding bind(@NonNull View view) {
    // Binds a view tree inflated earlier; it must be the root of dialog_account_year_select for
    // the result to be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountYearSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout dialog_account_year_select.
    return (DialogAccountYearSelectBinding)bind(component, view, R.layout.dialog_account_year_select);
  }
}
