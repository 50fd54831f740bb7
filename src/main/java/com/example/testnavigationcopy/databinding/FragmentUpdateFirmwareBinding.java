/*
 * Holds typed references to the views of the fragment_update_firmware layout and one layout
 * variable, an UpdateFirmwareFragment kept in mUpdate. Layout expressions can refer to that
 * variable. The view fields are final and set once in the constructor. setUpdate is abstract, so
 * the concrete subclass decides how storing the variable leads to a rebind, while getUpdate only
 * returns the stored value. The inflate and bind overloads reach the data binding runtime with
 * R.layout.fragment_update_firmware.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.example.testnavigationcopy.view.fragment.update_firmware.UpdateFirmwareFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so the subclass can both cast the mapped views and implement setUpdate.
 */
public abstract class FragmentUpdateFirmwareBinding extends ViewDataBinding {
  /**
   * Selection field for a production choice; the binding installs no adapter on it, so callers
   * must supply one.
   */
  @NonNull
  public final AutoCompleteTextView atvProductionFrgUpdateFirmware;

  @NonNull
  public final AppCompatButton btnUpdateDataLoggerUpdateFrg;

  @NonNull
  public final ConstraintLayout contentLayoutUpdateFirmware;

  /**
   * A nested binding for the included toolbar, not a view; its rebinding is handled by the
   * subclass.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgUpdateFrameware;

  /**
   * The overlay and progress bar are plain references whose visibility is left to the caller.
   */
  @NonNull
  public final FrameLayout layoutOverlayUpdateFirmware;

  @NonNull
  public final ProgressBar progressBarUpdateFirmware;

  /**
   * No checked state is bound here; the selected source must be read from the radio widgets.
   */
  @NonNull
  public final RadioButton rbChooseFileServerFrgUpdateFrameware;

  @NonNull
  public final RadioButton rbChooseFileStorageFrgUpdateFrameware;

  @NonNull
  public final RadioGroup rgChooseFileFrgUpdateFrameware;

  @NonNull
  public final TextInputLayout tilChooseProductionFrgUpdateFirmware;

  @NonNull
  public final AppCompatTextView tvChooseProductionFrgUpdateFirmware;

  @NonNull
  public final AppCompatTextView tvChooseUpdateFileTitle;

  @NonNull
  public final AppCompatTextView tvGetFileFromServer;

  @NonNull
  public final AppCompatTextView tvShowUpdateFileName;

  @NonNull
  public final AppCompatTextView tvUpdateGuideUpdateFramewareFragment;

  @Bindable
  protected UpdateFirmwareFragment mUpdate;

  /**
   * Parameters follow the order in which the subclass casts its mapped slots; _localFieldCount
   * sizes the base class's observable slots.
   */
  protected FragmentUpdateFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvProductionFrgUpdateFirmware,
      AppCompatButton btnUpdateDataLoggerUpdateFrg, ConstraintLayout contentLayoutUpdateFirmware,
      ToolbarGeneralBinding includedToolbarFrgUpdateFrameware,
      FrameLayout layoutOverlayUpdateFirmware, ProgressBar progressBarUpdateFirmware,
      RadioButton rbChooseFileServerFrgUpdateFrameware,
      RadioButton rbChooseFileStorageFrgUpdateFrameware,
      RadioGroup rgChooseFileFrgUpdateFrameware,
      TextInputLayout tilChooseProductionFrgUpdateFirmware,
      AppCompatTextView tvChooseProductionFrgUpdateFirmware,
      AppCompatTextView tvChooseUpdateFileTitle, AppCompatTextView tvGetFileFromServer,
      AppCompatTextView tvShowUpdateFileName,
      AppCompatTextView tvUpdateGuideUpdateFramewareFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvProductionFrgUpdateFirmware = atvProductionFrgUpdateFirmware;
    this.btnUpdateDataLoggerUpdateFrg = btnUpdateDataLoggerUpdateFrg;
    this.contentLayoutUpdateFirmware = contentLayoutUpdateFirmware;
    this.includedToolbarFrgUpdateFrameware = includedToolbarFrgUpdateFrameware;
    this.layoutOverlayUpdateFirmware = layoutOverlayUpdateFirmware;
    this.progressBarUpdateFirmware = progressBarUpdateFirmware;
    this.rbChooseFileServerFrgUpdateFrameware = rbChooseFileServerFrgUpdateFrameware;
    this.rbChooseFileStorageFrgUpdateFrameware = rbChooseFileStorageFrgUpdateFrameware;
    this.rgChooseFileFrgUpdateFrameware = rgChooseFileFrgUpdateFrameware;
    this.tilChooseProductionFrgUpdateFirmware = tilChooseProductionFrgUpdateFirmware;
    this.tvChooseProductionFrgUpdateFirmware = tvChooseProductionFrgUpdateFirmware;
    this.tvChooseUpdateFileTitle = tvChooseUpdateFileTitle;
    this.tvGetFileFromServer = tvGetFileFromServer;
    this.tvShowUpdateFileName = tvShowUpdateFileName;
    this.tvUpdateGuideUpdateFramewareFragment = tvUpdateGuideUpdateFramewareFragment;
  }

  /**
   * Until this is called, mUpdate stays null, so layout expressions that use the variable see
   * null.
   */
  public abstract void setUpdate(@Nullable UpdateFirmwareFragment update);

  @Nullable
  public UpdateFirmwareFragment getUpdate() {
    return mUpdate;
  }

  /**
   * Uses the default component; with attachToRoot false the container only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_update_firmware and lets the runtime build the matching binding around the
   * new tree.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateFirmwareBinding>inflateInternal(inflater, R.layout.fragment_update_firmware, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the root element's layout_ attributes are not applied, so the caller must
    // set layout parameters when adding the view.
    return ViewDataBinding.<FragmentUpdateFirmwareBinding>inflateInternal(inflater, R.layout.fragment_update_firmware, null, false, component);
  }

  /**
   * Wraps an already inflated view tree with the default component.
   */
  public static FragmentUpdateFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding built for this layout id.
    return (FragmentUpdateFirmwareBinding)bind(component, view, R.layout.fragment_update_firmware);
  }
}
