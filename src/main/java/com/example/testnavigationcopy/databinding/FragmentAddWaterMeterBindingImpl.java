/*
 * Concrete binding for fragment_add_water_meter that finds the root and twelve id-bearing views in
 * one pass and hands them to the base constructor. It declares no variables and observes no
 * fields. Its rebind cycle only moves the dirty flag: the constructor marks it dirty, a scheduled
 * executeBindings clears it, and hasPendingBindings reports the state in between.
 */
package com.example.testnavigationcopy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.R;

public class FragmentAddWaterMeterBindingImpl extends FragmentAddWaterMeterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the twelve ids take slots 1 to 12 and the array size is 13. For example,
        // R.id.back_button maps to 5, and bindings[5] becomes backButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_button, 1);
        sViewsWithIds.put(R.id.profileName_textView, 2);
        sViewsWithIds.put(R.id.imageView5, 3);
        sViewsWithIds.put(R.id.tv_intelligent_water_manager_app, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.dataloggerTitle_textView, 6);
        sViewsWithIds.put(R.id.dataloggerSerialTitle_textView, 7);
        sViewsWithIds.put(R.id.dataloggerTitleSelf_TextView, 8);
        sViewsWithIds.put(R.id.dataloggerSerial_textView, 9);
        sViewsWithIds.put(R.id.contorKind_textView, 10);
        sViewsWithIds.put(R.id.mechanicalKind_imageButton, 11);
        sViewsWithIds.put(R.id.digitalKind_imageButton, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddWaterMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddWaterMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields. Each slot is cast to the type its field declares,
        // so a view whose type differs from the cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view, so later
        // lookups on that view find it.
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
        // Accepts any variable id and value without storing them, and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so executing only clears the pending state that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
