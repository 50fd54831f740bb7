/*
 * Gives typed access to the nine views of one data_logger_list_item: seven text views, one image
 * view and one LinearLayout. The generated subclass finds these views by id and passes them to the
 * protected constructor, which stores them in final fields. The inflate overloads create the item
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an item that is already
 * inflated. Overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.data_logger_list_item, one row of the data logger list.
 */
public abstract class DataLoggerListItemBinding extends ViewDataBinding {
  /**
   * Declared as a TextView and filled from slot 1 of the subclass's array.
   */
  @NonNull
  public final TextView ivItemCount;

  /**
   * Filled from slot 3, the image view with id iv_show_data_logger_detail.
   */
  @NonNull
  public final AppCompatImageView ivShowDataLoggerDetail;

  /**
   * Filled from slot 9, the highest slot, the view with id linear_lay_dcu_document_install.
   */
  @NonNull
  public final LinearLayout linearLayDcuDocumentInstall;

  /**
   * Slot 7 in the subclass's array.
   */
  @NonNull
  public final TextView tvHardSerialValueItem;

  /**
   * Slot 4 in the subclass's array.
   */
  @NonNull
  public final TextView tvSerialValueItem;

  /**
   * Slot 6 in the subclass's array.
   */
  @NonNull
  public final TextView tvSoftSerialValueItem;

  /**
   * Slot 2 in the subclass's array.
   */
  @NonNull
  public final TextView tvTitleItem;

  /**
   * Slot 5 in the subclass's array.
   */
  @NonNull
  public final TextView tvTypeValueItem;

  /**
   * Slot 8 in the subclass's array.
   */
  @NonNull
  public final TextView tvWaterMeterCountValue;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DataLoggerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivItemCount, AppCompatImageView ivShowDataLoggerDetail,
      LinearLayout linearLayDcuDocumentInstall, TextView tvHardSerialValueItem,
      TextView tvSerialValueItem, TextView tvSoftSerialValueItem, TextView tvTitleItem,
      TextView tvTypeValueItem, TextView tvWaterMeterCountValue) {
    // The count of 0 passed up means no observable fields are watched for this item.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCount = ivItemCount;
    this.ivShowDataLoggerDetail = ivShowDataLoggerDetail;
    this.linearLayDcuDocumentInstall = linearLayDcuDocumentInstall;
    this.tvHardSerialValueItem = tvHardSerialValueItem;
    this.tvSerialValueItem = tvSerialValueItem;
    this.tvSoftSerialValueItem = tvSoftSerialValueItem;
    this.tvTitleItem = tvTitleItem;
    this.tvTypeValueItem = tvTypeValueItem;
    this.tvWaterMeterCountValue = tvWaterMeterCountValue;
  }

  @NonNull
  public static DataLoggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, is used to resolve the item's layout_ attributes even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLoggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class that the mapper registers for this layout id.
    return ViewDataBinding.<DataLoggerListItemBinding>inflateInternal(inflater, R.layout.data_logger_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DataLoggerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLoggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the item unattached, without layout parameters
    // from XML.
    return ViewDataBinding.<DataLoggerListItemBinding>inflateInternal(inflater, R.layout.data_logger_list_item, null, false, component);
  }

  public static DataLoggerListItemBinding bind(@NonNull View view) {
    // Wraps an item tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataLoggerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a data_logger_list_item layout.
    return (DataLoggerListItemBinding)bind(component, view, R.layout.data_logger_list_item);
  }
}
