/*
 * Gives typed, final references to ten views of the login layout, so callers reach them without
 * findViewById. A concrete subclass locates the views and hands them to the protected constructor,
 * which passes the root to ViewDataBinding and then stores each view. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that
 * already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Typed holder for R.layout.fragment_login. The root itself is contentLayoutLogin.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actPhoneNumberOrNationalCode;

  @NonNull
  public final AppCompatButton btnSendCodeToOtp;

  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final ImageButton captchaRefreshImageButton;

  @NonNull
  public final TextView captchaTextView;

  @NonNull
  public final ConstraintLayout contentLayoutLogin;

  @NonNull
  public final FrameLayout layoutOverlayLogin;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView socialNumberMessageTextView;

  @NonNull
  public final TextView tvCaptchaErrorMessage;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actPhoneNumberOrNationalCode, AppCompatButton btnSendCodeToOtp,
      EditText captchaEditText, ImageButton captchaRefreshImageButton, TextView captchaTextView,
      ConstraintLayout contentLayoutLogin, FrameLayout layoutOverlayLogin,
      ProgressBar progressBarLogin, TextView socialNumberMessageTextView,
      TextView tvCaptchaErrorMessage) {
    // The base class must get the root first, because getRoot() and the rebind logic read what it
    // stores; the local field count sizes its array of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    // No argument is checked for null, so the @NonNull fields only hold if the subclass found
    // every id in the inflated layout.
    this.actPhoneNumberOrNationalCode = actPhoneNumberOrNationalCode;
    this.btnSendCodeToOtp = btnSendCodeToOtp;
    this.captchaEditText = captchaEditText;
    this.captchaRefreshImageButton = captchaRefreshImageButton;
    this.captchaTextView = captchaTextView;
    this.contentLayoutLogin = contentLayoutLogin;
    this.layoutOverlayLogin = layoutOverlayLogin;
    this.progressBarLogin = progressBarLogin;
    this.socialNumberMessageTextView = socialNumberMessageTextView;
    this.tvCaptchaErrorMessage = tvCaptchaErrorMessage;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data binding mapper pick the concrete subclass; with attachToRoot
    // true the new layout is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes are dropped, and a container
    // that adds the view later gives it default parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Used for a view tree inflated elsewhere; the tree is walked once to find the ten views.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
