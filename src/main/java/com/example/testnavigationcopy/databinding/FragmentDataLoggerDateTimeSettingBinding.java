/*
 * Gives typed access to the views of fragment_data_logger_date_time_setting. It also exposes an
 * included toolbar layout as its own ToolbarGeneralBinding rather than as a view. Instances come
 * from the static inflate methods or from bind on an already inflated view. Either path ends in
 * the concrete subclass constructor, which passes every view into the protected constructor here,
 * where each final field is set once. The class holds no other state and sets no values on the
 * views; callers read and write them through these fields.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for layout fragment_data_logger_date_time_setting.xml
 */
public abstract class FragmentDataLoggerDateTimeSettingBinding extends ViewDataBinding {
  /**
   * Typed as AutoCompleteTextView, so callers can attach an adapter of suggestions to it.
   */
  @NonNull
  public final AutoCompleteTextView actNtpServerAddress;

  @NonNull
  public final AppCompatButton btnUpdateDateTime;

  /**
   * Root of the layout; the concrete subclass fills it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout contentLayoutDataLoggerDateTimeFrg;

  /**
   * A nested binding, not a view. Its own fields reach the toolbar's views, and the concrete
   * subclass makes its pending state and lifecycle owner follow this binding's.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgSetDateTime;

  @NonNull
  public final AppCompatImageView ivBackToLastPage;

  @NonNull
  public final FrameLayout layoutOverlayDataLoggerDateTimeFrg;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ProgressBar progressBarDataLoggerDateTimeFrg;

  @NonNull
  public final SwitchCompat switchSummerTimeEnable;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText, unlike tieRtcCalibration and
   * tieTimeZone.
   */
  @NonNull
  public final AutoCompleteTextView tieCalenderType;

  @NonNull
  public final TextInputEditText tieRtcCalibration;

  @NonNull
  public final TextInputEditText tieTimeZone;

  @NonNull
  public final TextInputLayout tilCalenderType;

  @NonNull
  public final TextInputLayout tilNtpServerAddress;

  @NonNull
  public final TextInputLayout tilRtcCalibration;

  @NonNull
  public final TextInputLayout tilTimeZone;

  /**
   * The text views from here on come in Title and Value pairs. Each is a separate
   * AppCompatTextView, so a value can be updated without touching its title.
   */
  @NonNull
  public final AppCompatTextView tvDataLoggerGrgDate1Title;

  @NonNull
  public final AppCompatTextView tvDataLoggerGrgDate1Value;

  @NonNull
  public final AppCompatTextView tvDataLoggerGrgDate2Title;

  @NonNull
  public final AppCompatTextView tvDataLoggerGrgDate2Value;

  @NonNull
  public final AppCompatTextView tvDataLoggerNowTimeTitle;

  @NonNull
  public final AppCompatTextView tvDataLoggerPersianDateTitle;

  @NonNull
  public final AppCompatTextView tvDataLoggerPersianDateValue;

  @NonNull
  public final AppCompatTextView tvDataLoggerTimeTitle;

  @NonNull
  public final AppCompatTextView tvDataLoggerTimeValue;

