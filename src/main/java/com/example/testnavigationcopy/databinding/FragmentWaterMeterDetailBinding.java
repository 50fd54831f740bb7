/*
 * Declares the view fields and factory methods for the water-meter detail layout, while a concrete
 * subclass fills the fields from the inflated view tree. Each field is a final reference set once
 * in the constructor, so callers reach views directly without looking them up by id. The inflate
 * overloads create the layout from scratch, and the bind overloads attach to a view already
 * inflated from it. The overloads without a component argument fetch the default component from
 * DataBindingUtil and delegate to the deprecated overloads that take one.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentWaterMeterDetailBinding extends ViewDataBinding {
  /**
   * Holds the view with id btn_add_meter; the subclass takes it from slot 8 of its bindings array.
   */
  @NonNull
  public final Button btnAddMeter;

  @NonNull
  public final Button btnUpdateWaterMeter;

  @NonNull
  public final ConstraintLayout contentLayoutWaterMeterDetailDigital;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupTextInputLayoutWaterMeterDetail;

  /**
   * A nested binding for the included toolbar layout rather than a view; the subclass watches it
   * as its one local field and forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgWaterMeterDetailDigital;

  @NonNull
  public final AppCompatImageView ivBackToLastPageFrgWmEdit;

  @NonNull
  public final AppCompatImageView ivEditWaterMeterEdit;

  /**
   * The overlay frame and the progress bar below are stored like the other views; this class never
   * changes their visibility.
   */
  @NonNull
  public final FrameLayout layoutOverlayWaterMeterDetailDigital;

  @NonNull
  public final ProgressBar progressBarWaterMeterDetailDigital;

  /**
   * Each tie field is paired by name with a til field, e.g. tieLeakFlowThreshold with
   * tilLeakFlowThreshold; most are TextInputEditText.
   */
  @NonNull
  public final TextInputEditText tieBatteryLifeThreshold;

  @NonNull
  public final TextInputEditText tieBurstFlowHysteresis;

  @NonNull
  public final TextInputEditText tieBurstFlowThreshold;

  @NonNull
  public final TextInputEditText tieDisplacementThreshold;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText, so it can offer suggestions from
   * an adapter; tieWaterMeterType is the only other field of this kind.
   */
  @NonNull
  public final AutoCompleteTextView tieFrozenThreshold;

  @NonNull
  public final TextInputEditText tieLeakBurstContinuousDetectionTimeThreshold;

  @NonNull
  public final TextInputEditText tieLeakBurstDetectionTotalPeriod;

  @NonNull
  public final TextInputEditText tieLeakBurstDiscontinuousDetectionTimeThreshold;

  @NonNull
  public final TextInputEditText tieLeakFlowThreshold;

  @NonNull
  public final TextInputEditText tieOpticalProbLimit;

  @NonNull
  public final TextInputEditText tiePrimaryUsage;

  @NonNull
  public final TextInputEditText tiePulseCounterRatio;

  @NonNull
  public final TextInputEditText tieReverseFlowThreshold;

  @NonNull
  public final TextInputEditText tieUsageSaveThreshold;

  @NonNull
  public final TextInputEditText tieWaterMeterSerial;

  @NonNull
  public final AutoCompleteTextView tieWaterMeterType;

  /**
   * The til fields are TextInputLayout wrappers; hint and error text set on them are shown around
   * the paired edit field.
   */
  @NonNull
  public final TextInputLayout tilBatteryLifeThreshold;

  @NonNull
  public final TextInputLayout tilBurstFlowHysteresis;

  @NonNull
  public final TextInputLayout tilBurstFlowThreshold;

  @NonNull
  public final TextInputLayout tilDisplacementThreshold;

  @NonNull
  public final TextInputLayout tilFrozenThreshold;

  @NonNull
  public final TextInputLayout tilLeakBurstContinuousDetectionTimeThreshold;

  @NonNull
  public final TextInputLayout tilLeakBurstDetectionTotalPeriod;

  @NonNull
  public final TextInputLayout tilLeakBurstDiscontinuousDetectionTimeThreshold;

  @NonNull
  public final TextInputLayout tilLeakFlowThreshold;

  @NonNull
  public final TextInputLayout tilOpticalProbLimit;

  @NonNull
  public final TextInputLayout tilPrimaryUsage;

  @NonNull
  public final TextInputLayout tilPulseCounterRatio;

  @NonNull
  public final TextInputLayout tilReverseFlowThreshold;

  @NonNull
  public final TextInputLayout tilUsageSaveThreshold;

  @NonNull
  public final TextInputLayout tilWaterMeterSerial;

  @NonNull
  public final TextInputLayout tilWaterMeterType;

  /**
   * The parameters run in alphabetical field order, and the subclass must pass its casts in
   * exactly this order; _localFieldCount is the number of observed fields given to the base class,
   * and the subclass passes 1.
   */
  protected FragmentWaterMeterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddMeter, Button btnUpdateWaterMeter,
      ConstraintLayout contentLayoutWaterMeterDetailDigital,
      Group groupTextInputLayoutWaterMeterDetail,
      ToolbarGeneralBinding includedToolbarFrgWaterMeterDetailDigital,
      AppCompatImageView ivBackToLastPageFrgWmEdit, AppCompatImageView ivEditWaterMeterEdit,
      FrameLayout layoutOverlayWaterMeterDetailDigital,
      ProgressBar progressBarWaterMeterDetailDigital, TextInputEditText tieBatteryLifeThreshold,
      TextInputEditText tieBurstFlowHysteresis, TextInputEditText tieBurstFlowThreshold,
      TextInputEditText tieDisplacementThreshold, AutoCompleteTextView tieFrozenThreshold,
      TextInputEditText tieLeakBurstContinuousDetectionTimeThreshold,
      TextInputEditText tieLeakBurstDetectionTotalPeriod,
      TextInputEditText tieLeakBurstDiscontinuousDetectionTimeThreshold,
      TextInputEditText tieLeakFlowThreshold, TextInputEditText tieOpticalProbLimit,
      TextInputEditText tiePrimaryUsage, TextInputEditText tiePulseCounterRatio,
      TextInputEditText tieReverseFlowThreshold, TextInputEditText tieUsageSaveThreshold,
      TextInputEditText tieWaterMeterSerial, AutoCompleteTextView tieWaterMeterType,
      TextInputLayout tilBatteryLifeThreshold, TextInputLayout tilBurstFlowHysteresis,
      TextInputLayout tilBurstFlowThreshold, TextInputLayout tilDisplacementThreshold,
      TextInputLayout tilFrozenThreshold,
      TextInputLayout tilLeakBurstContinuousDetectionTimeThreshold,
      TextInputLayout tilLeakBurstDetectionTotalPeriod,
      TextInputLayout tilLeakBurstDiscontinuousDetectionTimeThreshold,
      TextInputLayout tilLeakFlowThreshold, TextInputLayout tilOpticalProbLimit,
      TextInputLayout tilPrimaryUsage, TextInputLayout tilPulseCounterRatio,
      TextInputLayout tilReverseFlowThreshold, TextInputLayout tilUsageSaveThreshold,
      TextInputLayout tilWaterMeterSerial, TextInputLayout tilWaterMeterType) {
    // The base constructor must run first; the assignments that follow only copy references, in
    // the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMeter = btnAddMeter;
    this.btnUpdateWaterMeter = btnUpdateWaterMeter;
    this.contentLayoutWaterMeterDetailDigital = contentLayoutWaterMeterDetailDigital;
    this.groupTextInputLayoutWaterMeterDetail = groupTextInputLayoutWaterMeterDetail;
    this.includedToolbarFrgWaterMeterDetailDigital = includedToolbarFrgWaterMeterDetailDigital;
    this.ivBackToLastPageFrgWmEdit = ivBackToLastPageFrgWmEdit;
    this.ivEditWaterMeterEdit = ivEditWaterMeterEdit;
    this.layoutOverlayWaterMeterDetailDigital = layoutOverlayWaterMeterDetailDigital;
    this.progressBarWaterMeterDetailDigital = progressBarWaterMeterDetailDigital;
    this.tieBatteryLifeThreshold = tieBatteryLifeThreshold;
    this.tieBurstFlowHysteresis = tieBurstFlowHysteresis;
    this.tieBurstFlowThreshold = tieBurstFlowThreshold;
    this.tieDisplacementThreshold = tieDisplacementThreshold;
    this.tieFrozenThreshold = tieFrozenThreshold;
    this.tieLeakBurstContinuousDetectionTimeThreshold = tieLeakBurstContinuousDetectionTimeThreshold;
    this.tieLeakBurstDetectionTotalPeriod = tieLeakBurstDetectionTotalPeriod;
    this.tieLeakBurstDiscontinuousDetectionTimeThreshold = tieLeakBurstDiscontinuousDetectionTimeThreshold;
    this.tieLeakFlowThreshold = tieLeakFlowThreshold;
    this.tieOpticalProbLimit = tieOpticalProbLimit;
    this.tiePrimaryUsage = tiePrimaryUsage;
    this.tiePulseCounterRatio = tiePulseCounterRatio;
    this.tieReverseFlowThreshold = tieReverseFlowThreshold;
    this.tieUsageSaveThreshold = tieUsageSaveThreshold;
    this.tieWaterMeterSerial = tieWaterMeterSerial;
    this.tieWaterMeterType = tieWaterMeterType;
    this.tilBatteryLifeThreshold = tilBatteryLifeThreshold;
    this.tilBurstFlowHysteresis = tilBurstFlowHysteresis;
    this.tilBurstFlowThreshold = tilBurstFlowThreshold;
    this.tilDisplacementThreshold = tilDisplacementThreshold;
    this.tilFrozenThreshold = tilFrozenThreshold;
    this.tilLeakBurstContinuousDetectionTimeThreshold = tilLeakBurstContinuousDetectionTimeThreshold;
    this.tilLeakBurstDetectionTotalPeriod = tilLeakBurstDetectionTotalPeriod;
    this.tilLeakBurstDiscontinuousDetectionTimeThreshold = tilLeakBurstDiscontinuousDetectionTimeThreshold;
    this.tilLeakFlowThreshold = tilLeakFlowThreshold;
    this.tilOpticalProbLimit = tilOpticalProbLimit;
    this.tilPrimaryUsage = tilPrimaryUsage;
    this.tilPulseCounterRatio = tilPulseCounterRatio;
    this.tilReverseFlowThreshold = tilReverseFlowThreshold;
    this.tilUsageSaveThreshold = tilUsageSaveThreshold;
    this.tilWaterMeterSerial = tilWaterMeterSerial;
    this.tilWaterMeterType = tilWaterMeterType;
  }

  @NonNull
  public static FragmentWaterMeterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, producing a detached view tree with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaterMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; when attachToRoot is true, the new view is also added
    // to root, and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaterMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentWaterMeterDetailBinding>inflateInternal(inflater, R.layout.fragment_water_meter_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWaterMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a standalone view, the same result the
    // one-argument overload reaches through the default component.
    return ViewDataBinding.<FragmentWaterMeterDetailBinding>inflateInternal(inflater, R.layout.fragment_water_meter_detail, null, false, component);
  }

  @NonNull
  public static FragmentWaterMeterDetailBinding bind(@NonNull View view) {
    // Use this when the view already exists, e.g. a fragment's inflated root; the view must come
    // from fragment_water_meter_detail.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaterMeterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class bind with this layout id and casts the result to this type.
    return (FragmentWaterMeterDetailBinding)bind(component, view, R.layout.fragment_water_meter_detail);
  }
}
