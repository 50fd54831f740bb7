/*
 * Maps the inflated total usage correction tree onto the parent's fields and keeps the included
 * toolbar binding in step with this one. A static table gives each id'd view a slot index;
 * mapBindings walks the tree once to fill a 27-slot array, and the private constructor casts those
 * slots into the parent's fields. The only observable it watches is the toolbar binding at local
 * field 0. A change there sets a dirty bit, and executeBindings clears the bits and runs the
 * toolbar's pending bindings. All dirty-flag reads and writes happen under the object's lock.
 */
package com.example.testnavigationcopy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;
import com.example.testnavigationcopy.R;

public class FragmentTotalUsageCorrectionBindingImpl extends FragmentTotalUsageCorrectionBinding {

    /**
     * Records that the root, slot 0, contains one include of toolbar_general whose binding goes
     * into slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots: slot 0 for the root, slot 1 for the toolbar and slots 2 to 26 for the 25 ids
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The three arrays are parallel, each entry giving the included layout's name, its slot
        // and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {R.layout.toolbar_general});
        // Maps each view id to its slot; any id not listed here gets no slot and cannot be reached
        // through the binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_to_last_page_total_usage_correction_frg, 2);
        sViewsWithIds.put(R.id.layout_get_water_meter_usage, 3);
        sViewsWithIds.put(R.id.tv_read_current_usage_title, 4);
        sViewsWithIds.put(R.id.layout_show_current_usage, 5);
        sViewsWithIds.put(R.id.til_show_current_usage, 6);
        sViewsWithIds.put(R.id.tie_show_current_usage, 7);
        sViewsWithIds.put(R.id.til_water_meter_mechanic_serial, 8);
        sViewsWithIds.put(R.id.tie_water_meter_mechanic_serial, 9);
        sViewsWithIds.put(R.id.btn_get_water_meter_counter_from_dcu, 10);
        sViewsWithIds.put(R.id.rg_show_difference_dcu_and_water_meter_count, 11);
        sViewsWithIds.put(R.id.rb_has_not_difference_between_water_meter_and_dcu, 12);
        sViewsWithIds.put(R.id.rb_has_difference_between_water_meter_and_dcu, 13);
        sViewsWithIds.put(R.id.layout_calculate_water_meter_usage, 14);
        sViewsWithIds.put(R.id.tv_write_new_usage_title, 15);
        sViewsWithIds.put(R.id.til_water_meter_arrow, 16);
        sViewsWithIds.put(R.id.tie_water_meter_counter, 17);
        sViewsWithIds.put(R.id.et_tenth_water_meter_number, 18);
        sViewsWithIds.put(R.id.appCompatTextView2, 19);
        sViewsWithIds.put(R.id.et_hundredth_water_meter_number, 20);
        sViewsWithIds.put(R.id.appCompatTextView3, 21);
        sViewsWithIds.put(R.id.et_thousandth_water_meter_number, 22);
        sViewsWithIds.put(R.id.btn_set_new_water_meter_counter, 23);
        sViewsWithIds.put(R.id.tv_close_valve_alarm, 24);
        sViewsWithIds.put(R.id.layout_overlay_current_usage_correction_frg, 25);
        sViewsWithIds.put(R.id.progressBar_current_usage_correction_frg, 26);
    }

    public FragmentTotalUsageCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed to mapBindings must equal the slot count used for sIncludes, or the
        // highest slot index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTotalUsageCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the toolbar at localFieldId 0; the casts
        // must follow the parent constructor's parameter order, e.g. slot 0 becomes
        // contentLayoutCurrentUsageCorrectionFrg and slot 1 the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the marker tag that let the mapping find the root; setRootTag then stores this
        // binding on the root so a later bind on the same view can find it.
        this.contentLayoutCurrentUsageCorrectionFrg.setTag(null);
        // Registers the toolbar as a child binding so it takes part in this binding's rebind
        // passes.
        setContainedBinding(this.includedToolbarFrgTotalUsageCorrection);
        this.setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 from the mapping; no branch of executeBindings reads it, so its
                // only effect is to make hasPendingBindings return true until a pass runs.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        includedToolbarFrgTotalUsageCorrection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the toolbar is then queried outside it,
            // and either one being dirty means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbarFrgTotalUsageCorrection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbarFrgTotalUsageCorrection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists because the constructor reserved a single observable slot;
        // any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgTotalUsageCorrection((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgTotalUsageCorrection(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgTotalUsageCorrection, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the toolbar sets flag 0x1 and requests a rebind; a
            // change to any other field id returns false and is ignored here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass so both update in the same frame.
        executeBindingsOn(includedToolbarFrgTotalUsageCorrection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarFrgTotalUsageCorrection
        flag 1 (0x2L): null
    flag mapping end*/
}
