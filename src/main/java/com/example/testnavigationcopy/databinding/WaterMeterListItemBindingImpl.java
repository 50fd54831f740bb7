/*
 * Binds a list-item layout whose root is a CardView holding seven child views (two image views and
 * five text views) found by id. The layout binds no variables, so the only binding state is a
 * dirty flag: the constructor marks it dirty and asks for a rebind, and executeBindings just
 * clears it. Views are handed to the superclass once, at construction, and reached through its
 * fields afterwards.
 */
package com.example.testnavigationcopy.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.R;

public class WaterMeterListItemBindingImpl extends WaterMeterListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the seven ids fill slots 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_show_water_meter_detail_item, 1);
        sViewsWithIds.put(R.id.iv_remove_water_meter_item, 2);
        sViewsWithIds.put(R.id.tv_water_meter_item_number, 3);
        sViewsWithIds.put(R.id.tv_water_meter_serial_title_item, 4);
        sViewsWithIds.put(R.id.tv_water_meter_serial_value_item, 5);
        sViewsWithIds.put(R.id.tv_water_meter_type_title_item, 6);
        sViewsWithIds.put(R.id.tv_water_meter_type_value_item, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public WaterMeterListItemBindingImpl(
            @Nullable
                    androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull
                    android.view.View root) {
        // The array has 8 slots: the root in slot 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WaterMeterListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                                          @NonNull
                                                  java.lang.Object[] bindings) {
        // Each slot is cast to the widget type the superclass constructor expects and passed in
        // that constructor's parameter order, so slot 2 comes before slot 1; a mismatch between a
        // view's real type and its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared here and then replaced by the binding's own tag through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting from all bits set, this narrows the pending state to the single flag
                // this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is ignored, and true is reported for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs writing to the views, so binding only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
