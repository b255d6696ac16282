/*
 * Builds the binding for one grid cell from its view tree. The public constructor asks mapBindings
 * for a two-slot array, the root and tv_year. The private constructor hands tv_year to the base
 * class and keeps the root as a FrameLayout. The cell has no expressions, so the rebind methods
 * only set, test and clear mDirtyFlags under the instance lock.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

/**
 * item_account_year_select has no binding expressions: slot 0 is the root (tagged layout/item_account_year_select_0) and
 * slots 1 to 1 are the views with ids, in the order they stand in the layout.
 */
public class ItemAccountYearSelectBindingImpl extends ItemAccountYearSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id view, so it takes slot 1. A second id would need slot 2 and an array size of
        // 3 in the constructor.
        sViewsWithIds.put(R.id.tv_year, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemAccountYearSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root at slot 0 plus the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * With one view there is no reordering: bindings[1] goes straight to tvYear, and the cast
     * throws if tv_year stops being a TextView.
     */
    private ItemAccountYearSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor (fields by name), not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Unlike the other layouts here, this cell's root is a FrameLayout; the cast throws if
        // that changes.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used, before setRootTag records this binding on
        // the cell root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so a queued rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole cell, since there are no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The cell layout declares no variables, so the id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so this just clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins as all ones and becomes 0x1 through the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
