/*
 * Gives typed access to the six views of one contor_list_table_row: two image views and four text
 * views. The generated subclass fills these fields from its mapped view array through the
 * protected constructor. The inflate overloads create the row through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a row that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent on to the
 * overload that takes one.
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

/**
 * Typed holder for R.layout.contor_list_table_row, one water meter row of the list table.
 */
public abstract class ContorListTableRowBinding extends ViewDataBinding {
  /**
   * Filled from slot 6 of the subclass's array, the view with id deleteButton.
   */
  @NonNull
  public final AppCompatImageView deleteButton;

  /**
   * Filled from slot 5, the view with id detailIcon.
   */
  @NonNull
  public final AppCompatImageView detailIcon;

  /**
   * Filled from slot 1, the view with id index.
   */
  @NonNull
  public final TextView index;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView type;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected ContorListTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteButton, AppCompatImageView detailIcon, TextView index,
      TextView number, TextView serial, TextView type) {
    // A field count of 0 means the base class watches no observable fields for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.detailIcon = detailIcon;
    this.index = index;
    this.number = number;
    this.serial = serial;
    this.type = type;
  }

  @NonNull
  public static ContorListTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the row's layout_ attributes be resolved against it even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContorListTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class that the mapper registers for
    // R.layout.contor_list_table_row.
    return ViewDataBinding.<ContorListTableRowBinding>inflateInternal(inflater, R.layout.contor_list_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static ContorListTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContorListTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row's layout_ attributes are not applied until a caller adds it to a
    // parent.
    return ViewDataBinding.<ContorListTableRowBinding>inflateInternal(inflater, R.layout.contor_list_table_row, null, false, component);
  }

  public static ContorListTableRowBinding bind(@NonNull View view) {
    // Wraps a row tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContorListTableRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a contor_list_table_row layout.
    return (ContorListTableRowBinding)bind(component, view, R.layout.contor_list_table_row);
  }
}
