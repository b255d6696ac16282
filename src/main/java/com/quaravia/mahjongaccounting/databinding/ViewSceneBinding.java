/*
 * Wraps the view_scene layout, whose whole content is a single RecyclerView. Since there is no
 * child lookup, bind only casts the root and can fail only on a null or wrongly typed root.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quaravia.mahjongaccounting.R;

public final class ViewSceneBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because the RecyclerView is the layout's top element.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewSceneBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below so the returned
    // binding holds the new view.
    View root = inflater.inflate(R.layout.view_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null succeeds, so without this check
    // a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewSceneBinding((RecyclerView) rootView, recyclerView);
  }
}
