/*
 * Gives typed access to a scene row's ImageView and two TextViews through final fields set once in
 * the constructor. Every inflate and bind overload resolves R.layout.item_scene through
 * ViewDataBinding and returns ItemSceneBindingImpl typed as this class. That subclass maps the row
 * and calls the constructor here with the views. The picture and texts are never filled in here;
 * callers do that through the fields.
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

/**
 * Data-binding base for item_scene, a scene row: picture, type label and description. No layout
 * variables; ItemSceneBindingImpl fills the view fields from the views it finds by id.
 */
public abstract class ItemSceneBinding extends ViewDataBinding {
  /**
   * This binding loads no image; the field only gives the holder direct access to the view.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters run ivImg, tvDes, tvType, alphabetically by name, while the layout order is img,
   * type, des, so the Impl passes slots 1, 3, 2.
   */
  public ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvDes, TextView tvType) {
    // A local field count of 0 comes from the Impl because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvDes = tvDes;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In an adapter, pass the parent with attachToRoot false so the row keeps its XML size and the
    // list attaches it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied at inflate
    // time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ItemSceneBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, null, false, component);
  }

  public static ItemSceneBinding bind(@NonNull View view) {
    // Binds a row that was already inflated; the view must be the root of item_scene.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout item_scene.
    return (ItemSceneBinding)bind(component, view, R.layout.item_scene);
  }
}
