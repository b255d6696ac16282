/*
 * Binds the view_scene_tab layout: a LinearLayout root holding two TextViews, tv_tab_1 and
 * tv_tab_2. inflate creates the view tree and calls bind. bind looks up both tabs in order and
 * returns the holder only if each exists, otherwise it throws NullPointerException naming the
 * missing id.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;

public final class ViewSceneTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  private ViewSceneTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView below attaches the root when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_scene_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneTabBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_tab_1;
      // Checked first, so when both tabs are absent the message reports tv_tab_1.
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ViewSceneTabBinding((LinearLayout) rootView, tvTab1, tvTab2);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
