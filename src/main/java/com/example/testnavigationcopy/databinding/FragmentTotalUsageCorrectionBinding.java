/*
 * Holds typed references to the views of the fragment_total_usage_correction layout that carry
 * ids, plus the binding of its included toolbar layout, so fragment code can reach widgets without
 * id lookups. Every static inflate and bind overload ends in the data binding runtime with
 * R.layout.fragment_total_usage_correction, and the runtime picks the concrete subclass that fills
 * the fields. The fields are final and set once in the constructor, so a binding keeps the same
 * view instances for its whole life. The class declares no layout variables.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because only a subclass knows how the inflated tree was mapped; it casts each mapped
 * view and passes it to the protected constructor, while callers only ever hold this type.
 */
public abstract class FragmentTotalUsageCorrectionBinding extends ViewDataBinding {
  /**
   * In the subclass's id map these two text views sit at indexes 19 and 21, between the tenth,
   * hundredth and thousandth digit fields at 18, 20 and 22.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatButton btnGetWaterMeterCounterFromDcu;

  @NonNull
  public final AppCompatButton btnSetNewWaterMeterCounter;

  /**
   * Root view of the layout: the subclass fills it from slot 0 of the mapped array rather than
   * from an id.
   */
  @NonNull
  public final ConstraintLayout contentLayoutCurrentUsageCorrectionFrg;

  /**
   * Three separate digit fields; the binding attaches no listeners or expressions to them, so
   * callers read and write their text directly.
   */
  @NonNull
  public final AppCompatEditText etHundredthWaterMeterNumber;

  @NonNull
  public final AppCompatEditText etTenthWaterMeterNumber;

  @NonNull
  public final AppCompatEditText etThousandthWaterMeterNumber;

  /**
   * A nested binding rather than a view; the subclass forwards invalidation, pending-binding
   * checks and the lifecycle owner to it, so it must not be treated as an independent binding.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgTotalUsageCorrection;

  @NonNull
  public final AppCompatImageView ivBackToLastPageTotalUsageCorrectionFrg;

  @NonNull
  public final ConstraintLayout layoutCalculateWaterMeterUsage;

  @NonNull
  public final ConstraintLayout layoutGetWaterMeterUsage;

  /**
   * The overlay and progress bar are plain references; showing or hiding them is left to the
   * caller, since nothing in the binding changes their visibility.
   */
  @NonNull
  public final FrameLayout layoutOverlayCurrentUsageCorrectionFrg;

  @NonNull
  public final LinearLayoutCompat layoutShowCurrentUsage;

  @NonNull
  public final ProgressBar progressBarCurrentUsageCorrectionFrg;

  /**
   * The binding tracks no checked state for these radio buttons or their group; which option is
   * selected must be read from the widgets themselves.
   */
  @NonNull
  public final RadioButton rbHasDifferenceBetweenWaterMeterAndDcu;

  @NonNull
  public final RadioButton rbHasNotDifferenceBetweenWaterMeterAndDcu;

  @NonNull
  public final RadioGroup rgShowDifferenceDcuAndWaterMeterCount;

  /**
   * Editable text fields with no two-way binding, so entered values live only in the widgets until
   * callers read them.
   */
  @NonNull
  public final TextInputEditText tieShowCurrentUsage;

  @NonNull
  public final TextInputEditText tieWaterMeterCounter;

  @NonNull
  public final TextInputEditText tieWaterMeterMechanicSerial;

  @NonNull
  public final TextInputLayout tilShowCurrentUsage;

  @NonNull
  public final TextInputLayout tilWaterMeterArrow;

  @NonNull
  public final TextInputLayout tilWaterMeterMechanicSerial;

  @NonNull
  public final AppCompatTextView tvCloseValveAlarm;

  @NonNull
  public final AppCompatTextView tvReadCurrentUsageTitle;

  @NonNull
  public final AppCompatTextView tvWriteNewUsageTitle;

