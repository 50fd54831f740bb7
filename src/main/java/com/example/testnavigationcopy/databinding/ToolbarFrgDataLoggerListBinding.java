/*
 * Gives typed, final references to the five views of the toolbar_frg_data_logger_list layout: four
 * image views and one text view. inflate builds a new tree from that layout and bind wraps an
 * existing one. Both go through ViewDataBinding, which creates the concrete binding whose
 * constructor resolves the views and stores them here.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public abstract class ToolbarFrgDataLoggerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivExitApp;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSahmabLogoToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TextView textView2;

  /**
   * Only stores the views it is given; _localFieldCount is the number of observed objects the
   * subclass tracks.
   */
  protected ToolbarFrgDataLoggerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivExitApp, AppCompatImageView ivMenu,
      AppCompatImageView ivSahmabLogoToolbar, AppCompatImageView ivSearch, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExitApp = ivExitApp;
    this.ivMenu = ivMenu;
    this.ivSahmabLogoToolbar = ivSahmabLogoToolbar;
    this.ivSearch = ivSearch;
    this.textView2 = textView2;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the new tree is also added to
   * root.
   */
  @NonNull
  public static ToolbarFrgDataLoggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarFrgDataLoggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarFrgDataLoggerListBinding>inflateInternal(inflater, R.layout.toolbar_frg_data_logger_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarFrgDataLoggerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarFrgDataLoggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the tree comes back detached.
    return ViewDataBinding.<ToolbarFrgDataLoggerListBinding>inflateInternal(inflater, R.layout.toolbar_frg_data_logger_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated toolbar_frg_data_logger_list tree.
   */
  public static ToolbarFrgDataLoggerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarFrgDataLoggerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarFrgDataLoggerListBinding)bind(component, view, R.layout.toolbar_frg_data_logger_list);
  }
}
