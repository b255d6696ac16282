/*
 * Gives typed access to the ten views of the fragment_today_fate layout: a BaseTitleLayout, three
 * EditText fields and six TextViews. inflate builds the tree from R.layout.fragment_today_fate and
 * passes its root to bind. bind checks the children in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravia.mahjongaccounting.R;
import com.quaravia.mahjongaccounting.view.BaseTitleLayout;

public final class FragmentTodayFateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final EditText etDpTime;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSx;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDpDate;

  @NonNull
  public final TextView tvNan;

  @NonNull
  public final TextView tvNv;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Only bind calls this, after every view has been found, so each field is non-null for the
   * binding's lifetime.
   */
  private FragmentTodayFateBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull EditText etDpTime, @NonNull EditText etName,
      @NonNull EditText etSx, @NonNull TextView tvBirth, @NonNull TextView tvCommit,
      @NonNull TextView tvDpDate, @NonNull TextView tvNan, @NonNull TextView tvNv,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.etDpTime = etDpTime;
    this.etName = etName;
    this.etSx = etSx;
    this.tvBirth = tvBirth;
    this.tvCommit = tvCommit;
    this.tvDpDate = tvDpDate;
    this.tvNan = tvNan;
    this.tvNv = tvNv;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayFateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. When attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_fate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayFateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to one error path. Because id is set
    // before each search, it names the view that stopped the walk.
    missingId: {
      id = R.id.base_title;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but a different class throws
      // ClassCastException here.
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.et_dp_time;
      EditText etDpTime = ViewBindings.findChildViewById(rootView, id);
      if (etDpTime == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sx;
      EditText etSx = ViewBindings.findChildViewById(rootView, id);
      if (etSx == null) {
        break missingId;
      }

      // Lookup order matches the constructor arguments. For example, with tv_birth and tv_nv both
      // absent, only tv_birth is reported, since the walk stops at the first gap.
      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_dp_date;
      TextView tvDpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDpDate == null) {
        break missingId;
      }

      id = R.id.tv_nan;
      TextView tvNan = ViewBindings.findChildViewById(rootView, id);
      if (tvNan == null) {
        break missingId;
      }

      id = R.id.tv_nv;
      TextView tvNv = ViewBindings.findChildViewById(rootView, id);
      if (tvNv == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FragmentTodayFateBinding((FrameLayout) rootView, baseTitle, etDpTime, etName,
          etSx, tvBirth, tvCommit, tvDpDate, tvNan, tvNv, tvTitle1);
    }
    // getResourceName turns the id into a package:id/name string for the message. For example, the
    // message ends in id/et_sx when that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
