/*
 * Binds the update-firmware fragment layout by resolving its views into an indexed array, passing
 * them by position to the parent class's fields, and nesting a toolbar_general binding whose
 * changes and rebinds it forwards. The layout has no binding expressions of its own, so a rebind
 * only clears its dirty bits and runs the toolbar's pending bindings. The update variable is
 * stored, but nothing here reads it. mDirtyFlags starts with every bit set, so hasPendingBindings
 * reports true until the first executeBindings pass clears it.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;
import com.example.testnavigationcopy.R;

public class FragmentUpdateFirmwareBindingImpl extends FragmentUpdateFirmwareBinding {

    /**
     * Sized 15 to match the bindings array that mapBindings fills; it records which slots hold
     * nested layout bindings instead of plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        // The root view at slot 0 contains one include of toolbar_general, and that include's
        // binding is stored at slot 1 and later cast to ToolbarGeneralBinding.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {R.layout.toolbar_general});
        // Views that carry an id but no binding expression are found by id and placed in slots 2
        // to 14; slots 0 and 1 come from the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_guide_update_frameware_fragment, 2);
        sViewsWithIds.put(R.id.tv_choose_production_frg_update_firmware, 3);
        sViewsWithIds.put(R.id.til_choose_production_frg_update_firmware, 4);
        sViewsWithIds.put(R.id.atv_production_frg_update_firmware, 5);
        sViewsWithIds.put(R.id.tv_choose_update_file_title, 6);
        sViewsWithIds.put(R.id.rg_choose_file_frg_update_frameware, 7);
        sViewsWithIds.put(R.id.rb_choose_file_storage_frg_update_frameware, 8);
        sViewsWithIds.put(R.id.rb_choose_file_server_frg_update_frameware, 9);
        sViewsWithIds.put(R.id.tv_get_file_from_server, 10);
        sViewsWithIds.put(R.id.tv_show_update_file_name, 11);
        sViewsWithIds.put(R.id.btn_update_dataLogger_update_frg, 12);
        sViewsWithIds.put(R.id.layout_overlay_update_firmware, 13);
        sViewsWithIds.put(R.id.progressBar_update_firmware, 14);
    }

    public FragmentUpdateFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15 resolved objects that the
        // private constructor then hands on by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for watching the included toolbar binding, and
        // onFieldChange case 0 relies on that slot. The casts are positional, so each index must
        // line up with the matching parent parameter.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the marker tag that the layout placed on this view, so the view's tag is free for
        // other code.
        this.contentLayoutUpdateFirmware.setTag(null);
        // Registers the toolbar as a child binding so that its changes reach onFieldChange through
        // local field 0.
        setContainedBinding(this.includedToolbarFrgUpdateFrameware);
        // Lets the binding be looked up from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the refresh-everything bit. Setting it replaces the initial all-ones
                // value, so only a real pending pass keeps hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, because its own flags decide whether executeBindingsOn
        // does any work for it.
        includedToolbarFrgUpdateFrameware.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts as pending for this binding too, even when
        // this binding's own flags are zero.
        if (includedToolbarFrgUpdateFrameware.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "update" variable
        if (BR.update == variableId) {
            setUpdate((com.example.testnavigationcopy.view.fragment.update_firmware.UpdateFirmwareFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdate(@Nullable com.example.testnavigationcopy.view.fragment.update_firmware.UpdateFirmwareFragment Update) {
        // Only stores the reference. executeBindings never reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mUpdate = Update;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that LiveData or observable fields in the toolbar layout follow the same
        // lifecycle.
        includedToolbarFrgUpdateFrameware.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgUpdateFrameware((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgUpdateFrameware(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgUpdateFrameware, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 marks a toolbar change. Returning true tells the framework that
                        // a rebind is needed.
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
            // Clearing before binding means any change that arrives during the pass sets a fresh
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, which is the only binding work this layout has.
        executeBindingsOn(includedToolbarFrgUpdateFrameware);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
