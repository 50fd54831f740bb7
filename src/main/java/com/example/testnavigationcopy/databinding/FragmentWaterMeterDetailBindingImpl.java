/*
 * Builds the water-meter detail binding from an already inflated view tree. A static table gives
 * each view id a slot in a 41-entry array, mapBindings fills the array in one walk of the tree,
 * and the private constructor hands each slot to the matching parent field. Slot 0 is the root
 * layout and slot 1 is the nested toolbar binding, the only object whose changes this class
 * observes. Its own state is a single dirty-flag word; invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to the toolbar binding so the two stay in step.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.BR;
import com.example.testnavigationcopy.R;

@SuppressWarnings("unchecked")
public class FragmentWaterMeterDetailBindingImpl extends FragmentWaterMeterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 41 covers slot 0 for the root, slot 1 for the included toolbar and slots 2 to 40 for the
        // ids below; it must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {R.layout.toolbar_general});
        // Each til id is followed by its paired tie id in the next slot, e.g.
        // til_leak_flow_threshold at 15 and tie_leak_flow_threshold at 16; the constructor relies
        // on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_to_last_page_frg_wm_edit, 2);
        sViewsWithIds.put(R.id.til_water_meter_type, 3);
        sViewsWithIds.put(R.id.tie_water_meter_type, 4);
        sViewsWithIds.put(R.id.iv_edit_water_meter_edit, 5);
        sViewsWithIds.put(R.id.til_water_meter_serial, 6);
        sViewsWithIds.put(R.id.tie_water_meter_serial, 7);
        sViewsWithIds.put(R.id.btn_add_meter, 8);
        sViewsWithIds.put(R.id.til_frozen_threshold, 9);
        sViewsWithIds.put(R.id.tie_frozen_threshold, 10);
        sViewsWithIds.put(R.id.til_optical_prob_limit, 11);
        sViewsWithIds.put(R.id.tie_optical_prob_limit, 12);
        sViewsWithIds.put(R.id.til_burst_flow_threshold, 13);
        sViewsWithIds.put(R.id.tie_burst_flow_threshold, 14);
        sViewsWithIds.put(R.id.til_leak_flow_threshold, 15);
        sViewsWithIds.put(R.id.tie_leak_flow_threshold, 16);
        sViewsWithIds.put(R.id.til_leak_burst_detection_total_period, 17);
        sViewsWithIds.put(R.id.tie_leak_burst_detection_total_period, 18);
        sViewsWithIds.put(R.id.til_leak_burst_continuous_detection_time_threshold, 19);
        sViewsWithIds.put(R.id.tie_leak_burst_continuous_detection_time_threshold, 20);
        sViewsWithIds.put(R.id.til_leak_burst_discontinuous_detection_time_threshold, 21);
        sViewsWithIds.put(R.id.tie_leak_burst_discontinuous_detection_time_threshold, 22);
        sViewsWithIds.put(R.id.til_burst_flow_hysteresis, 23);
        sViewsWithIds.put(R.id.tie_burst_flow_hysteresis, 24);
        sViewsWithIds.put(R.id.til_displacement_threshold, 25);
        sViewsWithIds.put(R.id.tie_displacement_threshold, 26);
        sViewsWithIds.put(R.id.til_reverse_flow_threshold, 27);
        sViewsWithIds.put(R.id.tie_reverse_flow_threshold, 28);
        sViewsWithIds.put(R.id.til_pulse_counter_ratio, 29);
        sViewsWithIds.put(R.id.tie_pulse_counter_ratio, 30);
        sViewsWithIds.put(R.id.til_primary_usage, 31);
        sViewsWithIds.put(R.id.tie_primary_usage, 32);
        sViewsWithIds.put(R.id.til_usage_save_threshold, 33);
        sViewsWithIds.put(R.id.tie_usage_save_threshold, 34);
        sViewsWithIds.put(R.id.til_battery_life_threshold, 35);
        sViewsWithIds.put(R.id.tie_battery_life_threshold, 36);
        sViewsWithIds.put(R.id.group_text_input_layout_water_meter_detail, 37);
        sViewsWithIds.put(R.id.btn_update_water_meter, 38);
        sViewsWithIds.put(R.id.progressBar_water_meter_detail_digital, 39);
        sViewsWithIds.put(R.id.layout_overlay_water_meter_detail_digital, 40);
    }

    public FragmentWaterMeterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array; the public constructor does nothing but compute it
        // before the private one runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentWaterMeterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: tieBatteryLifeThreshold,
        // for example, is the tenth view argument and reads slot 36, where
        // tie_battery_life_threshold was put. A wrong index here would hand over the wrong view or
        // throw a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ProgressBar) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root view.
        this.contentLayoutWaterMeterDetailDigital.setTag(null);
        // Makes the toolbar binding local field 0, which is why the super call passes a field
        // count of 1.
        setContainedBinding(this.includedToolbarFrgWaterMeterDetailDigital);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2 and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, which no other method sets; the toolbar bit is
                // not kept because the toolbar is invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        includedToolbarFrgWaterMeterDetailDigital.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the toolbar has some, even if this binding's own flags
        // are 0.
        if (includedToolbarFrgWaterMeterDetailDigital.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored, so the result is true for any
        // input.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        includedToolbarFrgWaterMeterDetailDigital.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgWaterMeterDetailDigital((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgWaterMeterDetailDigital(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgWaterMeterDetailDigital, int fieldId) {
        // A change of the whole toolbar binding sets bit 0x1 and returns true, so the base class
        // schedules a rebind; a single-field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the toolbar executes, so a change it raises meanwhile sets a
            // fresh bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbarFrgWaterMeterDetailDigital);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarFrgWaterMeterDetailDigital
        flag 1 (0x2L): null
    flag mapping end*/
}
