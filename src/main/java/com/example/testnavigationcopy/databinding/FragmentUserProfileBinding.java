/*
 * Declares typed view references and two bindable variables, profile and userInfo, for the
 * fragment_user_profile layout, and leaves the setters abstract for a concrete binding to
 * implement. The static inflate and bind factories are the entry points: each one inflates or
 * attaches that fixed layout resource and casts the result to this type, and the forms without a
 * component fill in the default DataBindingComponent. The constructor forwards the component, root
 * and local field count to ViewDataBinding and stores each view, so callers reach views through
 * final fields instead of looking them up.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the binding's whole life.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserProfileImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCityTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCityValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmailAddressTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmailAddressValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFamilyTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFamilyValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNameTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNameValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumberTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumberValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRollTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRollValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStateTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStateValue;

    @Bindable
    protected com.example.testnavigationcopy.view.fragment.user_profile.UserProfileFragment mProfile;
    /**
     * The source of the displayed name, family, phone, email, city and state values. Assigning it
     * through setUserInfo in FragmentUserProfileBindingImpl schedules a rebind.
     */
    @Bindable
    protected com.example.testnavigationcopy.model.api.login.User mUserInfo;

    /**
     * Parameters are positional, so a subclass must pass each view in exactly this order. Swapping
     * two views of the same type would still compile but would attach the fields to the wrong
     * views.
     */
    protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivUserProfileImage
        , androidx.appcompat.widget.AppCompatTextView tvCityTitle
        , androidx.appcompat.widget.AppCompatTextView tvCityValue
        , androidx.appcompat.widget.AppCompatTextView tvEmailAddressTitle
        , androidx.appcompat.widget.AppCompatTextView tvEmailAddressValue
        , androidx.appcompat.widget.AppCompatTextView tvFamilyTitle
        , androidx.appcompat.widget.AppCompatTextView tvFamilyValue
        , androidx.appcompat.widget.AppCompatTextView tvNameTitle
        , androidx.appcompat.widget.AppCompatTextView tvNameValue
        , androidx.appcompat.widget.AppCompatTextView tvPhoneNumberTitle
        , androidx.appcompat.widget.AppCompatTextView tvPhoneNumberValue
        , androidx.appcompat.widget.AppCompatTextView tvRollTitle
        , androidx.appcompat.widget.AppCompatTextView tvRollValue
        , androidx.appcompat.widget.AppCompatTextView tvStateTitle
        , androidx.appcompat.widget.AppCompatTextView tvStateValue
    ) {
        // _localFieldCount sizes the set of observable fields the binding watches.
        // FragmentUserProfileBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserProfileImage = ivUserProfileImage;
        this.tvCityTitle = tvCityTitle;
        this.tvCityValue = tvCityValue;
        this.tvEmailAddressTitle = tvEmailAddressTitle;
        this.tvEmailAddressValue = tvEmailAddressValue;
        this.tvFamilyTitle = tvFamilyTitle;
        this.tvFamilyValue = tvFamilyValue;
        this.tvNameTitle = tvNameTitle;
        this.tvNameValue = tvNameValue;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
        this.tvPhoneNumberValue = tvPhoneNumberValue;
        this.tvRollTitle = tvRollTitle;
        this.tvRollValue = tvRollValue;
        this.tvStateTitle = tvStateTitle;
        this.tvStateValue = tvStateValue;
    }
    /**
     * In FragmentUserProfileBindingImpl this setter only stores the value, whereas setUserInfo
     * also marks a dirty bit and requests a rebind.
     */
    public abstract void setProfile(@Nullable com.example.testnavigationcopy.view.fragment.user_profile.UserProfileFragment Profile);
    @Nullable
    public com.example.testnavigationcopy.view.fragment.user_profile.UserProfileFragment getProfile() {
        return mProfile;
    }
    public abstract void setUserInfo(@Nullable com.example.testnavigationcopy.model.api.login.User UserInfo);
    @Nullable
    public com.example.testnavigationcopy.model.api.login.User getUserInfo() {
        return mUserInfo;
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the application's default DataBindingComponent,
        // which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated layout is added to root. Otherwise root is used only
     * to supply layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // fragment_user_profile maps to this binding type.
        return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, com.example.testnavigationcopy.R.layout.fragment_user_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is not attached, and layout parameters on the layout's
        // root element are not resolved against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, com.example.testnavigationcopy.R.layout.fragment_user_profile, null, false, component);
    }
    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_user_profile without going through this
        // class's inflate.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout resolves to this binding type, so passing a view from
        // another layout cannot yield a FragmentUserProfileBinding.
        return (FragmentUserProfileBinding)bind(component, view, com.example.testnavigationcopy.R.layout.fragment_user_profile);
    }
}
