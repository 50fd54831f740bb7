/*
 * Concrete binding for fragment_data_logger_date_time_setting. One mapBindings pass fills a
 * 25-slot array with the root, the included toolbar binding and 23 id-bearing views, and the
 * constructor casts each slot into its field. The included ToolbarGeneralBinding is treated as
 * part of this binding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on it too, and a change it reports marks this binding dirty. No variables are declared,
 * so executing only clears flags and runs the toolbar's own bindings.
 */
package com.example.testnavigationcopy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;
import com.example.testnavigationcopy.R;

public class FragmentDataLoggerDateTimeSettingBindingImpl extends FragmentDataLoggerDateTimeSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the bindings array. setIncludes records that the root (slot 0)
        // contains the toolbar_general layout, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {R.layout.toolbar_general});
        // Ids map to slots 2 to 24, after the root at 0 and the toolbar at 1. For example,
        // R.id.btn_update_date_time maps to 22, and bindings[22] becomes btnUpdateDateTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_to_last_page, 2);
        sViewsWithIds.put(R.id.linearLayoutCompat, 3);
        sViewsWithIds.put(R.id.til_ntp_server_address, 4);
        sViewsWithIds.put(R.id.act_ntp_server_address, 5);
        sViewsWithIds.put(R.id.til_time_zone, 6);
        sViewsWithIds.put(R.id.tie_time_zone, 7);
        sViewsWithIds.put(R.id.switch_summer_time_enable, 8);
        sViewsWithIds.put(R.id.til_rtc_calibration, 9);
        sViewsWithIds.put(R.id.tie_rtc_calibration, 10);
        sViewsWithIds.put(R.id.til_calender_type, 11);
        sViewsWithIds.put(R.id.tie_calender_type, 12);
        sViewsWithIds.put(R.id.tv_data_logger_now_time_title, 13);
        sViewsWithIds.put(R.id.tv_data_logger_time_title, 14);
        sViewsWithIds.put(R.id.tv_data_logger_time_value, 15);
        sViewsWithIds.put(R.id.tv_data_logger_persian_date_title, 16);
        sViewsWithIds.put(R.id.tv_data_logger_persian_date_value, 17);
        sViewsWithIds.put(R.id.tv_data_logger_grg_date_1_title, 18);
        sViewsWithIds.put(R.id.tv_data_logger_grg_date_1_value, 19);
        sViewsWithIds.put(R.id.tv_data_logger_grg_date_2_title, 20);
        sViewsWithIds.put(R.id.tv_data_logger_grg_date_2_value, 21);
        sViewsWithIds.put(R.id.btn_update_date_time, 22);
        sViewsWithIds.put(R.id.layout_overlay_data_logger_date_time_frg, 23);
        sViewsWithIds.put(R.id.progressBar_data_logger_date_time_frg, 24);
    }
    /**
     * All bits are set at first, so the binding reads as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDataLoggerDateTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentDataLoggerDateTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable local field, slot 0, which onFieldChange treats as the toolbar
        // binding. bindings[0] is the root ConstraintLayout, and bindings[1] is the toolbar
        // binding rather than a view.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.contentLayoutDataLoggerDateTimeFrg.setTag(null);
        // Makes this binding the container of the toolbar binding, which ties the toolbar's
        // rebinding to this one.
        setContainedBinding(this.includedToolbarFrgSetDateTime);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is left for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The invalidation cascades, so the toolbar's pending state is reset along with this one.
        includedToolbarFrgSetDateTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear. For example, flags of 0 with a dirty toolbar still return true.
        if (includedToolbarFrgSetDateTime.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding follows the same lifecycle as this one.
        includedToolbarFrgSetDateTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other slot id falls through to false,
                // which requests no rebind.
                return onChangeIncludedToolbarFrgSetDateTime((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgSetDateTime(ToolbarGeneralBinding IncludedToolbarFrgSetDateTime, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case BR._all: {
                synchronized(this) {
                        // ORs in bit 0x1, so a pending full-invalidation bit 0x2 is kept; for
                        // example, flags 0x2 become 0x3. Returning true tells the base class a
                        // rebind is needed.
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
            // Flags are cleared under the lock before any work starts. A change that arrives
            // during execution therefore sets new bits that survive for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, because it is a contained
        // binding.
        executeBindingsOn(includedToolbarFrgSetDateTime);
    }
}
