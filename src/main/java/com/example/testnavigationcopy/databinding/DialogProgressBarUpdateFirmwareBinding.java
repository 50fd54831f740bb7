/*
 * Declares the typed holder whose six final view references (a button, a progress bar and four
 * text views) are assigned once by the subclass constructor. Static inflate and bind factories
 * build it either by inflating R.layout.dialog_progress_bar_update_firmware or by wrapping a root
 * that already exists. The shorter overloads delegate to the longer ones with DataBindingUtil's
 * default component.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.dialog_progress_bar_update_firmware, the firmware update progress
 * dialog.
 */
public abstract class DialogProgressBarUpdateFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancelProgressBarDialog;

  @NonNull
  public final ProgressBar progressBarUpdateFirmwareDcu;

  @NonNull
  public final TextView tvElapsedTimeValueProgressDialog;

  @NonNull
  public final TextView tvEstimateTimeValueProgressDialog;

  @NonNull
  public final TextView tvMessageProgressBarUpdateFirmware;

  @NonNull
  public final TextView tvProgressBarPercentValue;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DialogProgressBarUpdateFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancelProgressBarDialog,
      ProgressBar progressBarUpdateFirmwareDcu, TextView tvElapsedTimeValueProgressDialog,
      TextView tvEstimateTimeValueProgressDialog, TextView tvMessageProgressBarUpdateFirmware,
      TextView tvProgressBarPercentValue) {
    // The super call must come first. The fields are final, so they are assigned only in this
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelProgressBarDialog = btnCancelProgressBarDialog;
    this.progressBarUpdateFirmwareDcu = progressBarUpdateFirmwareDcu;
    this.tvElapsedTimeValueProgressDialog = tvElapsedTimeValueProgressDialog;
    this.tvEstimateTimeValueProgressDialog = tvEstimateTimeValueProgressDialog;
    this.tvMessageProgressBarUpdateFirmware = tvMessageProgressBarUpdateFirmware;
    this.tvProgressBarPercentValue = tvProgressBarPercentValue;
  }

  /**
   * Example: inflate(inflater, container, false) inflates with the container's layout parameters
   * but leaves the view unattached.
   */
  @NonNull
  public static DialogProgressBarUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressBarUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, which inflates it and creates the concrete subclass.
    // The result is cast to this type.
    return ViewDataBinding.<DialogProgressBarUpdateFirmwareBinding>inflateInternal(inflater, R.layout.dialog_progress_bar_update_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressBarUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this delegates to the two-argument form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressBarUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root has no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<DialogProgressBarUpdateFirmwareBinding>inflateInternal(inflater, R.layout.dialog_progress_bar_update_firmware, null, false, component);
  }

  /**
   * Use this when the view was inflated by other means. The view must be this layout's root.
   */
  public static DialogProgressBarUpdateFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBarUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_progress_bar_update_firmware layout.
    return (DialogProgressBarUpdateFirmwareBinding)bind(component, view, R.layout.dialog_progress_bar_update_firmware);
  }
}
