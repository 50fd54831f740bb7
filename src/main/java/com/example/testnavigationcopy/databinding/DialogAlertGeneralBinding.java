/*
 * Gives typed access to the five views of the dialog_alert_general layout: two buttons, an image
 * view and two text views. The generated subclass passes these views from its mapped array into
 * the protected constructor, which stores each one in a final field. The static inflate methods
 * create the layout through ViewDataBinding.inflateInternal, and the bind methods wrap a tree that
 * is already inflated. Every overload without a component argument uses
 * DataBindingUtil.getDefaultComponent.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.dialog_alert_general, the confirm/cancel alert.
 */
public abstract class DialogAlertGeneralBinding extends ViewDataBinding {
  /**
   * Filled from slot 5, the view with id btn_cancel_dialog_alert.
   */
  @NonNull
  public final AppCompatButton btnCancelDialogAlert;

  /**
   * Filled from slot 4, the view with id btn_confirm_dialog_alert.
   */
  @NonNull
  public final AppCompatButton btnConfirmDialogAlert;

  /**
   * Filled from slot 1, the image view with id iv_icon_alert_dialog.
   */
  @NonNull
  public final AppCompatImageView ivIconAlertDialog;

  @NonNull
  public final TextView tvMessageDialogAlert;

  @NonNull
  public final TextView tvTitleAlertDialog;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DialogAlertGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancelDialogAlert, AppCompatButton btnConfirmDialogAlert,
      AppCompatImageView ivIconAlertDialog, TextView tvMessageDialogAlert,
      TextView tvTitleAlertDialog) {
    // The count of 0 passed up leaves the base class nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelDialogAlert = btnCancelDialogAlert;
    this.btnConfirmDialogAlert = btnConfirmDialogAlert;
    this.ivIconAlertDialog = ivIconAlertDialog;
    this.tvMessageDialogAlert = tvMessageDialogAlert;
    this.tvTitleAlertDialog = tvTitleAlertDialog;
  }

  @NonNull
  public static DialogAlertGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog content is added to root, and the binding still refers to
    // the layout's own root view.
    return ViewDataBinding.<DialogAlertGeneralBinding>inflateInternal(inflater, R.layout.dialog_alert_general, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload that inflates with no parent and without attaching, which suits dialog
    // content that is attached later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes are not turned into layout parameters during
    // inflation.
    return ViewDataBinding.<DialogAlertGeneralBinding>inflateInternal(inflater, R.layout.dialog_alert_general, null, false, component);
  }

  public static DialogAlertGeneralBinding bind(@NonNull View view) {
    // Binds a dialog view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_alert_general layout.
    return (DialogAlertGeneralBinding)bind(component, view, R.layout.dialog_alert_general);
  }
}