  /**
   * Parameters follow the order the fields are declared in. Nine are AppCompatTextView and four
   * are TextInputLayout, so swapping two of the same type compiles but binds the wrong views.
   */
  protected FragmentDataLoggerDateTimeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView actNtpServerAddress,
      AppCompatButton btnUpdateDateTime, ConstraintLayout contentLayoutDataLoggerDateTimeFrg,
      ToolbarGeneralBinding includedToolbarFrgSetDateTime, AppCompatImageView ivBackToLastPage,
      FrameLayout layoutOverlayDataLoggerDateTimeFrg, LinearLayoutCompat linearLayoutCompat,
      ProgressBar progressBarDataLoggerDateTimeFrg, SwitchCompat switchSummerTimeEnable,
      AutoCompleteTextView tieCalenderType, TextInputEditText tieRtcCalibration,
      TextInputEditText tieTimeZone, TextInputLayout tilCalenderType,
      TextInputLayout tilNtpServerAddress, TextInputLayout tilRtcCalibration,
      TextInputLayout tilTimeZone, AppCompatTextView tvDataLoggerGrgDate1Title,
      AppCompatTextView tvDataLoggerGrgDate1Value, AppCompatTextView tvDataLoggerGrgDate2Title,
      AppCompatTextView tvDataLoggerGrgDate2Value, AppCompatTextView tvDataLoggerNowTimeTitle,
      AppCompatTextView tvDataLoggerPersianDateTitle,
      AppCompatTextView tvDataLoggerPersianDateValue, AppCompatTextView tvDataLoggerTimeTitle,
      AppCompatTextView tvDataLoggerTimeValue) {
    // Base setup runs first, as Java requires. The local field count reserves the observable
    // slots, and the concrete subclass uses one of them for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actNtpServerAddress = actNtpServerAddress;
    this.btnUpdateDateTime = btnUpdateDateTime;
    this.contentLayoutDataLoggerDateTimeFrg = contentLayoutDataLoggerDateTimeFrg;
    // Stored like the views. The concrete subclass also registers it as a contained binding after
    // this constructor returns.
    this.includedToolbarFrgSetDateTime = includedToolbarFrgSetDateTime;
    this.ivBackToLastPage = ivBackToLastPage;
    this.layoutOverlayDataLoggerDateTimeFrg = layoutOverlayDataLoggerDateTimeFrg;
    this.linearLayoutCompat = linearLayoutCompat;
    this.progressBarDataLoggerDateTimeFrg = progressBarDataLoggerDateTimeFrg;
    this.switchSummerTimeEnable = switchSummerTimeEnable;
    this.tieCalenderType = tieCalenderType;
    this.tieRtcCalibration = tieRtcCalibration;
    this.tieTimeZone = tieTimeZone;
    this.tilCalenderType = tilCalenderType;
    this.tilNtpServerAddress = tilNtpServerAddress;
    this.tilRtcCalibration = tilRtcCalibration;
    this.tilTimeZone = tilTimeZone;
    this.tvDataLoggerGrgDate1Title = tvDataLoggerGrgDate1Title;
    this.tvDataLoggerGrgDate1Value = tvDataLoggerGrgDate1Value;
    this.tvDataLoggerGrgDate2Title = tvDataLoggerGrgDate2Title;
    this.tvDataLoggerGrgDate2Value = tvDataLoggerGrgDate2Value;
    this.tvDataLoggerNowTimeTitle = tvDataLoggerNowTimeTitle;
    this.tvDataLoggerPersianDateTitle = tvDataLoggerPersianDateTitle;
    this.tvDataLoggerPersianDateValue = tvDataLoggerPersianDateValue;
    this.tvDataLoggerTimeTitle = tvDataLoggerTimeTitle;
    this.tvDataLoggerTimeValue = tvDataLoggerTimeValue;
  }

  @NonNull
  public static FragmentDataLoggerDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout parameters and, when attachToRoot
    // is true, becomes the inflated view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataLoggerDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the new binding. The layout id decides which
    // layout is inflated and which binding type comes back.
    return ViewDataBinding.<FragmentDataLoggerDateTimeSettingBinding>inflateInternal(inflater, R.layout.fragment_data_logger_date_time_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataLoggerDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without a parent's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataLoggerDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataLoggerDateTimeSettingBinding>inflateInternal(inflater, R.layout.fragment_data_logger_date_time_setting, null, false, component);
  }

  public static FragmentDataLoggerDateTimeSettingBinding bind(@NonNull View view) {
    // For a view hierarchy already inflated from fragment_data_logger_date_time_setting; uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataLoggerDateTimeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the layout-specific lookup is cast to this type.
    return (FragmentDataLoggerDateTimeSettingBinding)bind(component, view, R.layout.fragment_data_logger_date_time_setting);
  }
}
