/*
 * Typed entry point for the contor_list_table_header_row layout, which exposes no child views. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that is already inflated. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent to the overload that takes one.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Typed holder for R.layout.contor_list_table_header_row. The header has only static text, so
 * there are no view fields.
 */
public abstract class ContorListTableHeaderRowBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected ContorListTableHeaderRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0, so the base class keeps no storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContorListTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component once here and hands it to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContorListTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root, and the returned binding still
    // refers to the row's own root view.
    return ViewDataBinding.<ContorListTableHeaderRowBinding>inflateInternal(inflater, R.layout.contor_list_table_header_row, root, attachToRoot, component);
  }

  @NonNull
  public static ContorListTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload that inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContorListTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row's layout_ attributes are not turned into layout parameters until
    // a caller adds it to a parent itself.
    return ViewDataBinding.<ContorListTableHeaderRowBinding>inflateInternal(inflater, R.layout.contor_list_table_header_row, null, false, component);
  }

  public static ContorListTableHeaderRowBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view tree that is already inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContorListTableHeaderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a contor_list_table_header_row layout.
    return (ContorListTableHeaderRowBinding)bind(component, view, R.layout.contor_list_table_header_row);
  }
}
