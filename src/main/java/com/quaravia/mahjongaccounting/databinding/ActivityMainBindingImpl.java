/*
 * Builds ActivityMainBinding from an inflated root. mapBindings walks the view tree once: it puts
 * the root at index 0 and each view whose id is in sViewsWithIds at its mapped index. The
 * constructor then casts those entries into the typed fields. Since nothing is bound, mDirtyFlags
 * only records whether a rebind was asked for, and executeBindings resets it.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

/**
 * activity_main has no binding expressions: slot 0 is the root (tagged layout/activity_main_0) and
 * slots 1 to 2 are the views with ids, in the order they stand in the layout.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so nothing nested is mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 1);
        sViewsWithIds.put(R.id.fl_take_photo, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at slot 0 plus the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor (fields by name), not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (StableFragmentTabHost) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that marked the root. setRootTag then stores this binding on the root
        // view, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags go from all ones, the field's start value set before the constructor body
        // runs, to 1; the scheduled pass then brings them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this binding's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables to set: every id is answered true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so this just clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
