/*
 * Holds typed references to the views of the fragment_data_loggers_list layout, so callers reach
 * each view as a field instead of looking it up by id. The static inflate methods build a new view
 * tree from that layout, and bind attaches to a tree that already exists. Both paths go through
 * ViewDataBinding, which creates the concrete subclass and hands the found views to the protected
 * constructor. Overloads without a component argument forward to the ones that take
 * DataBindingUtil's default component, so each entry point ends in one shared call.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.testnavigationcopy.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that ViewDataBinding's factory supplies the concrete instance; every field is final
 * and set once in the constructor, so a view reference never changes for the life of the binding.
 */
public abstract class FragmentDataLoggersListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnectToDatalogger;

  @NonNull
  public final ConstraintLayout contentLayoutDataLoggerListFrg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView emptyListIconImageView;

  @NonNull
  public final TextView emptyListMessageTextView;

  /**
   * The editable search field; its near namesake etSearchInDataLoggers2 is a TextInputLayout, so
   * the two names differ only by the suffix while their types differ.
   */
  @NonNull
  public final AppCompatEditText etSearchInDataLoggers;

  @NonNull
  public final TextInputLayout etSearchInDataLoggers2;

  /**
   * A nested binding for the included toolbar layout rather than a view; the toolbar's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final ToolbarFrgDataLoggerListBinding includedToolbar;

  @NonNull
  public final AppCompatImageView ivClearSearchField;

  @NonNull
  public final AppCompatImageView ivSearchField;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final FrameLayout layoutOverlayDataLoggerListFrg;

  @NonNull
  public final ConstraintLayout layoutSearchInDataLoggers;

  @NonNull
  public final NavigationView navigationViewForDrawerMenu;

  @NonNull
  public final ProgressBar progressBarDataLoggerListFrg;

  @NonNull
  public final RecyclerView recyclerViewDataLoggerList;

  @NonNull
  public final AppCompatTextView tvDataLoggerTotalCountTitle;

  @NonNull
  public final AppCompatTextView tvDataLoggerTotalCountValue;

  @NonNull
  public final AppCompatTextView tvMBusDataLoggerCountTitle;

  @NonNull
  public final AppCompatTextView tvMBusDataLoggerCountValue;

  @NonNull
  public final AppCompatTextView tvSahmabDataLoggerCountTitle;

  @NonNull
  public final AppCompatTextView tvSahmabDataLoggerCountValue;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and every view
   * argument is stored as given, so the subclass must pass the views in exactly this parameter
   * order or fields end up holding the wrong views.
   */
  protected FragmentDataLoggersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConnectToDatalogger, ConstraintLayout contentLayoutDataLoggerListFrg,
      DrawerLayout drawerLayout, ImageView emptyListIconImageView, TextView emptyListMessageTextView,
      AppCompatEditText etSearchInDataLoggers, TextInputLayout etSearchInDataLoggers2,
      ToolbarFrgDataLoggerListBinding includedToolbar, AppCompatImageView ivClearSearchField,
      AppCompatImageView ivSearchField, ConstraintLayout layoutActionBar,
      FrameLayout layoutOverlayDataLoggerListFrg, ConstraintLayout layoutSearchInDataLoggers,
      NavigationView navigationViewForDrawerMenu, ProgressBar progressBarDataLoggerListFrg,
      RecyclerView recyclerViewDataLoggerList, AppCompatTextView tvDataLoggerTotalCountTitle,
      AppCompatTextView tvDataLoggerTotalCountValue, AppCompatTextView tvMBusDataLoggerCountTitle,
      AppCompatTextView tvMBusDataLoggerCountValue, AppCompatTextView tvSahmabDataLoggerCountTitle,
      AppCompatTextView tvSahmabDataLoggerCountValue) {
    // Java requires the superclass constructor first, and the base class must hold the root and
    // component before any field is read through it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectToDatalogger = btnConnectToDatalogger;
    this.contentLayoutDataLoggerListFrg = contentLayoutDataLoggerListFrg;
    this.drawerLayout = drawerLayout;
    this.emptyListIconImageView = emptyListIconImageView;
    this.emptyListMessageTextView = emptyListMessageTextView;
    this.etSearchInDataLoggers = etSearchInDataLoggers;
    this.etSearchInDataLoggers2 = etSearchInDataLoggers2;
    this.includedToolbar = includedToolbar;
    this.ivClearSearchField = ivClearSearchField;
    this.ivSearchField = ivSearchField;
    this.layoutActionBar = layoutActionBar;
    this.layoutOverlayDataLoggerListFrg = layoutOverlayDataLoggerListFrg;
    this.layoutSearchInDataLoggers = layoutSearchInDataLoggers;
    this.navigationViewForDrawerMenu = navigationViewForDrawerMenu;
    this.progressBarDataLoggerListFrg = progressBarDataLoggerListFrg;
    this.recyclerViewDataLoggerList = recyclerViewDataLoggerList;
    this.tvDataLoggerTotalCountTitle = tvDataLoggerTotalCountTitle;
    this.tvDataLoggerTotalCountValue = tvDataLoggerTotalCountValue;
    this.tvMBusDataLoggerCountTitle = tvMBusDataLoggerCountTitle;
    this.tvMBusDataLoggerCountValue = tvMBusDataLoggerCountValue;
    this.tvSahmabDataLoggerCountTitle = tvSahmabDataLoggerCountTitle;
    this.tvSahmabDataLoggerCountValue = tvSahmabDataLoggerCountValue;
  }

  /**
   * root supplies layout parameters for the inflated tree, and attachToRoot decides whether the
   * tree is also added to it; the call simply adds the default component.
   */
  @NonNull
  public static FragmentDataLoggersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataLoggersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_data_loggers_list and returns the binding that the data
    // binding framework creates for that layout, already typed by the generic argument.
    return ViewDataBinding.<FragmentDataLoggersListBinding>inflateInternal(inflater, R.layout.fragment_data_loggers_list, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent; the result is not attached anywhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentDataLoggersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataLoggersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree, matching the single-argument
    // overload above.
    return ViewDataBinding.<FragmentDataLoggersListBinding>inflateInternal(inflater, R.layout.fragment_data_loggers_list, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_data_loggers_list, since the lookup
   * is keyed on that layout id.
   */
  public static FragmentDataLoggersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataLoggersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast is needed to return this layout's
    // typed binding.
    return (FragmentDataLoggersListBinding)bind(component, view, R.layout.fragment_data_loggers_list);
  }
}
