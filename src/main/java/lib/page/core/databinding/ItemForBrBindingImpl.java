/*
 * Data-binding implementation whose only mapped view is its ConstraintLayout root. It accepts vm
 * and data variables, but they are only stored and never written into views. The constructor maps
 * the root, tags it and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * executeBindings later just clears the flags. Every read and write of mDirtyFlags is synchronized
 * on the instance.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.page.core.BR;

public class ItemForBrBindingImpl extends ItemForBrBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit mask of pending work, where zero means nothing to bind. The initial -1 is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ItemForBrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of one slot. With no includes and no ID map, only the root is
        // captured, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemForBrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which is why onFieldChange never
        // handles anything.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // The vm branch casts, so a non-ViewModel object throws ClassCastException, while data
        // accepts any object. Unknown IDs return false so the caller knows the variable is not
        // part of this layout.
        if (BR.vm == variableId) {
            setVm((androidx.lifecycle.ViewModel) variable);
        }
        else if (BR.data == variableId) {
            setData(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable androidx.lifecycle.ViewModel Vm) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setData(@Nullable java.lang.Object Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is touched; resetting the flags to zero is the whole effect of a rebind.
            mDirtyFlags = 0;
        }
    }
}
