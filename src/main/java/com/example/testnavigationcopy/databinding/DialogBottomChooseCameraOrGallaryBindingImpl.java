/*
 * Connects the camera-or-gallery bottom sheet layout to its typed base binding. A static table
 * gives each of eight id'd views a slot, mapBindings fills a nine-slot array from the inflated
 * root, and the constructor casts those slots into the base class's fields in its parameter order.
 * Nothing in the layout is bound to data, so the dirty flag only tracks whether the single, empty
 * rebind pass has run since the last invalidateAll.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public class DialogBottomChooseCameraOrGallaryBindingImpl extends DialogBottomChooseCameraOrGallaryBinding {

    /**
     * The layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to the slot in the bindings array that the constructor reads for
     * it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 match the constructor's casts, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_dialog_photo, 1);
        sViewsWithIds.put(R.id.tv_choose_photo_from, 2);
        sViewsWithIds.put(R.id.lin_layout_choose_camera, 3);
        sViewsWithIds.put(R.id.iv_take_photo_by_camera, 4);
        sViewsWithIds.put(R.id.tv_choose_photo_by_camera, 5);
        sViewsWithIds.put(R.id.lin_layout_choose_gallery, 6);
        sViewsWithIds.put(R.id.iv_take_photo_by_gallery, 7);
        sViewsWithIds.put(R.id.tv_choose_photo_by_gallery, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomChooseCameraOrGallaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count: the root in slot 0 plus the eight ids above. It must be one more
        // than the highest slot, or the casts below index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogBottomChooseCameraOrGallaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // The root has no id and is held privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after invalidateAll the value is 0x1, so this returns true; after
            // executeBindings it is 0 and the method returns false.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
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
