/*
 * Fills the user-profile screen's value text views from a User object. Setting userInfo marks a
 * dirty bit and schedules a rebind; executeBindings later reads the user's first and last names,
 * mobile and email plus the nested city and state titles, and substitutes an empty string for each
 * null. Views are resolved once in the constructor into a 16-slot array: slot 0 is the root, slots
 * 1 to 6 are the bound value views, and slots 7 to 15 are views found by id. mDirtyFlags is shared
 * by the setters and executeBindings under the object's lock; bit 0x2 means userInfo changed and
 * bit 0x4 means a full refresh is due. The profile variable is stored, but no binding reads it.
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.testnavigationcopy.BR;
import com.example.testnavigationcopy.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Id-only views go to slots 7 to 15. tv_roll_value is among them, so unlike the other
        // value views it gets no text from userInfo here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_profile_image, 7);
        sViewsWithIds.put(R.id.tv_name_title, 8);
        sViewsWithIds.put(R.id.tv_family_title, 9);
        sViewsWithIds.put(R.id.tv_phone_number_title, 10);
        sViewsWithIds.put(R.id.tv_email_address_title, 11);
        sViewsWithIds.put(R.id.tv_roll_title, 12);
        sViewsWithIds.put(R.id.tv_roll_value, 13);
        sViewsWithIds.put(R.id.tv_city_title, 14);
        sViewsWithIds.put(R.id.tv_state_title, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, six views with expressions and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root ConstraintLayout is kept here because the parent class declares no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views carried binding marker tags that mapBindings used to find them. Clearing the
        // tags frees View.getTag for other code.
        this.mboundView0.setTag(null);
        this.tvCityValue.setTag(null);
        this.tvEmailAddressValue.setTag(null);
        this.tvFamilyValue.setTag(null);
        this.tvNameValue.setTag(null);
        this.tvPhoneNumberValue.setTag(null);
        this.tvStateValue.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the six value views are set to empty strings even before
        // any userInfo is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because executeBindings tests the mask 0x6, which
                // includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field starts as all ones, this is true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids of the "profile" and "userInfo" variables
        if (BR.profile == variableId) {
            setProfile((com.example.testnavigationcopy.view.fragment.user_profile.UserProfileFragment) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((com.example.testnavigationcopy.model.api.login.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.example.testnavigationcopy.view.fragment.user_profile.UserProfileFragment Profile) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads
        // mProfile.
        this.mProfile = Profile;
    }
    @Override
    public void setUserInfo(@Nullable com.example.testnavigationcopy.model.api.login.User UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 marks a userInfo change. The lock is the same one executeBindings uses to
            // snapshot and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for the userInfo property.
        notifyPropertyChanged(BR.userInfo);
        // Bits are ORed, so however many times setUserInfo is called before the next pass, that
        // pass reads the latest mUserInfo.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to match, so every change notification is reported
        // as not requiring a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setter call that arrives mid-pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userInfoFirstNameJavaLangObjectNull = false;
        java.lang.String userInfoMobile = null;
        java.lang.String userInfoLastName = null;
        java.lang.String userInfoEmail = null;
        com.example.testnavigationcopy.model.api.login.Province userInfoState = null;
        java.lang.String firstName = null;
        boolean userInfoStateTitleJavaLangObjectNull = false;
        boolean userInfoMobileJavaLangObjectNull = false;
        boolean userInfoLastNameJavaLangObjectNull = false;
        java.lang.String userInfoCityTitle = null;
        // Reading mUserInfo once keeps every value in this pass from the same User, even if
        // setUserInfo runs concurrently.
        com.example.testnavigationcopy.model.api.login.User userInfo = mUserInfo;
        java.lang.String stateTitle = null;
        com.example.testnavigationcopy.model.api.login.City userInfoCity = null;
        boolean userInfoCityTitleJavaLangObjectNull = false;
        boolean userInfoEmailJavaLangObjectNull = false;

        // Bits 0x2 (userInfo changed) and 0x4 (full refresh) both lead to recomputing every value.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null user leaves every string null and every flag false, so all six views end up
            // with empty text.
            if (userInfo != null) {
                // read userInfo.first_name
                firstName = userInfo.getFirst_name();
                // read userInfo.city
                userInfoCity = userInfo.getCity();
                // read userInfo.state
                userInfoState = userInfo.getState();
                // read userInfo.mobile
                userInfoMobile = userInfo.getMobile();
                // read userInfo.email
                userInfoEmail = userInfo.getEmail();
                // read userInfo.last_name
                userInfoLastName = userInfo.getLast_name();
            }


            // read userInfo.first_name != null
            userInfoFirstNameJavaLangObjectNull = (firstName) != (null);
            // read userInfo.mobile != null
            userInfoMobileJavaLangObjectNull = (userInfoMobile) != (null);
            // read userInfo.email != null
            userInfoEmailJavaLangObjectNull = (userInfoEmail) != (null);
            // read userInfo.last_name != null
            userInfoLastNameJavaLangObjectNull = (userInfoLastName) != (null);
            // These bits go only into the local copy and record which side of each null test was
            // taken. The text assignments below use the booleans directly.
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoFirstNameJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoMobileJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoEmailJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoLastNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Titles are read only when the nested object exists. For example, a user whose
                // city is null gives a null userInfoCityTitle, a false flag and an empty
                // tvCityValue.
                if (userInfoCity != null) {
                    // read userInfo.city.title
                    userInfoCityTitle = userInfoCity.getTitle();
                }
                if (userInfoState != null) {
                    // read userInfo.state.title
                    stateTitle = userInfoState.getTitle();
                }


                // read userInfo.city.title != null
                userInfoCityTitleJavaLangObjectNull = (userInfoCityTitle) != (null);
                // read userInfo.state.title != null
                userInfoStateTitleJavaLangObjectNull = (stateTitle) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoCityTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoStateTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // For example, a user with first_name "Ann" and mobile null sets tvNameValue to "Ann" and
        // tvPhoneNumberValue to "". The adapter compares the new text with the current text before
        // setting it.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityValue, ((userInfoCityTitleJavaLangObjectNull) ? (userInfoCityTitle) : ("")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailAddressValue, ((userInfoEmailJavaLangObjectNull) ? (userInfoEmail) : ("")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyValue, ((userInfoLastNameJavaLangObjectNull) ? (userInfoLastName) : ("")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameValue, ((userInfoFirstNameJavaLangObjectNull) ? (firstName) : ("")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumberValue, ((userInfoMobileJavaLangObjectNull) ? (userInfoMobile) : ("")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateValue, ((userInfoStateTitleJavaLangObjectNull) ? (stateTitle) : ("")));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
