/*
 * Gives typed, final references to the views of the fragment_water_meter_list layout, including a
 * nested ToolbarGeneralBinding for its included toolbar, so callers reach each view without a
 * findViewById lookup. The static inflate overloads build a new view tree from that layout and
 * return its binding. The bind overloads wrap a tree that is already inflated. All of them end in
 * ViewDataBinding, which creates the concrete subclass; that subclass resolves every view from the
 * tree and passes them to the protected constructor, which only stores them, so a binding stays
 * tied to the one tree it was built from.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public abstract class FragmentWaterMeterListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMeter;

  @NonNull
  public final AppCompatButton btnValveSetting;

  @NonNull
  public final ConstraintLayout contentLayoutDataLoggerDetail;

  @NonNull
  public final TableLayout contorsListTableLayout;

  @NonNull
  public final TextView contorsListTextView;

  @NonNull
  public final TextView dataloggerSerialTitleTextInput;

  @NonNull
  public final TextView dataloggerTitleTextView;

  /**
   * A child binding rather than a View: the toolbar's own views are reached through its fields,
   * and it is rebound together with this binding.
   */
  @NonNull
  public final ToolbarGeneralBinding includedToolbarFrgDataLoggerDetail;

  @NonNull
  public final AppCompatImageView ivBackToLastPageWaterMeterList;

  @NonNull
  public final FrameLayout layoutOverlayDataLoggerDetailFrg;

  @NonNull
  public final ProgressBar progressBarDataLoggerDetail;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvDataLoggerSerial;

  @NonNull
  public final TextView tvDataLoggerTitle;

  @NonNull
  public final TextView tvIntelligentWaterManagerApp;

  protected FragmentWaterMeterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddMeter, AppCompatButton btnValveSetting, ConstraintLayout contentLayoutDataLoggerDetail,
      TableLayout contorsListTableLayout, TextView contorsListTextView,
      TextView dataloggerSerialTitleTextInput, TextView dataloggerTitleTextView,
      ToolbarGeneralBinding includedToolbarFrgDataLoggerDetail,
      AppCompatImageView ivBackToLastPageWaterMeterList, FrameLayout layoutOverlayDataLoggerDetailFrg,
      ProgressBar progressBarDataLoggerDetail, ScrollView scrollView2, TextView tvDataLoggerSerial,
      TextView tvDataLoggerTitle, TextView tvIntelligentWaterManagerApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMeter = btnAddMeter;
    this.btnValveSetting = btnValveSetting;
    this.contentLayoutDataLoggerDetail = contentLayoutDataLoggerDetail;
    this.contorsListTableLayout = contorsListTableLayout;
    this.contorsListTextView = contorsListTextView;
    this.dataloggerSerialTitleTextInput = dataloggerSerialTitleTextInput;
    this.dataloggerTitleTextView = dataloggerTitleTextView;
    this.includedToolbarFrgDataLoggerDetail = includedToolbarFrgDataLoggerDetail;
    this.ivBackToLastPageWaterMeterList = ivBackToLastPageWaterMeterList;
    this.layoutOverlayDataLoggerDetailFrg = layoutOverlayDataLoggerDetailFrg;
    this.progressBarDataLoggerDetail = progressBarDataLoggerDetail;
    this.scrollView2 = scrollView2;
    this.tvDataLoggerSerial = tvDataLoggerSerial;
    this.tvDataLoggerTitle = tvDataLoggerTitle;
    this.tvIntelligentWaterManagerApp = tvIntelligentWaterManagerApp;
  }

  /**
   * Passing a parent lets the layout's root take layout parameters from it, and attachToRoot true
   * also adds the new tree to that parent; the default component comes from DataBindingUtil.
   */
  @NonNull
  public static FragmentWaterMeterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply the binding component directly; null is accepted.
   */
  @Deprecated
  @NonNull
  public static FragmentWaterMeterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterMeterListBinding>inflateInternal(inflater, R.layout.fragment_water_meter_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree comes back detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentWaterMeterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaterMeterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterMeterListBinding>inflateInternal(inflater, R.layout.fragment_water_meter_list, null, false, component);
  }

  public static FragmentWaterMeterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaterMeterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is the one this class is mapped to.
    return (FragmentWaterMeterListBinding)bind(component, view, R.layout.fragment_water_meter_list);
  }
}
