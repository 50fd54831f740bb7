/*
 * Holds typed references to the views with ids in the fragment_register_data_logger_document
 * layout, plus the binding of its included toolbar, so a fragment can reach the form fields, photo
 * slots, submit button and loading overlay directly. The protected constructor fills every field
 * once, and all fields are final after that. The static inflate and bind factories resolve the
 * layout through R.layout.fragment_register_data_logger_document and hand the work to
 * ViewDataBinding. A concrete subclass supplies the views, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The fields are
 * public, so callers read views straight from them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a concrete subclass can map the inflated view tree into the constructor
 * arguments. FragmentRegisterDataLoggerDocumentBindingImpl is that subclass here.
 */
public abstract class FragmentRegisterDataLoggerDocumentBinding extends ViewDataBinding {
  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatButton btnSubmitWaterMeterDocument;

  /**
   * Receives slot 0 of the mapped views, which is the layout's root view and also the parent that
   * holds the included toolbar.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding for the included toolbar layout rather than a View. Its own views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgRegisterWmDoc;

  @NonNull
  public final AppCompatImageView ivBackToLastPageFromInstallDocument;

  @NonNull
  public final AppCompatImageView ivClearFirstPhotoOfLocation;

  @NonNull
  public final AppCompatImageView ivClearPhotoOfAntenna;

  @NonNull
  public final AppCompatImageView ivClearSecondPhotoOfLocation;

  @NonNull
  public final AppCompatImageView ivClearThirdPhotoOfLocation;

  /**
   * Declared as a text view even though its name starts with iv. The same holds for the second and
   * third attach fields.
   */
  @NonNull
  public final AppCompatTextView ivFirstAttachOfLocationPhoto;

  @NonNull
  public final AppCompatTextView ivSecondAttachOfLocationPhoto;

  @NonNull
  public final AppCompatImageView ivShowAntennaPhoto;

  @NonNull
  public final AppCompatImageView ivShowFirstLocationPhoto;

  /**
   * Sits at slot 40, after the submit button and before the overlay and progress bar, so it is
   * separate from the three location photo slots and the antenna photo slot.
   */
  @NonNull
  public final AppCompatImageView ivShowImageForGlide;

  @NonNull
  public final AppCompatImageView ivShowSecondLocationPhoto;

  @NonNull
  public final AppCompatImageView ivShowThirdLocationPhoto;

  @NonNull
  public final AppCompatImageView ivTakeFirstPhotoOfLocation;

  @NonNull
  public final AppCompatImageView ivTakePhotoOfAntenna;

  @NonNull
  public final AppCompatImageView ivTakeSecondPhotoOfLocation;

  @NonNull
  public final AppCompatImageView ivTakeThirdPhotoOfLocation;

  @NonNull
  public final AppCompatTextView ivThirdAttachOfLocationPhoto;

  /**
   * Together with progressBarInstallDoc, occupies the last two mapped slots, 41 and 42.
   */
  @NonNull
  public final FrameLayout layoutOverlay;

  @NonNull
  public final ConstraintLayout layoutTakePhotoOfAntenna;

  @NonNull
  public final ConstraintLayout layoutTakePhotoOfLocation;

  @NonNull
  public final ProgressBar progressBarInstallDoc;

  /**
   * The tie fields for antenna measurement, APN kind and the three pond fields are
   * AutoCompleteTextView, so they take suggestions. The description and subscribe number fields
   * are TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView tieAntennaMeasurement;

  @NonNull
  public final AutoCompleteTextView tieApnKind;

  @NonNull
  public final TextInputEditText tieDescription;

  @NonNull
  public final AutoCompleteTextView tiePondCapType;

  @NonNull
  public final AutoCompleteTextView tiePondStatus;

  @NonNull
  public final AutoCompleteTextView tiePondType;

  @NonNull
  public final TextInputEditText tieSubscribeNumber;

  /**
   * Each til layout is mapped one slot before its tie field, for example til_antenna_measurement
   * at 12 and tie_antenna_measurement at 13.
   */
  @NonNull
  public final TextInputLayout tilAntennaMeasurement;

  @NonNull
  public final TextInputLayout tilApnKind;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilPondCapType;

  @NonNull
  public final TextInputLayout tilPondStatus;

  @NonNull
  public final TextInputLayout tilPondType;

  @NonNull
  public final TextInputLayout tilSubscribeNumber;

  @NonNull
  public final AppCompatTextView tvTakePhotoOfLocation;

  @NonNull
  public final AppCompatTextView tvTitlePhotoOfAntenna;

