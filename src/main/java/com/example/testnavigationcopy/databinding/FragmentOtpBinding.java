/*
 * Gives typed, final references to nine views of the verification-code layout, so callers skip
 * findViewById lookups. A concrete subclass finds the views and passes them to the protected
 * constructor, which gives the root to ViewDataBinding before storing each view. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a tree that is already inflated. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.fragment_otp. The root itself is contentLayoutOtp.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLoginToApp;

  @NonNull
  public final AppCompatButton btnSendValidCodeAgain;

  @NonNull
  public final ConstraintLayout contentLayoutOtp;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final FrameLayout layoutOverlayOpt;

  @NonNull
  public final TextView pageHeaderTextView;

  @NonNull
  public final ProgressBar progressBarOpt;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvErrorValidationCodeMessage;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLoginToApp, AppCompatButton btnSendValidCodeAgain,
      ConstraintLayout contentLayoutOtp, EditText etVerificationCode, FrameLayout layoutOverlayOpt,
      TextView pageHeaderTextView, ProgressBar progressBarOpt, TextView tvCountDown,
      TextView tvErrorValidationCodeMessage) {
    // The root and local field count go to the base class first; it keeps the root for getRoot()
    // and sizes its observer array from the count.
    super(_bindingComponent, _root, _localFieldCount);
    // Nothing checks for null here, so the @NonNull fields are only true if every id was found in
    // the layout.
    this.btnLoginToApp = btnLoginToApp;
    this.btnSendValidCodeAgain = btnSendValidCodeAgain;
    this.contentLayoutOtp = contentLayoutOtp;
    this.etVerificationCode = etVerificationCode;
    this.layoutOverlayOpt = layoutOverlayOpt;
    this.pageHeaderTextView = pageHeaderTextView;
    this.progressBarOpt = progressBarOpt;
    this.tvCountDown = tvCountDown;
    this.tvErrorValidationCodeMessage = tvErrorValidationCodeMessage;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was ever set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete subclass in the data binding mapper; root is the parent
    // when attachToRoot is true, and otherwise only provides layout parameters.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's layout_ attributes are lost, so a container adding it
    // later applies default parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  /**
   * Wraps a tree inflated elsewhere, walking it once to locate the nine views.
   */
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_otp layout.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
