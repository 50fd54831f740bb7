/*
 * Declares the typed holder for R.layout.drawer_menu_custom, whose five final LinearLayout fields
 * are filled once by the subclass constructor. Static inflate overloads create the view from the
 * layout id, and bind overloads wrap one that is already inflated. Each short overload forwards
 * DataBindingUtil's default component to a deprecated long one.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.drawer_menu_custom, the content added to the drawer's navigation
 * view.
 */
public abstract class DrawerMenuCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutDownloadAppMenu;

  @NonNull
  public final LinearLayout linearLayoutExitFromAppMenu;

  @NonNull
  public final LinearLayout linearLayoutSearchInDataLoggerListMenu;

  @NonNull
  public final LinearLayout linearLayoutShowReleaseMenu;

  @NonNull
  public final LinearLayout linearLayoutTransferToWebSiteMenu;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DrawerMenuCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutDownloadAppMenu, LinearLayout linearLayoutExitFromAppMenu,
      LinearLayout linearLayoutSearchInDataLoggerListMenu, LinearLayout linearLayoutShowReleaseMenu,
      LinearLayout linearLayoutTransferToWebSiteMenu) {
    // The base class keeps the root and the component first. The five row fields are final and are
    // set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutDownloadAppMenu = linearLayoutDownloadAppMenu;
    this.linearLayoutExitFromAppMenu = linearLayoutExitFromAppMenu;
    this.linearLayoutSearchInDataLoggerListMenu = linearLayoutSearchInDataLoggerListMenu;
    this.linearLayoutShowReleaseMenu = linearLayoutShowReleaseMenu;
    this.linearLayoutTransferToWebSiteMenu = linearLayoutTransferToWebSiteMenu;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new view to root, while false only borrows
   * root's layout parameters.
   */
  @NonNull
  public static DrawerMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class for this layout id both happen inside
    // ViewDataBinding.
    return ViewDataBinding.<DrawerMenuCustomBinding>inflateInternal(inflater, R.layout.drawer_menu_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above, but with the caller's component.
    return ViewDataBinding.<DrawerMenuCustomBinding>inflateInternal(inflater, R.layout.drawer_menu_custom, null, false, component);
  }

  /**
   * Wraps a root that was inflated by other means instead of inflating a new one.
   */
  public static DrawerMenuCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a drawer_menu_custom layout.
    return (DrawerMenuCustomBinding)bind(component, view, R.layout.drawer_menu_custom);
  }
}
