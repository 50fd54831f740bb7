/*
 * Fills the login binding's fields in one walk over the inflated tree and runs an empty binding
 * cycle. The walk puts the root in slot 0 and each view listed in sViewsWithIds in its mapped
 * slot, and the private constructor casts those slots into the parent's fields. No variables or
 * observed fields exist, so mDirtyFlags carries one bit: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 match the constructor's casts, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_phone_number_or_national_code, 1);
        sViewsWithIds.put(R.id.socialNumberMessage_textView, 2);
        sViewsWithIds.put(R.id.captcha_textView, 3);
        sViewsWithIds.put(R.id.captchaRefresh_imageButton, 4);
        sViewsWithIds.put(R.id.captcha_editText, 5);
        sViewsWithIds.put(R.id.tv_captcha_error_message, 6);
        sViewsWithIds.put(R.id.btn_send_code_to_otp, 7);
        sViewsWithIds.put(R.id.progressBar_login, 8);
        sViewsWithIds.put(R.id.layout_overlay_login, 9);
    }

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus the nine mapped ids; a view whose id is missing from the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.AutoCompleteTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // The root has an id and is the field contentLayoutLogin.
        this.contentLayoutLogin.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Trace: the field initializer sets all ones, the constructor's invalidateAll sets
            // 0x1, and executeBindings sets 0, so hasPendingBindings turns from true to false
            // after the first rebind.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the same lock as every write, so a caller on another thread sees the
            // current flag.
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
        // No field ids exist, so no change ever matches, and false means no rebind is requested.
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
