/*
 * Typed handle on the views of the activity_main layout. The static inflate methods inflate the
 * layout through data binding and return the concrete subclass chosen for it. bind wraps a view
 * that was already inflated from that layout. The constructor fills the two view fields once; they
 * are final and never change afterwards.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

/**
 * Data-binding base for activity_main, MainActivity: the tab host and the centre "add" button laid
 * over it. No layout variables; ActivityMainBindingImpl fills the view fields from the views it
 * finds by id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTakePhoto;

  @NonNull
  public final StableFragmentTabHost tabhost;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTakePhoto, StableFragmentTabHost tabhost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTakePhoto = flTakePhoto;
    this.tabhost = tabhost;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ActivityMainBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
