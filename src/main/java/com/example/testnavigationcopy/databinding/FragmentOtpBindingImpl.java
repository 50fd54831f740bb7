/*
 * Resolves the verification-code binding's fields from a single walk of the inflated tree and
 * keeps an empty binding cycle. Slot 0 of the walk's result is the root, and every id in
 * sViewsWithIds lands in its mapped slot, which the private constructor casts into the parent's
 * fields. With nothing observed or bound, mDirtyFlags only uses bit 0x1: set by invalidateAll,
 * cleared by executeBindings, and read by hasPendingBindings.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 match the constructor's casts, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageHeaderTextView, 1);
        sViewsWithIds.put(R.id.et_verification_code, 2);
        sViewsWithIds.put(R.id.tv_error_validation_code_message, 3);
        sViewsWithIds.put(R.id.btn_login_to_app, 4);
        sViewsWithIds.put(R.id.btn_send_valid_code_again, 5);
        sViewsWithIds.put(R.id.tv_count_down, 6);
        sViewsWithIds.put(R.id.progressBar_opt, 7);
        sViewsWithIds.put(R.id.layout_overlay_opt, 8);
    }

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root and the eight mapped ids; an id absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // The root has an id and is the field contentLayoutOtp.
        this.contentLayoutOtp.setTag(null);
        // Tags the root with this binding, which DataBindingUtil.getBinding(root) later returns.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: all ones from the field initializer become 0x1 here, then 0 once
            // executeBindings runs, so pending bindings are reported only until the first rebind.
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled for a later frame, not run during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // With no observed fields no case can match, so every change returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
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
