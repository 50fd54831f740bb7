/*
 * Holds typed references to the views of the fragment_valve_setting layout, including a nested
 * toolbar_general binding, along with static factories that inflate that layout or attach to an
 * already inflated view. It declares no bindable variables, so it only holds views: callers reach
 * the buttons, radio buttons, text inputs, overlay and progress bar through final fields instead
 * of lookups. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and then stores every view. Any concrete subclass must pass the views in this
 * parameter order.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentValveSettingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;
    @NonNull
    public final android.widget.AutoCompleteTextView atvDriverValveType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCloseValve;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOpenValve;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnUpdateValveSetting;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayoutValveSetting;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides those views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupTextInputLayout;
    /**
     * This field is a binding object, not a View. The toolbar's own views are reached through its
     * fields, and its root through getRoot.
     */
    @NonNull
    public final com.example.testnavigationcopy.databinding.ToolbarGeneralBinding includedToolbarFrgValveSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackToLastPage;
    @NonNull
    public final android.widget.LinearLayout layoutButtonsValve;
    @NonNull
    public final android.widget.FrameLayout layoutOverlayValveSetting;
    @NonNull
    public final android.widget.ProgressBar progressBarValveSetting;
    @NonNull
    public final android.widget.RadioButton rbDisableValveStatus;
    @NonNull
    public final android.widget.RadioButton rbEnableValveStatus;
    /**
     * SegmentedGroup comes from an external segmented-control library, not from the platform or
     * AndroidX.
     */
    @NonNull
    public final info.hoang8f.android.segmented.SegmentedGroup segmentedRbEnableValve;
    /**
     * The til fields are the TextInputLayout containers that show hints and errors. The matching
     * tit fields are the edit texts inside them that hold the entered text.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilDriverValveType;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilValveCloseEnable;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilValveOpenEnable;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText titValveCloseEnable;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText titValveOpenEnable;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvValveStatus;

    /**
     * Parameters are positional. Several have the same type, such as the three buttons and the two
     * edit texts, so a wrong order would compile but attach fields to the wrong views.
     */
    protected FragmentValveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView
        , android.widget.AutoCompleteTextView atvDriverValveType
        , androidx.appcompat.widget.AppCompatButton btnCloseValve
        , androidx.appcompat.widget.AppCompatButton btnOpenValve
        , androidx.appcompat.widget.AppCompatButton btnUpdateValveSetting
        , androidx.constraintlayout.widget.ConstraintLayout contentLayoutValveSetting
        , androidx.constraintlayout.widget.Group groupTextInputLayout
        , com.example.testnavigationcopy.databinding.ToolbarGeneralBinding includedToolbarFrgValveSetting
        , androidx.appcompat.widget.AppCompatImageView ivBackToLastPage
        , android.widget.LinearLayout layoutButtonsValve
        , android.widget.FrameLayout layoutOverlayValveSetting
        , android.widget.ProgressBar progressBarValveSetting
        , android.widget.RadioButton rbDisableValveStatus
        , android.widget.RadioButton rbEnableValveStatus
        , info.hoang8f.android.segmented.SegmentedGroup segmentedRbEnableValve
        , com.google.android.material.textfield.TextInputLayout tilDriverValveType
        , com.google.android.material.textfield.TextInputLayout tilValveCloseEnable
        , com.google.android.material.textfield.TextInputLayout tilValveOpenEnable
        , com.google.android.material.textfield.TextInputEditText titValveCloseEnable
        , com.google.android.material.textfield.TextInputEditText titValveOpenEnable
        , androidx.appcompat.widget.AppCompatTextView tvValveStatus
    ) {
        // _localFieldCount sizes the set of observable fields that the concrete binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.atvDriverValveType = atvDriverValveType;
        this.btnCloseValve = btnCloseValve;
        this.btnOpenValve = btnOpenValve;
        this.btnUpdateValveSetting = btnUpdateValveSetting;
        this.contentLayoutValveSetting = contentLayoutValveSetting;
        this.groupTextInputLayout = groupTextInputLayout;
        this.includedToolbarFrgValveSetting = includedToolbarFrgValveSetting;
        this.ivBackToLastPage = ivBackToLastPage;
        this.layoutButtonsValve = layoutButtonsValve;
        this.layoutOverlayValveSetting = layoutOverlayValveSetting;
        this.progressBarValveSetting = progressBarValveSetting;
        this.rbDisableValveStatus = rbDisableValveStatus;
        this.rbEnableValveStatus = rbEnableValveStatus;
        this.segmentedRbEnableValve = segmentedRbEnableValve;
        this.tilDriverValveType = tilDriverValveType;
        this.tilValveCloseEnable = tilValveCloseEnable;
        this.tilValveOpenEnable = tilValveOpenEnable;
        this.titValveCloseEnable = titValveCloseEnable;
        this.titValveOpenEnable = titValveOpenEnable;
        this.tvValveStatus = tvValveStatus;
    }
    @NonNull
    public static FragmentValveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the application's default DataBindingComponent, which may be null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentValveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_valve_setting, which maps to this binding type.
        return ViewDataBinding.<FragmentValveSettingBinding>inflateInternal(inflater, com.example.testnavigationcopy.R.layout.fragment_valve_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentValveSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and its root element's layout
        // parameters are not resolved against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentValveSettingBinding>inflateInternal(inflater, com.example.testnavigationcopy.R.layout.fragment_valve_setting, null, false, component);
    }
    @NonNull
    public static FragmentValveSettingBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_valve_setting without going through this
        // class's inflate.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValveSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout resolves to this binding type, so passing a view from
        // another layout cannot yield a FragmentValveSettingBinding.
        return (FragmentValveSettingBinding)bind(component, view, com.example.testnavigationcopy.R.layout.fragment_valve_setting);
    }
}
