/*
 * Exposes the views of the fragment_add_water_meter layout as typed, non-null public fields, so
 * callers reach them without looking views up by id. An instance comes from the static inflate
 * methods, which inflate the layout and build the binding, or from bind, which attaches to a view
 * already inflated from that layout. Both paths end in a concrete subclass that fills every field
 * once through the protected constructor. The fields are final, so they keep pointing at the same
 * view objects for the binding's whole life.
 */
package com.example.testnavigationcopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.R;

/**
 * Base class for layout fragment_add_water_meter.xml
 */
public abstract class FragmentAddWaterMeterBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView contorKindTextView;

  @NonNull
  public final TextView dataloggerSerialTextView;

  @NonNull
  public final TextView dataloggerSerialTitleTextView;

  @NonNull
  public final TextView dataloggerTitleSelfTextView;

  @NonNull
  public final TextView dataloggerTitleTextView;

  @NonNull
  public final Button digitalKindImageButton;

  /**
   * Held as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View imageView5;

  @NonNull
  public final Button mechanicalKindImageButton;

  @NonNull
  public final ImageButton profileButton;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView tvIntelligentWaterManagerApp;

  /**
   * Arguments come in the same order as the fields are declared. Swapping two arguments of the
   * same type, such as two Button views, still compiles but puts the wrong view in each field.
   */
  protected FragmentAddWaterMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, TextView contorKindTextView, TextView dataloggerSerialTextView,
      TextView dataloggerSerialTitleTextView, TextView dataloggerTitleSelfTextView,
      TextView dataloggerTitleTextView, Button digitalKindImageButton, View imageView5,
      Button mechanicalKindImageButton, ImageButton profileButton, TextView profileNameTextView,
      TextView tvIntelligentWaterManagerApp) {
    // _localFieldCount tells the base class how many observable slots to reserve. The fields can
    // only be assigned after this call, because Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contorKindTextView = contorKindTextView;
    this.dataloggerSerialTextView = dataloggerSerialTextView;
    this.dataloggerSerialTitleTextView = dataloggerSerialTitleTextView;
    this.dataloggerTitleSelfTextView = dataloggerTitleSelfTextView;
    this.dataloggerTitleTextView = dataloggerTitleTextView;
    this.digitalKindImageButton = digitalKindImageButton;
    this.imageView5 = imageView5;
    this.mechanicalKindImageButton = mechanicalKindImageButton;
    this.profileButton = profileButton;
    this.profileNameTextView = profileNameTextView;
    this.tvIntelligentWaterManagerApp = tvIntelligentWaterManagerApp;
  }

  @NonNull
  public static FragmentAddWaterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true, the inflated view is
    // added to root, and root also supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddWaterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWaterMeterBinding>inflateInternal(inflater, R.layout.fragment_add_water_meter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddWaterMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddWaterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWaterMeterBinding>inflateInternal(inflater, R.layout.fragment_add_water_meter, null, false, component);
  }

  public static FragmentAddWaterMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddWaterMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view already inflated from fragment_add_water_meter,
    // then casts the result to this type.
    return (FragmentAddWaterMeterBinding)bind(component, view, R.layout.fragment_add_water_meter);
  }
}
