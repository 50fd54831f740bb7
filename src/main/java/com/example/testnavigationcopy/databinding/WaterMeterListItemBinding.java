/*
 * Gives typed, final references to the views of one water_meter_list_item row: two image views and
 * five text views. inflate builds a new row from the layout and bind wraps an existing one. Each
 * goes through ViewDataBinding, which creates the concrete binding whose constructor resolves the
 * views and stores them here. Every field is set once, so a binding belongs to the one row tree it
 * was built from.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

public abstract class WaterMeterListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRemoveWaterMeterItem;

  @NonNull
  public final AppCompatImageView ivShowWaterMeterDetailItem;

  @NonNull
  public final AppCompatTextView tvWaterMeterItemNumber;

  @NonNull
  public final AppCompatTextView tvWaterMeterSerialTitleItem;

  @NonNull
  public final AppCompatTextView tvWaterMeterSerialValueItem;

  @NonNull
  public final AppCompatTextView tvWaterMeterTypeTitleItem;

  @NonNull
  public final AppCompatTextView tvWaterMeterTypeValueItem;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the view arguments are stored as given.
   */
  protected WaterMeterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRemoveWaterMeterItem, AppCompatImageView ivShowWaterMeterDetailItem,
      AppCompatTextView tvWaterMeterItemNumber, AppCompatTextView tvWaterMeterSerialTitleItem,
      AppCompatTextView tvWaterMeterSerialValueItem, AppCompatTextView tvWaterMeterTypeTitleItem,
      AppCompatTextView tvWaterMeterTypeValueItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemoveWaterMeterItem = ivRemoveWaterMeterItem;
    this.ivShowWaterMeterDetailItem = ivShowWaterMeterDetailItem;
    this.tvWaterMeterItemNumber = tvWaterMeterItemNumber;
    this.tvWaterMeterSerialTitleItem = tvWaterMeterSerialTitleItem;
    this.tvWaterMeterSerialValueItem = tvWaterMeterSerialValueItem;
    this.tvWaterMeterTypeTitleItem = tvWaterMeterTypeTitleItem;
    this.tvWaterMeterTypeValueItem = tvWaterMeterTypeValueItem;
  }

  /**
   * To inflate a row whose parent will add it later, pass that parent for layout parameters and
   * attachToRoot false.
   */
  @NonNull
  public static WaterMeterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component from the caller; null is accepted.
   */
  @Deprecated
  @NonNull
  public static WaterMeterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterMeterListItemBinding>inflateInternal(inflater, R.layout.water_meter_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root gets no parent layout parameters.
   */
  @NonNull
  public static WaterMeterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterMeterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaterMeterListItemBinding>inflateInternal(inflater, R.layout.water_meter_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated water_meter_list_item tree, such as a row made by one
   * of the inflate calls.
   */
  public static WaterMeterListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterMeterListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because water_meter_list_item is the layout this class is mapped to.
    return (WaterMeterListItemBinding)bind(component, view, R.layout.water_meter_list_item);
  }
}
