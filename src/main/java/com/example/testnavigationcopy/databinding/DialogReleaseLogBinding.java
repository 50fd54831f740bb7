/*
 * Declares the typed holder for R.layout.dialog_release_log, whose only view field is the confirm
 * button set by the subclass constructor. Static factories either inflate the layout or wrap an
 * existing root. Each overload without a component argument forwards DataBindingUtil's default
 * component to its deprecated partner.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.dialog_release_log. Callers may also open the layout with
 * Dialog.setContentView and findViewById.
 */
public abstract class DialogReleaseLogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirmDialogReleaseLog;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DialogReleaseLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirmDialogReleaseLog) {
    // The super call stores the root and the component before the button field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmDialogReleaseLog = btnConfirmDialogReleaseLog;
  }

  @NonNull
  public static DialogReleaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, null, false) returns a root with no parent and no parent layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReleaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and builds the binding class registered for this layout
    // id.
    return ViewDataBinding.<DialogReleaseLogBinding>inflateInternal(inflater, R.layout.dialog_release_log, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReleaseLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReleaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above, but with the caller's component in place of the default.
    return ViewDataBinding.<DialogReleaseLogBinding>inflateInternal(inflater, R.layout.dialog_release_log, null, false, component);
  }

  public static DialogReleaseLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReleaseLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_release_log layout.
    return (DialogReleaseLogBinding)bind(component, view, R.layout.dialog_release_log);
  }
}
