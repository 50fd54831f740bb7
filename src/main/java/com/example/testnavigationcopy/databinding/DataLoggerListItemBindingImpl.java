/*
 * Concrete binding for one data logger list item whose root is a CardView. The public constructor
 * has mapBindings walk the item once and fill a ten-slot array from the id table below. The
 * private constructor then casts each slot to the type the parent constructor expects. No
 * variables or observed fields exist, so the dirty flags only move between 0x1L after
 * invalidateAll and 0 after executeBindings, always under this object's monitor.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public class DataLoggerListItemBindingImpl extends DataLoggerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 match the constructor's casts, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot; the slots run 1 to 9 in layout order, and the
        // constructor reads them in parameter order.
        sViewsWithIds.put(R.id.iv_item_count, 1);
        sViewsWithIds.put(R.id.tv_title_item, 2);
        sViewsWithIds.put(R.id.iv_show_data_logger_detail, 3);
        sViewsWithIds.put(R.id.tv_serial_value_item, 4);
        sViewsWithIds.put(R.id.tv_type_value_item, 5);
        sViewsWithIds.put(R.id.tv_soft_serial_value_item, 6);
        sViewsWithIds.put(R.id.tv_hard_serial_value_item, 7);
        sViewsWithIds.put(R.id.tv_water_meter_count_value, 8);
        sViewsWithIds.put(R.id.linear_lay_dcu_document_install, 9);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DataLoggerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the CardView root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DataLoggerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order decides the pairing, so bindings[1] comes first and bindings[9] third;
        // for example tvHardSerialValueItem is the fourth view parameter and receives bindings[7],
        // the tv_hard_serial_value_item view. The seven TextView slots would not fail a cast if
        // swapped, so a wrong index only shows up as the wrong text in the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        // The root has no id and is held privately.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears any tag the root still carries from inflation.
        this.mboundView0.setTag(null);
        // Stores this binding on the CardView root so getBinding can return it from the view
        // later.
        setRootTag(root);
        // Comes after every field is assigned, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit, replacing the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        // Called once the monitor is released; executeBindings runs later from the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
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
        // No field is observed, so the result is false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags completes the rebind, since no view depends on any data.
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