  /**
   * Parameters arrive in the same order the subclass casts its mapped slots; _localFieldCount
   * tells the base class how many observable slots to reserve, and the subclass passes 1 for the
   * toolbar.
   */
  protected FragmentTotalUsageCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView2,
      AppCompatTextView appCompatTextView3, AppCompatButton btnGetWaterMeterCounterFromDcu,
      AppCompatButton btnSetNewWaterMeterCounter, ConstraintLayout contentLayoutCurrentUsageCorrectionFrg,
      AppCompatEditText etHundredthWaterMeterNumber, AppCompatEditText etTenthWaterMeterNumber,
      AppCompatEditText etThousandthWaterMeterNumber,
      ToolbarGeneralBinding includedToolbarFrgTotalUsageCorrection,
      AppCompatImageView ivBackToLastPageTotalUsageCorrectionFrg,
      ConstraintLayout layoutCalculateWaterMeterUsage,
      ConstraintLayout layoutGetWaterMeterUsage,
      FrameLayout layoutOverlayCurrentUsageCorrectionFrg,
      LinearLayoutCompat layoutShowCurrentUsage, ProgressBar progressBarCurrentUsageCorrectionFrg,
      RadioButton rbHasDifferenceBetweenWaterMeterAndDcu,
      RadioButton rbHasNotDifferenceBetweenWaterMeterAndDcu,
      RadioGroup rgShowDifferenceDcuAndWaterMeterCount,
      TextInputEditText tieShowCurrentUsage, TextInputEditText tieWaterMeterCounter,
      TextInputEditText tieWaterMeterMechanicSerial, TextInputLayout tilShowCurrentUsage,
      TextInputLayout tilWaterMeterArrow, TextInputLayout tilWaterMeterMechanicSerial,
      AppCompatTextView tvCloseValveAlarm, AppCompatTextView tvReadCurrentUsageTitle,
      AppCompatTextView tvWriteNewUsageTitle) {
    // The base class must record the component, root and observable slot count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.btnGetWaterMeterCounterFromDcu = btnGetWaterMeterCounterFromDcu;
    this.btnSetNewWaterMeterCounter = btnSetNewWaterMeterCounter;
    this.contentLayoutCurrentUsageCorrectionFrg = contentLayoutCurrentUsageCorrectionFrg;
    this.etHundredthWaterMeterNumber = etHundredthWaterMeterNumber;
    this.etTenthWaterMeterNumber = etTenthWaterMeterNumber;
    this.etThousandthWaterMeterNumber = etThousandthWaterMeterNumber;
    this.includedToolbarFrgTotalUsageCorrection = includedToolbarFrgTotalUsageCorrection;
    this.ivBackToLastPageTotalUsageCorrectionFrg = ivBackToLastPageTotalUsageCorrectionFrg;
    this.layoutCalculateWaterMeterUsage = layoutCalculateWaterMeterUsage;
    this.layoutGetWaterMeterUsage = layoutGetWaterMeterUsage;
    this.layoutOverlayCurrentUsageCorrectionFrg = layoutOverlayCurrentUsageCorrectionFrg;
    this.layoutShowCurrentUsage = layoutShowCurrentUsage;
    this.progressBarCurrentUsageCorrectionFrg = progressBarCurrentUsageCorrectionFrg;
    this.rbHasDifferenceBetweenWaterMeterAndDcu = rbHasDifferenceBetweenWaterMeterAndDcu;
    this.rbHasNotDifferenceBetweenWaterMeterAndDcu = rbHasNotDifferenceBetweenWaterMeterAndDcu;
    this.rgShowDifferenceDcuAndWaterMeterCount = rgShowDifferenceDcuAndWaterMeterCount;
    this.tieShowCurrentUsage = tieShowCurrentUsage;
    this.tieWaterMeterCounter = tieWaterMeterCounter;
    this.tieWaterMeterMechanicSerial = tieWaterMeterMechanicSerial;
    this.tilShowCurrentUsage = tilShowCurrentUsage;
    this.tilWaterMeterArrow = tilWaterMeterArrow;
    this.tilWaterMeterMechanicSerial = tilWaterMeterMechanicSerial;
    this.tvCloseValveAlarm = tvCloseValveAlarm;
    this.tvReadCurrentUsageTitle = tvReadCurrentUsageTitle;
    this.tvWriteNewUsageTitle = tvWriteNewUsageTitle;
  }

  /**
   * Uses the default component; with a fragment's container and attachToRoot false, the root view
   * is returned unattached and the container only supplies layout parameters.
   */
  @NonNull
  public static FragmentTotalUsageCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_total_usage_correction and lets the runtime build the matching binding
   * around the new tree, using the given component for any binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentTotalUsageCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTotalUsageCorrectionBinding>inflateInternal(inflater, R.layout.fragment_total_usage_correction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload below, with the default component.
   */
  @NonNull
  public static FragmentTotalUsageCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalUsageCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout_ attributes of the root element are not
    // turned into layout parameters, so the caller must supply them when adding the view.
    return ViewDataBinding.<FragmentTotalUsageCorrectionBinding>inflateInternal(inflater, R.layout.fragment_total_usage_correction, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one.
   */
  public static FragmentTotalUsageCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalUsageCorrectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the view; the cast relies on it
    // returning a binding for this layout.
    return (FragmentTotalUsageCorrectionBinding)bind(component, view, R.layout.fragment_total_usage_correction);
  }
}
