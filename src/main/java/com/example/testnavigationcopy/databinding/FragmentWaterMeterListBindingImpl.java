/*
 * Fills the water meter list binding from a real view tree and tracks whether a rebind is pending.
 * The constructor maps the tree into 15 slots and passes them to the parent in its field order. It
 * then links the included toolbar binding as a child and schedules a first pass. setVariable
 * stores nothing, and a binding pass only clears the dirty mask and forwards to the toolbar.
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.example.testnavigationcopy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;

public class FragmentWaterMeterListBindingImpl extends FragmentWaterMeterListBinding {

    /**
     * Declares the one included layout: inside slot 0, the root, a toolbar_general layout goes
     * into slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 matches the slot count given to mapBindings: root at 0, toolbar at 1, and the
        // id-mapped views at 2 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {com.example.testnavigationcopy.R.layout.toolbar_general});
        // Maps each view id to its slot in the array mapBindings returns. For example,
        // btn_add_meter lands in slot 9, which the private constructor then casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_back_to_last_page_water_meter_list, 2);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tv_intelligent_water_manager_app, 3);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.dataloggerTitle_textView, 4);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tv_data_logger_title, 5);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.dataloggerSerialTitle_textInput, 6);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tv_data_logger_serial, 7);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.contorsList_textView, 8);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.btn_add_meter, 9);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.btn_valve_setting, 10);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.scrollView2, 11);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.contorsList_tableLayout, 12);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.progressBar_data_logger_detail, 13);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.layout_overlay_data_logger_detail_frg, 14);
    }

    public FragmentWaterMeterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWaterMeterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, observed as local field 0; the
        // arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TableLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.contentLayoutDataLoggerDetail.setTag(null);
        // Links the toolbar binding as a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includedToolbarFrgDataLoggerDetail);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it later.
        setRootTag(root);
        // Called last, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the full-invalidate flag, and the toolbar
                // bit 0x1 is not needed here because the toolbar is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        includedToolbarFrgDataLoggerDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first; the toolbar decides only when that mask is
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbarFrgDataLoggerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner.
        includedToolbarFrgDataLoggerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id falls through to false, asking for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgDataLoggerDetail((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgDataLoggerDetail(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgDataLoggerDetail, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR keeps bit 0x2 if a full invalidate is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single toolbar field leaves the mask untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the toolbar runs, so a change raised during that run sets
            // a bit that stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbarFrgDataLoggerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarFrgDataLoggerDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
