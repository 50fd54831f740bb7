/*
 * Declares the typed view holder for R.layout.dialog_bottom_first_config_data_logger, with four
 * final view fields filled once by the subclass constructor. Static factories either inflate that
 * layout or wrap a root that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated partners.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.dialog_bottom_first_config_data_logger, the data logger type
 * bottom sheet.
 */
public abstract class DialogBottomFirstConfigDataLoggerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDigitalWithValveDataLogger;

  @NonNull
  public final AppCompatButton btnDigitalWithoutValveDataLogger;

  @NonNull
  public final AppCompatButton btnStartConfigureDataLogger;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DialogBottomFirstConfigDataLoggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDigitalWithValveDataLogger,
      AppCompatButton btnDigitalWithoutValveDataLogger, AppCompatButton btnStartConfigureDataLogger,
      AppCompatImageView ivCloseDialog) {
    // The base class keeps the root and the component first. The view fields below are final, so
    // they are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDigitalWithValveDataLogger = btnDigitalWithValveDataLogger;
    this.btnDigitalWithoutValveDataLogger = btnDigitalWithoutValveDataLogger;
    this.btnStartConfigureDataLogger = btnStartConfigureDataLogger;
    this.ivCloseDialog = ivCloseDialog;
  }

  /**
   * Parent and attach flag follow LayoutInflater: with attachToRoot false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogBottomFirstConfigDataLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomFirstConfigDataLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into a view and builds the concrete binding for that layout id. The
    // explicit type argument fixes the returned type.
    return ViewDataBinding.<DialogBottomFirstConfigDataLoggerBinding>inflateInternal(inflater, R.layout.dialog_bottom_first_config_data_logger, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFirstConfigDataLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomFirstConfigDataLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the new view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogBottomFirstConfigDataLoggerBinding>inflateInternal(inflater, R.layout.dialog_bottom_first_config_data_logger, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static DialogBottomFirstConfigDataLoggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFirstConfigDataLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_bottom_first_config_data_logger layout.
    return (DialogBottomFirstConfigDataLoggerBinding)bind(component, view, R.layout.dialog_bottom_first_config_data_logger);
  }
}