  /**
   * The parameters come after the three base arguments in the same order as the fields, and the
   * subclass's argument list must keep that order exactly. Otherwise a view would land in the
   * wrong field, or a cast would fail when two neighbours differ in type.
   */
  protected FragmentRegisterDataLoggerDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView addressCardView, AppCompatImageView appCompatImageView,
      AppCompatImageView appCompatImageView2, AppCompatButton btnSubmitWaterMeterDocument,
      ConstraintLayout contentLayout, ToolbarGeneralBinding includedToolbarFrgRegisterWmDoc,
      AppCompatImageView ivBackToLastPageFromInstallDocument,
      AppCompatImageView ivClearFirstPhotoOfLocation, AppCompatImageView ivClearPhotoOfAntenna,
      AppCompatImageView ivClearSecondPhotoOfLocation,
      AppCompatImageView ivClearThirdPhotoOfLocation,
      AppCompatTextView ivFirstAttachOfLocationPhoto,
      AppCompatTextView ivSecondAttachOfLocationPhoto, AppCompatImageView ivShowAntennaPhoto,
      AppCompatImageView ivShowFirstLocationPhoto, AppCompatImageView ivShowImageForGlide,
      AppCompatImageView ivShowSecondLocationPhoto, AppCompatImageView ivShowThirdLocationPhoto,
      AppCompatImageView ivTakeFirstPhotoOfLocation, AppCompatImageView ivTakePhotoOfAntenna,
      AppCompatImageView ivTakeSecondPhotoOfLocation,
      AppCompatImageView ivTakeThirdPhotoOfLocation,
      AppCompatTextView ivThirdAttachOfLocationPhoto, FrameLayout layoutOverlay,
      ConstraintLayout layoutTakePhotoOfAntenna, ConstraintLayout layoutTakePhotoOfLocation,
      ProgressBar progressBarInstallDoc, AutoCompleteTextView tieAntennaMeasurement,
      AutoCompleteTextView tieApnKind, TextInputEditText tieDescription,
      AutoCompleteTextView tiePondCapType, AutoCompleteTextView tiePondStatus,
      AutoCompleteTextView tiePondType, TextInputEditText tieSubscribeNumber,
      TextInputLayout tilAntennaMeasurement, TextInputLayout tilApnKind,
      TextInputLayout tilDescription, TextInputLayout tilPondCapType, TextInputLayout tilPondStatus,
      TextInputLayout tilPondType, TextInputLayout tilSubscribeNumber,
      AppCompatTextView tvTakePhotoOfLocation, AppCompatTextView tvTitlePhotoOfAntenna) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 1, for the included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCardView = addressCardView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.btnSubmitWaterMeterDocument = btnSubmitWaterMeterDocument;
    this.contentLayout = contentLayout;
    this.includedToolbarFrgRegisterWmDoc = includedToolbarFrgRegisterWmDoc;
    this.ivBackToLastPageFromInstallDocument = ivBackToLastPageFromInstallDocument;
    this.ivClearFirstPhotoOfLocation = ivClearFirstPhotoOfLocation;
    this.ivClearPhotoOfAntenna = ivClearPhotoOfAntenna;
    this.ivClearSecondPhotoOfLocation = ivClearSecondPhotoOfLocation;
    this.ivClearThirdPhotoOfLocation = ivClearThirdPhotoOfLocation;
    this.ivFirstAttachOfLocationPhoto = ivFirstAttachOfLocationPhoto;
    this.ivSecondAttachOfLocationPhoto = ivSecondAttachOfLocationPhoto;
    this.ivShowAntennaPhoto = ivShowAntennaPhoto;
    this.ivShowFirstLocationPhoto = ivShowFirstLocationPhoto;
    this.ivShowImageForGlide = ivShowImageForGlide;
    this.ivShowSecondLocationPhoto = ivShowSecondLocationPhoto;
    this.ivShowThirdLocationPhoto = ivShowThirdLocationPhoto;
    this.ivTakeFirstPhotoOfLocation = ivTakeFirstPhotoOfLocation;
    this.ivTakePhotoOfAntenna = ivTakePhotoOfAntenna;
    this.ivTakeSecondPhotoOfLocation = ivTakeSecondPhotoOfLocation;
    this.ivTakeThirdPhotoOfLocation = ivTakeThirdPhotoOfLocation;
    this.ivThirdAttachOfLocationPhoto = ivThirdAttachOfLocationPhoto;
    this.layoutOverlay = layoutOverlay;
    this.layoutTakePhotoOfAntenna = layoutTakePhotoOfAntenna;
    this.layoutTakePhotoOfLocation = layoutTakePhotoOfLocation;
    this.progressBarInstallDoc = progressBarInstallDoc;
    this.tieAntennaMeasurement = tieAntennaMeasurement;
    this.tieApnKind = tieApnKind;
    this.tieDescription = tieDescription;
    this.tiePondCapType = tiePondCapType;
    this.tiePondStatus = tiePondStatus;
    this.tiePondType = tiePondType;
    this.tieSubscribeNumber = tieSubscribeNumber;
    this.tilAntennaMeasurement = tilAntennaMeasurement;
    this.tilApnKind = tilApnKind;
    this.tilDescription = tilDescription;
    this.tilPondCapType = tilPondCapType;
    this.tilPondStatus = tilPondStatus;
    this.tilPondType = tilPondType;
    this.tilSubscribeNumber = tilSubscribeNumber;
    this.tvTakePhotoOfLocation = tvTakePhotoOfLocation;
    this.tvTitlePhotoOfAntenna = tvTitlePhotoOfAntenna;
  }

  /**
   * Inflates the layout and returns its binding. As with LayoutInflater, root supplies layout
   * parameters, and when attachToRoot is true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentRegisterDataLoggerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterDataLoggerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through the given component and returns the
    // binding for the resulting tree, typed by the explicit type argument.
    return ViewDataBinding.<FragmentRegisterDataLoggerDocumentBinding>inflateInternal(inflater, R.layout.fragment_register_data_logger_document, root, attachToRoot, component);
  }

  /**
   * Convenience overload for inflating with no parent, for example before the view is added by
   * hand.
   */
  @NonNull
  public static FragmentRegisterDataLoggerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterDataLoggerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means no parent layout parameters are applied
    // and the view stays detached.
    return ViewDataBinding.<FragmentRegisterDataLoggerDocumentBinding>inflateInternal(inflater, R.layout.fragment_register_data_logger_document, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, such as a fragment's root view,
   * instead of inflating a new one.
   */
  public static FragmentRegisterDataLoggerDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRegisterDataLoggerDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call checks the view against this layout id and returns its binding. The cast
    // is needed because that call is declared with the general binding type.
    return (FragmentRegisterDataLoggerDocumentBinding)bind(component, view, R.layout.fragment_register_data_logger_document);
  }
}
