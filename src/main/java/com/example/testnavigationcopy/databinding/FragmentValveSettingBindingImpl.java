/*
 * Binds the valve-setting fragment layout to typed view fields. A static table gives each view id
 * a slot in a 21-entry array, the constructor hands those slots to the parent class's fields, and
 * the included toolbar layout is kept as a nested binding in slot 1. The class has no variables or
 * expressions of its own, so its dirty flags track only the toolbar binding and a full-invalidate
 * bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle their
 * own flags and then forward to the toolbar binding, so both bindings refresh together.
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
public class FragmentValveSettingBindingImpl extends FragmentValveSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 21 to match the count passed to mapBindings: slot 0 is the root, whose include of
        // the toolbar layout lands in slot 1, so the id table below starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {R.layout.toolbar_general});
        // Each put maps a view id to its slot in the bindings array, and mapBindings fills that
        // slot with the matching view; for example, the view with id btn_open_valve goes to slot
        // 14, which the constructor passes on as the open-valve button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmented_rb_enable_valve, 2);
        sViewsWithIds.put(R.id.rb_enable_valve_status, 3);
        sViewsWithIds.put(R.id.rb_disable_valve_status, 4);
        sViewsWithIds.put(R.id.appCompatTextView, 5);
        sViewsWithIds.put(R.id.tv_valve_status, 6);
        sViewsWithIds.put(R.id.til_driver_valve_type, 7);
        sViewsWithIds.put(R.id.atv_driver_valve_type, 8);
        sViewsWithIds.put(R.id.til_valve_open_enable, 9);
        sViewsWithIds.put(R.id.tit_valve_open_enable, 10);
        sViewsWithIds.put(R.id.til_valve_close_enable, 11);
        sViewsWithIds.put(R.id.tit_valve_close_enable, 12);
        sViewsWithIds.put(R.id.layout_buttons_valve, 13);
        sViewsWithIds.put(R.id.btn_open_valve, 14);
        sViewsWithIds.put(R.id.btn_close_valve, 15);
        sViewsWithIds.put(R.id.group_text_input_layout, 16);
        sViewsWithIds.put(R.id.iv_back_to_last_page, 17);
        sViewsWithIds.put(R.id.btn_update_valve_setting, 18);
        sViewsWithIds.put(R.id.layout_overlay_valve_setting, 19);
        sViewsWithIds.put(R.id.progressBar_valve_setting, 20);
    }

    public FragmentValveSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentValveSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single toolbar binding watched
        // as local field 0 in onFieldChange; the casts must follow the parent constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root view.
        this.contentLayoutValveSetting.setTag(null);
        // Registers the toolbar binding as local field 0, so its changes reach onFieldChange and
        // it is rebound in executeBindings.
        setContainedBinding(this.includedToolbarFrgValveSetting);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending toolbar bit 0x1 is dropped; the
                // toolbar is invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        includedToolbarFrgValveSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work counts too, so this stays true until both bindings have
        // executed.
        if (includedToolbarFrgValveSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, so the result is true for any input.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        includedToolbarFrgValveSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgValveSetting((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgValveSetting(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgValveSetting, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0x1; any other field id is ignored and
        // returns false.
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
            // Flags are cleared before the toolbar runs, so a change raised while it binds sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbarFrgValveSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarFrgValveSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
