/*
 * Gives typed, final references to the three views of the toolbar_general layout, the toolbar that
 * FragmentWaterMeterListBinding holds as a nested binding. inflate builds a new tree from the
 * layout and bind wraps an existing one. Both go through ViewDataBinding, which creates the
 * concrete binding that fills these fields.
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

public abstract class ToolbarGeneralBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMoreMenuToolbar;

  @NonNull
  public final AppCompatImageView ivSahmabLogoToolbar;

  @NonNull
  public final TextView tvPageTitleToolbar;

  /**
   * Stores the resolved views; the fields are final, so a binding serves only the one tree it was
   * built from.
   */
  protected ToolbarGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMoreMenuToolbar, AppCompatImageView ivSahmabLogoToolbar,
      TextView tvPageTitleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoreMenuToolbar = ivMoreMenuToolbar;
    this.ivSahmabLogoToolbar = ivSahmabLogoToolbar;
    this.tvPageTitleToolbar = tvPageTitleToolbar;
  }

  /**
   * Passing root supplies layout parameters, and attachToRoot true also adds the new tree to it.
   */
  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGeneralBinding>inflateInternal(inflater, R.layout.toolbar_general, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component with no parent, so the tree is returned unattached.
   */
  @Deprecated
  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarGeneralBinding>inflateInternal(inflater, R.layout.toolbar_general, null, false, component);
  }

  public static ToolbarGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id being toolbar_general, the layout this class is mapped to.
   */
  @Deprecated
  public static ToolbarGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarGeneralBinding)bind(component, view, R.layout.toolbar_general);
  }
}
