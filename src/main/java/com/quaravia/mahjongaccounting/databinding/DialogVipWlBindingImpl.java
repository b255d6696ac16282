/*
 * Concrete binding for dialog_vip_wl. Its public constructor maps the inflated tree into a
 * seven-slot array, with slot 0 for the root FrameLayout and slots 1 to 6 for the views listed in
 * sViewsWithIds, then passes those slots to the base constructor. The page and view-model setters
 * only store their values, and executeBindings only clears the dirty flags, so a rebind writes
 * nothing to any view. Every read and write of mDirtyFlags happens under this object's monitor.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.R;

public class DialogVipWlBindingImpl extends DialogVipWlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the bindings array. For example, R.id.tv_close goes to slot
        // 6, which the private constructor passes as tvClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_rv, 1);
        sViewsWithIds.put(R.id.tv_count_down, 2);
        sViewsWithIds.put(R.id.tv_good_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_pay, 5);
        sViewsWithIds.put(R.id.tv_close, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogVipWlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVipWlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then tags root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a non-zero flag makes hasPendingBindings report true until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any variable ID other than these two returns false and leaves both variables untouched.
        if (8 == variableId) {
            setPage((com.quaravia.mahjongaccounting.fragment.Tab1VipFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.quaravia.mahjongaccounting.vm.VipVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quaravia.mahjongaccounting.fragment.Tab1VipFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.quaravia.mahjongaccounting.vm.VipVm ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
