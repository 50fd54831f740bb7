/*
 * Builds FragmentDataloggerEditBinding from an inflated root whose hierarchy holds one included
 * toolbar layout and 31 id'd views. mapBindings fills a 33-slot array, creating the toolbar's own
 * ToolbarGeneralBinding for slot 1, and the constructor casts every slot into the base class's
 * fields. The toolbar binding is a child tied to this one: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to it. Its change reports arrive as local
 * field 0 and set dirty bit 0x1, while bit 0x2 marks a full invalidation. executeBindings clears
 * both bits and then runs the toolbar's own pending bindings.
 */
package com.example.testnavigationcopy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;

public class FragmentDataloggerEditBindingImpl extends FragmentDataloggerEditBinding {

    /**
     * Non-null here, unlike in layouts without include tags. It tells mapBindings where the
     * toolbar include sits.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds 31 entries for slots 2 to 32; slot 1 is left to the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots: index 0 is the root, 1 is the included toolbar, and 2 to 32 are the views with
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include sits directly under the root (slot 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {com.example.testnavigationcopy.R.layout.toolbar_general});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_back_to_last_page, 2);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.LinearLayout, 3);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_dataloggerTitle, 4);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_dataloggerTitle, 5);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_dataloggerSerial, 6);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_dataloggerSerial, 7);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_dataloggerProductType, 8);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_dataloggerProductType, 9);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_dataloggerHardwareVersion, 10);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_dataloggerHardwareVersion, 11);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_dataloggerSoftwareVersion, 12);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_dataloggerSoftwareVersion, 13);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.protocol_inputLayout, 14);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.protocol_dropDownMenu, 15);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.dataloggerIP_inputLayout, 16);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.dataloggerIP_dropDownMenu, 17);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.apn_inputLayout, 18);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.apn_dropDownMenu, 19);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_datalogger_send_data_to_server_time, 20);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_datalogger_send_data_to_server_time, 21);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_datalogger_check_request, 22);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_datalogger_check_request, 23);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_dataloggerCheckMeterAlarm, 24);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_dataloggerCheckMeterAlarm, 25);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_secondaryUsers, 26);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_secondaryUsers, 27);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.layout_buttons, 28);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.btn_update_dataLogger, 29);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.btn_water_meter_list, 30);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.progressBar_add_data_logger_frg, 31);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.layout_overlay_add_data_logger_frg, 32);
    }

    public FragmentDataloggerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 33 must match the IncludedLayouts size above and exceed the highest
        // slot the constructor reads, which is 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentDataloggerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar binding (local field id 0). The casts follow the base
        // constructor's order; LinearLayout is qualified because a field of that name shadows it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            );
        // The root has an id and is the field contentLayoutAddDataLoggerFrg.
        this.contentLayoutAddDataLoggerFrg.setTag(null);
        // Makes the toolbar binding a contained child of this one, so its rebind requests are
        // handled through this binding.
        setContainedBinding(this.includedToolbarFrgAddDataLogger);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the full-invalidation flag and also invalidates the toolbar, so both have pending
        // work from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the OR in
        // onChangeIncludedToolbarFrgAddDataLogger and the clear in executeBindings.
        synchronized(this) {
                // 0x2 is the "all" flag and 0x1 the toolbar-changed flag.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately. Without this
        // call, its bindings would not run again.
        includedToolbarFrgAddDataLogger.invalidateAll();
        // Schedules a rebind after the flag is set, so the scheduled pass sees 0x2.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: if this binding's own flags are 0 but the toolbar is dirty, the method returns
        // true, because executeBindings here also runs the toolbar's bindings.
        if (includedToolbarFrgAddDataLogger.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows the same lifecycle
        // as this binding.
        includedToolbarFrgAddDataLogger.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked. Any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgAddDataLogger((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-object change of the toolbar, and that true result leads to a
     * rebind.
     */
    private boolean onChangeIncludedToolbarFrgAddDataLogger(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgAddDataLogger, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR keeps the other bits: with 0x2 pending, the flags become 0x3, and
                    // with nothing pending they become 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single named field is ignored, because nothing in this layout reads
        // toolbar fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before the child pass, so a change reported during that
        // pass sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, in the same pass. The toolbar does nothing if
        // it has none pending.
        executeBindingsOn(includedToolbarFrgAddDataLogger);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarFrgAddDataLogger
        flag 1 (0x2L): null
    flag mapping end*/
}
