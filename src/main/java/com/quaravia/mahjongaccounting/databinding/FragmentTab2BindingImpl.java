/*
 * Concrete binding for fragment_tab_2 whose one expression sets the visibility of the flNew
 * FrameLayout from OptionUtil.isEnabled(). The constructor fills a slot array from view ids, hands
 * the views to FragmentTab2Binding, stores itself on the root and calls invalidateAll.
 * invalidateAll sets dirty bit 0 and schedules executeBindings. executeBindings takes and clears
 * the flags under the lock and applies the visibility only when bit 0 was set.
 */
package com.quaravia.mahjongaccounting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.util.OptionUtil;
import com.quaravia.mahjongaccounting.R;

import adapter.ViewBindingAdapter;

public class FragmentTab2BindingImpl extends FragmentTab2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // flNew has no entry here; mapBindings places it in slot 1 through its binding tag. The 9
        // slots are therefore the root, flNew and the seven id views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_gif2, 3);
        sViewsWithIds.put(R.id.iv_gif1, 4);
        sViewsWithIds.put(R.id.iv_1, 5);
        sViewsWithIds.put(R.id.iv_2, 6);
        sViewsWithIds.put(R.id.iv_new_close, 7);
        sViewsWithIds.put(R.id.tv_count_down, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentTab2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTab2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the tags mapBindings read on flNew and, two lines down, on the root.
        this.flNew.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags inside the lock, so an invalidateAll racing with this
            // call leaves its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No observable field is tracked, so bit 0 comes only from invalidateAll or the all-ones
        // start. A later change in OptionUtil.isEnabled() reaches flNew only after another
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setVisible(this.flNew, OptionUtil.isEnabled());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
