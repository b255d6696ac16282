/*
 * Gives code typed access to the notes dialog's EditText and save TextView, so callers do not need
 * findViewById. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.dialog_account_notes. That call returns DialogAccountNotesBindingImpl typed as this
 * class. The subclass maps the inflated tree once and hands the two views to the constructor here,
 * which is the only place the final view fields are set.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

/**
 * Data-binding base for dialog_account_notes, the notes dialog of a bill row: the notes field and
 * the save button. No layout variables; DialogAccountNotesBindingImpl fills the view fields from
 * the views it finds by id.
 */
public abstract class DialogAccountNotesBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it names the same view for the binding's whole life;
   * text entered there lives in the view itself, not in the binding.
   */
  @NonNull
  public final EditText etNotes;

  @NonNull
  public final TextView tvSave;

  /**
   * The Impl passes etNotes from slot 1 and tvSave from slot 2, which matches the layout order
   * because the names also sort that way.
   */
  public DialogAccountNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNotes, TextView tvSave) {
    // The Impl passes 0 for the local field count because no observable fields are tracked, so no
    // listeners are allocated.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNotes = etNotes;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogAccountNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the eventual parent with attachToRoot false to keep the root's XML layout_ attributes
    // without adding the view to that parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccountNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params, so the root's layout_width and
    // layout_height from the XML are not applied at inflate time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks DialogAccountNotesBindingImpl through the app's DataBinderMapperImpl.
    return ViewDataBinding.<DialogAccountNotesBinding>inflateInternal(inflater, R.layout.dialog_account_notes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAccountNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountNotesBinding>inflateInternal(inflater, R.layout.dialog_account_notes, null, false, component);
  }

  public static DialogAccountNotesBinding bind(@NonNull View view) {
    // Use this for a view tree that already exists rather than inflating a new one; it goes
    // through the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout dialog_account_notes.
    return (DialogAccountNotesBinding)bind(component, view, R.layout.dialog_account_notes);
  }
}
