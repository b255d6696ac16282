/*
 * Declares the data-binding base for the fragment_scene_use layout: a background ImageView, two
 * more ImageViews and a TextView. It has no bindable variables, so it carries view references
 * only. The static inflate and bind overloads all pass R.layout.fragment_scene_use to
 * ViewDataBinding and use DataBindingUtil's default component unless one is given.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

public abstract class FragmentSceneUseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGif1;

  @NonNull
  public final ImageView ivGif2;

  @NonNull
  public final TextView tvUse;

  public FragmentSceneUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivGif1, ImageView ivGif2, TextView tvUse) {
    // The view references are final and set once here; the caller passes the views it found when
    // mapping the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGif1 = ivGif1;
    this.ivGif2 = ivGif2;
    this.tvUse = tvUse;
  }

  @NonNull
  public static FragmentSceneUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload that inflates through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSceneUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneUseBinding>inflateInternal(inflater, R.layout.fragment_scene_use, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSceneUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<FragmentSceneUseBinding>inflateInternal(inflater, R.layout.fragment_scene_use, null, false, component);
  }

  public static FragmentSceneUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding returns a binding made for this layout ID.
    return (FragmentSceneUseBinding)bind(component, view, R.layout.fragment_scene_use);
  }
}
