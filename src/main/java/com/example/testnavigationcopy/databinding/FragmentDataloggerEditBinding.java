/*
 * Holds typed references to the 33 views and nested bindings of the fragment_datalogger_edit
 * layout, so callers use fields instead of id lookups. Entry happens either through inflate, which
 * builds a new tree from the layout, or through bind, which attaches to an existing tree. Each
 * overload without a component falls through to one that passes DataBindingUtil's default
 * component, and the two-step calls end in ViewDataBinding, which creates the concrete binding and
 * fills the fields through the protected constructor. The fields are final, so the set of views is
 * fixed once the binding exists.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so the data binding framework supplies the concrete subclass; callers obtain instances
 * only through inflate or bind.
 */
public abstract class FragmentDataloggerEditBinding extends ViewDataBinding {
  /**
   * The field's name equals its type's simple name; Java tells them apart by context, so the type
   * LinearLayout still resolves in declarations below.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  /**
   * The apn, dataloggerIP and protocol entries each pair an AutoCompleteTextView with a
   * TextInputLayout of matching name, and the binding keeps both as separate references.
   */
  @NonNull
  public final AutoCompleteTextView apnDropDownMenu;

  @NonNull
  public final TextInputLayout apnInputLayout;

  @NonNull
  public final AppCompatButton btnUpdateDataLogger;

  @NonNull
  public final AppCompatButton btnWaterMeterList;

  @NonNull
  public final ConstraintLayout contentLayoutAddDataLoggerFrg;

  @NonNull
  public final AutoCompleteTextView dataloggerIPDropDownMenu;

  @NonNull
  public final TextInputLayout dataloggerIPInputLayout;

  /**
   * A nested binding of type ToolbarGeneralBinding rather than a view; the toolbar's views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgAddDataLogger;

  @NonNull
  public final AppCompatImageView ivBackToLastPage;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutOverlayAddDataLoggerFrg;

  @NonNull
  public final ProgressBar progressBarAddDataLoggerFrg;

  @NonNull
  public final AutoCompleteTextView protocolDropDownMenu;

  @NonNull
  public final TextInputLayout protocolInputLayout;

  /**
   * Each tie field is a TextInputEditText whose til namesake further down is a TextInputLayout;
   * nine names appear in both groups, from CheckMeterAlarm to SecondaryUsers.
   */
  @NonNull
  public final TextInputEditText tieDataloggerCheckMeterAlarm;

  @NonNull
  public final TextInputEditText tieDataloggerCheckRequest;

  @NonNull
  public final TextInputEditText tieDataloggerHardwareVersion;

  @NonNull
  public final TextInputEditText tieDataloggerProductType;

  @NonNull
  public final TextInputEditText tieDataloggerSendDataToServerTime;

  @NonNull
  public final TextInputEditText tieDataloggerSerial;

  @NonNull
  public final TextInputEditText tieDataloggerSoftwareVersion;

  @NonNull
  public final TextInputEditText tieDataloggerTitle;

  @NonNull
  public final TextInputEditText tieSecondaryUsers;

  @NonNull
  public final TextInputLayout tilDataloggerCheckMeterAlarm;

  @NonNull
  public final TextInputLayout tilDataloggerCheckRequest;

  @NonNull
  public final TextInputLayout tilDataloggerHardwareVersion;

  @NonNull
  public final TextInputLayout tilDataloggerProductType;

  @NonNull
  public final TextInputLayout tilDataloggerSendDataToServerTime;

  @NonNull
  public final TextInputLayout tilDataloggerSerial;

  @NonNull
  public final TextInputLayout tilDataloggerSoftwareVersion;

  @NonNull
  public final TextInputLayout tilDataloggerTitle;

  @NonNull
  public final TextInputLayout tilSecondaryUsers;

