/*
 * Concrete binding for the header row layout, whose root is a LinearLayout. No child view has an
 * id, so mapBindings fills only slot 0 and the private constructor keeps that root as its single
 * view. The dirty flags follow the same cycle as the other bindings: invalidateAll sets one bit
 * and requests a rebind, executeBindings clears it, and every access goes through this object's
 * monitor.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContorListTableHeaderRowBindingImpl extends ContorListTableHeaderRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContorListTableHeaderRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 leaves room only for slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContorListTableHeaderRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments follow because the parent declares no view fields.
        super(bindingComponent, root, 0);
        // The root has no id and is held privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag the root still carries from inflation.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view later.
        setRootTag(root);
        // Must stay the final constructor step so the first rebind runs on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single 0x1L flag; the all-ones start value is overwritten.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later, after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no local field id can arrive and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state, and no views are changed.
        synchronized (this) {
            // Nothing is bound here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
