/*
 * Holds the single TextView of one year / month grid cell as a final field, so an adapter can set
 * its text without findViewById. The inflate and bind overloads resolve
 * R.layout.item_account_year_select through ViewDataBinding and return
 * ItemAccountYearSelectBindingImpl typed as this class. That subclass supplies tvYear from slot 1
 * of its mapped views.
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
 * Data-binding base for item_account_year_select, one cell of the year / month grid. No layout
 * variables; ItemAccountYearSelectBindingImpl fills the view fields from the views it finds by id.
 */
public abstract class ItemAccountYearSelectBinding extends ViewDataBinding {
  /**
   * Final and set once, so the binding always points at the same view while the cell view is
   * reused.
   */
  @NonNull
  public final TextView tvYear;

  /**
   * Only one view is passed; the Impl gives it bindings[1] and passes 0 as the local field count.
   */
  public ItemAccountYearSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvYear) {
    // Stores the root and sets up change tracking before the field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvYear = tvYear;
  }

  @NonNull
  public static ItemAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list cells, pass the parent with attachToRoot false so the cell keeps its XML size and
    // the adapter decides when it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell root's layout_ attributes from the XML are not applied at inflate
    // time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ItemAccountYearSelectBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<ItemAccountYearSelectBinding>inflateInternal(inflater, R.layout.item_account_year_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountYearSelectBinding>inflateInternal(inflater, R.layout.item_account_year_select, null, false, component);
  }

  public static ItemAccountYearSelectBinding bind(@NonNull View view) {
    // Wraps a cell view inflated earlier; it must be the root of item_account_year_select, or the
    // cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountYearSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout item_account_year_select.
    return (ItemAccountYearSelectBinding)bind(component, view, R.layout.item_account_year_select);
  }
}