  /**
   * Takes the component, the root, the observable field count and then all 33 references in the
   * order the fields are declared; a subclass that passes them out of order stores views in the
   * wrong fields, since every argument is assigned without checks.
   */
  protected FragmentDataloggerEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinearLayout, AutoCompleteTextView apnDropDownMenu,
      TextInputLayout apnInputLayout, AppCompatButton btnUpdateDataLogger,
      AppCompatButton btnWaterMeterList, ConstraintLayout contentLayoutAddDataLoggerFrg,
      AutoCompleteTextView dataloggerIPDropDownMenu, TextInputLayout dataloggerIPInputLayout,
      ToolbarGeneralBinding includedToolbarFrgAddDataLogger, AppCompatImageView ivBackToLastPage,
      LinearLayout layoutButtons, FrameLayout layoutOverlayAddDataLoggerFrg,
      ProgressBar progressBarAddDataLoggerFrg, AutoCompleteTextView protocolDropDownMenu,
      TextInputLayout protocolInputLayout, TextInputEditText tieDataloggerCheckMeterAlarm,
      TextInputEditText tieDataloggerCheckRequest, TextInputEditText tieDataloggerHardwareVersion,
      TextInputEditText tieDataloggerProductType, TextInputEditText tieDataloggerSendDataToServerTime,
      TextInputEditText tieDataloggerSerial, TextInputEditText tieDataloggerSoftwareVersion,
      TextInputEditText tieDataloggerTitle, TextInputEditText tieSecondaryUsers,
      TextInputLayout tilDataloggerCheckMeterAlarm, TextInputLayout tilDataloggerCheckRequest,
      TextInputLayout tilDataloggerHardwareVersion, TextInputLayout tilDataloggerProductType,
      TextInputLayout tilDataloggerSendDataToServerTime, TextInputLayout tilDataloggerSerial,
      TextInputLayout tilDataloggerSoftwareVersion, TextInputLayout tilDataloggerTitle,
      TextInputLayout tilSecondaryUsers) {
    // The superclass constructor must run first, and it keeps the root and component for the base
    // class's own use.
    super(_bindingComponent, _root, _localFieldCount);
    // The explicit this is required here because the parameter shadows the field of the same name.
    this.LinearLayout = LinearLayout;
    this.apnDropDownMenu = apnDropDownMenu;
    this.apnInputLayout = apnInputLayout;
    this.btnUpdateDataLogger = btnUpdateDataLogger;
    this.btnWaterMeterList = btnWaterMeterList;
    this.contentLayoutAddDataLoggerFrg = contentLayoutAddDataLoggerFrg;
    this.dataloggerIPDropDownMenu = dataloggerIPDropDownMenu;
    this.dataloggerIPInputLayout = dataloggerIPInputLayout;
    this.includedToolbarFrgAddDataLogger = includedToolbarFrgAddDataLogger;
    this.ivBackToLastPage = ivBackToLastPage;
    this.layoutButtons = layoutButtons;
    this.layoutOverlayAddDataLoggerFrg = layoutOverlayAddDataLoggerFrg;
    this.progressBarAddDataLoggerFrg = progressBarAddDataLoggerFrg;
    this.protocolDropDownMenu = protocolDropDownMenu;
    this.protocolInputLayout = protocolInputLayout;
    this.tieDataloggerCheckMeterAlarm = tieDataloggerCheckMeterAlarm;
    this.tieDataloggerCheckRequest = tieDataloggerCheckRequest;
    this.tieDataloggerHardwareVersion = tieDataloggerHardwareVersion;
    this.tieDataloggerProductType = tieDataloggerProductType;
    this.tieDataloggerSendDataToServerTime = tieDataloggerSendDataToServerTime;
    this.tieDataloggerSerial = tieDataloggerSerial;
    this.tieDataloggerSoftwareVersion = tieDataloggerSoftwareVersion;
    this.tieDataloggerTitle = tieDataloggerTitle;
    this.tieSecondaryUsers = tieSecondaryUsers;
    this.tilDataloggerCheckMeterAlarm = tilDataloggerCheckMeterAlarm;
    this.tilDataloggerCheckRequest = tilDataloggerCheckRequest;
    this.tilDataloggerHardwareVersion = tilDataloggerHardwareVersion;
    this.tilDataloggerProductType = tilDataloggerProductType;
    this.tilDataloggerSendDataToServerTime = tilDataloggerSendDataToServerTime;
    this.tilDataloggerSerial = tilDataloggerSerial;
    this.tilDataloggerSoftwareVersion = tilDataloggerSoftwareVersion;
    this.tilDataloggerTitle = tilDataloggerTitle;
    this.tilSecondaryUsers = tilSecondaryUsers;
  }

  /**
   * Inflates into root's layout parameters and adds the tree to root only when attachToRoot is
   * true; the default component is filled in before delegating.
   */
  @NonNull
  public static FragmentDataloggerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataloggerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_datalogger_edit and returns the binding typed by the
    // generic argument, so no cast is needed on this path.
    return ViewDataBinding.<FragmentDataloggerEditBinding>inflateInternal(inflater, R.layout.fragment_datalogger_edit, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view: the tree is built detached, with no container layout
   * parameters.
   */
  @NonNull
  public static FragmentDataloggerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataloggerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attachToRoot yields a detached tree, the same outcome as
    // the single-argument overload.
    return ViewDataBinding.<FragmentDataloggerEditBinding>inflateInternal(inflater, R.layout.fragment_datalogger_edit, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_datalogger_edit, since the lookup
   * uses that layout id.
   */
  public static FragmentDataloggerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataloggerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the result is cast to this layout's
    // binding type before returning.
    return (FragmentDataloggerEditBinding)bind(component, view, R.layout.fragment_datalogger_edit);
  }
}
