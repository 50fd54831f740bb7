/*
 * Concrete binding for the general alert dialog, whose root is a ConstraintLayout. The public
 * constructor has mapBindings fill a six-slot array from the id table below, and the private
 * constructor casts each slot into the parent's fields. No variables or observed fields exist, so
 * the dirty flags only move between 0x1L after invalidateAll and 0 after executeBindings, always
 * under this object's monitor.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public class DialogAlertGeneralBindingImpl extends DialogAlertGeneralBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 match the constructor's casts, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot values run 1 to 5 and must match the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.iv_icon_alert_dialog, 1);
        sViewsWithIds.put(R.id.tv_title_alert_dialog, 2);
        sViewsWithIds.put(R.id.tv_message_dialog_alert, 3);
        sViewsWithIds.put(R.id.btn_confirm_dialog_alert, 4);
        sViewsWithIds.put(R.id.btn_cancel_dialog_alert, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAlertGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogAlertGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, so the cancel button from bindings[5] comes first and
        // the confirm button from bindings[4] second; both are AppCompatButtons, so swapping their
        // indexes would raise no cast error but would swap the two fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root has no id and is held privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag left on the root by inflation.
        this.mboundView0.setTag(null);
        // Records this binding on the dialog root so getBinding can find it later.
        setRootTag(root);
        // Comes last, so the rebind it requests runs on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single 0x1L flag, replacing the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        // Requested after the monitor is released; the base class runs executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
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
        // No field is observed, so this returns false and asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole rebind, since no view takes data from an expression.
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
