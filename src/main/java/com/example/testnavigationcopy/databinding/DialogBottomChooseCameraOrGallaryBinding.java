/*
 * Gives typed access to the eight views of the dialog_bottom_choose_camera_or_gallary layout:
 * three image views, two LinearLayouts and three text views. A generated subclass supplies the
 * views through the protected constructor, which stores each one in a final field. Callers create
 * the binding either by inflating the layout through ViewDataBinding.inflateInternal or by binding
 * a tree that is already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent.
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
 * Typed holder for R.layout.dialog_bottom_choose_camera_or_gallary, the camera or gallery
 * bottom sheet.
 */
public abstract class DialogBottomChooseCameraOrGallaryBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated NonNull, so it is set once by the constructor and then
   * read by callers, for example to attach click listeners.
   */
  @NonNull
  public final AppCompatImageView ivCloseDialogPhoto;

  @NonNull
  public final AppCompatImageView ivTakePhotoByCamera;

  @NonNull
  public final AppCompatImageView ivTakePhotoByGallery;

  /**
   * A LinearLayout, not a single view, so it can serve as a larger target than the image and text
   * inside it.
   */
  @NonNull
  public final LinearLayout linLayoutChooseCamera;

  @NonNull
  public final LinearLayout linLayoutChooseGallery;

  @NonNull
  public final TextView tvChoosePhotoByCamera;

  @NonNull
  public final TextView tvChoosePhotoByGallery;

  @NonNull
  public final TextView tvChoosePhotoFrom;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected DialogBottomChooseCameraOrGallaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCloseDialogPhoto,
      AppCompatImageView ivTakePhotoByCamera, AppCompatImageView ivTakePhotoByGallery,
      LinearLayout linLayoutChooseCamera, LinearLayout linLayoutChooseGallery,
      TextView tvChoosePhotoByCamera, TextView tvChoosePhotoByGallery, TextView tvChoosePhotoFrom) {
    // A field count of 0 passed up leaves the base class no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow parameter order, so the subclass must pass the views in this exact
    // order; the three image views share one type, and so do the three text views, so the compiler
    // cannot catch a swap within either group.
    this.ivCloseDialogPhoto = ivCloseDialogPhoto;
    this.ivTakePhotoByCamera = ivTakePhotoByCamera;
    this.ivTakePhotoByGallery = ivTakePhotoByGallery;
    this.linLayoutChooseCamera = linLayoutChooseCamera;
    this.linLayoutChooseGallery = linLayoutChooseGallery;
    this.tvChoosePhotoByCamera = tvChoosePhotoByCamera;
    this.tvChoosePhotoByGallery = tvChoosePhotoByGallery;
    this.tvChoosePhotoFrom = tvChoosePhotoFrom;
  }

  @NonNull
  public static DialogBottomChooseCameraOrGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChooseCameraOrGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which generated binding class inflateInternal returns; with attachToRoot
    // true the sheet content is added to root.
    return ViewDataBinding.<DialogBottomChooseCameraOrGallaryBinding>inflateInternal(inflater, R.layout.dialog_bottom_choose_camera_or_gallary, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomChooseCameraOrGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload that inflates with a null parent and without attaching, which fits
    // content handed to a dialog afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChooseCameraOrGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout_ attributes are not turned into layout parameters during
    // inflation.
    return ViewDataBinding.<DialogBottomChooseCameraOrGallaryBinding>inflateInternal(inflater, R.layout.dialog_bottom_choose_camera_or_gallary, null, false, component);
  }

  public static DialogBottomChooseCameraOrGallaryBinding bind(@NonNull View view) {
    // Binds a sheet view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomChooseCameraOrGallaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_bottom_choose_camera_or_gallary layout.
    return (DialogBottomChooseCameraOrGallaryBinding)bind(component, view, R.layout.dialog_bottom_choose_camera_or_gallary);
  }
}
