/*
 * Concrete binding for the same layout. Two static tables tell mapBindings which array slot
 * receives the root, the included toolbar and each view with an id, and the private constructor
 * then passes those slots to the base fields. A bitmask, mDirtyFlags, guarded by
 * synchronized(this), records pending work. Invalidation, pending checks and the lifecycle owner
 * are all forwarded to the included toolbar binding. executeBindings binds nothing on this
 * layout's own views: it only clears the flags and runs the toolbar's bindings.
 */
package com.example.testnavigationcopy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;

public class FragmentRegisterDataLoggerDocumentBindingImpl extends FragmentRegisterDataLoggerDocumentBinding {

    /**
     * Records that the root, slot 0, contains an include of toolbar_general whose binding is
     * stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 slots: index 0 for the root, 1 for the toolbar include and 2 to 42 for the 41 views
        // with ids. It must equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The three parallel arrays give the include's layout name, its target slot and its layout
        // resource. Their entries line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {com.example.testnavigationcopy.R.layout.toolbar_general});
        // Maps a view's resource id to its slot in the bindings array. mapBindings uses this to
        // place each view it finds by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, iv_back_to_last_page_from_install_document goes to slot 2, and the private
        // constructor passes bindings[2] as ivBackToLastPageFromInstallDocument.
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_back_to_last_page_from_install_document, 2);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.address_cardView, 3);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_subscribe_number, 4);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_subscribe_number, 5);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_pond_type, 6);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_pond_type, 7);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_pond_cap_type, 8);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_pond_cap_type, 9);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_pond_status, 10);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_pond_status, 11);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_antenna_measurement, 12);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_antenna_measurement, 13);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_apn_kind, 14);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_apn_kind, 15);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.layout_take_photo_of_antenna, 16);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.appCompatImageView, 17);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tv_title_photo_of_antenna, 18);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_show_antenna_photo, 19);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_take_photo_of_antenna, 20);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_clear_photo_of_antenna, 21);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.layout_take_photo_of_location, 22);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.appCompatImageView_2, 23);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tv_take_photo_of_location, 24);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_first_attach_of_location_photo, 25);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_show_first_location_photo, 26);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_take_first_photo_of_location, 27);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_clear_first_photo_of_location, 28);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_second_attach_of_location_photo, 29);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_show_second_location_photo, 30);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_take_second_photo_of_location, 31);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_clear_second_photo_of_location, 32);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_third_attach_of_location_photo, 33);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_show_third_location_photo, 34);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_take_third_photo_of_location, 35);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_clear_third_photo_of_location, 36);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.til_description, 37);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.tie_description, 38);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.btn_submit_water_meter_document, 39);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.iv_show_image_for_glide, 40);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.layout_overlay, 41);
        sViewsWithIds.put(com.example.testnavigationcopy.R.id.progress_bar_install_doc, 42);
    }

    /**
     * mapBindings walks the root's view tree once and returns an Object array of 43 entries filled
     * according to sIncludes and sViewsWithIds.
     */
    public FragmentRegisterDataLoggerDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the declared type of the matching base parameter, for example bindings[3]
     * to CardView for addressCardView. The literal 1 is the local field count, because the toolbar
     * binding is observed as field 0.
     */
    private FragmentRegisterDataLoggerDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.FrameLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.contentLayout.setTag(null);
        // Registers the toolbar as a child binding so that the base class treats it as part of
        // this binding.
        setContainedBinding(this.includedToolbarFrgRegisterWmDoc);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, so the toolbar binding is run
        // at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the whole-binding invalidation. Plain assignment also clears
                // flag 0, because the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includedToolbarFrgRegisterWmDoc.invalidateAll();
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of mDirtyFlags is locked. The toolbar is asked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers see the combined state of
        // both bindings.
        if (includedToolbarFrgRegisterWmDoc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar binding also has this lifecycle owner.
        includedToolbarFrgRegisterWmDoc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar binding is the only local field, with id 0. Any other id returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarFrgRegisterWmDoc((com.example.testnavigationcopy.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarFrgRegisterWmDoc(com.example.testnavigationcopy.databinding.ToolbarGeneralBinding IncludedToolbarFrgRegisterWmDoc, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR sets flag 0 while keeping flag 1 if it is already set. Returning true
                    // tells the base class the change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single field of the toolbar binding are ignored here. Only a whole-binding
        // change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the pass
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // The only work in a pass: the toolbar's pending bindings are executed as part of this
        // binding's pass.
        executeBindingsOn(includedToolbarFrgRegisterWmDoc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarFrgRegisterWmDoc
        flag 1 (0x2L): null
    flag mapping end*/
}
