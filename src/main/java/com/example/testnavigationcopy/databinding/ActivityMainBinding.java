/*
 * Gives typed, non-null access to the five views of the activity_main layout that carry ids. The
 * generated subclass finds these views in the inflated tree and passes them to the protected
 * constructor. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view tree that is already inflated.
 * The overloads without a component argument fall back to DataBindingUtil.getDefaultComponent.
 * Every field is final and set once, so one binding object never points at a different set of
 * views.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed holder for R.layout.activity_main. The nav host inside layoutMainActivity is found by
 * id, so it has no field here.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 5 of its mapped array, the view with id
   * bottom_nav_mainActivity.
   */
  @NonNull
  public final BottomNavigationView bottomNavMainActivity;

  @NonNull
  public final ConstraintLayout layoutMainActivity;

  @NonNull
  public final LinearLayout layoutNetworkError;

  @NonNull
  public final FrameLayout layoutOverlayMainActivity;

  @NonNull
  public final ProgressBar progressBarMainActivity;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavMainActivity, ConstraintLayout layoutMainActivity,
      LinearLayout layoutNetworkError, FrameLayout layoutOverlayMainActivity,
      ProgressBar progressBarMainActivity) {
    // The count passed up sizes the base class's storage for observed fields, so 0 leaves none to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavMainActivity = bottomNavMainActivity;
    this.layoutMainActivity = layoutMainActivity;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutOverlayMainActivity = layoutOverlayMainActivity;
    this.progressBarMainActivity = progressBarMainActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which generated binding class the mapper builds; with attachToRoot true
    // the inflated view is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is returned unattached, and LayoutInflater then drops its
    // layout_ parameters because no parent exists to build them.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
