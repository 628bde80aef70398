/*
 * Holds typed references to the three views of the picture-selection layout and offers static
 * factories that inflate that layout or wrap an already inflated view. Every factory ends in a
 * ViewDataBinding helper given the layout id, and the overloads without a component supply the
 * default one from DataBindingUtil. The class is abstract, so the concrete binding comes from
 * those helpers.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.detect.CustomPhotoView;

public abstract class FragmentPictureSelectionBinding extends ViewDataBinding {

  public final CustomPhotoView ivPic;

  public final ImageView ivScan;

  public final ConstraintLayout rlRoot;

  /**
   * Stores the views the concrete subclass looks up; _localFieldCount is passed on as the number
   * of observable slots it uses.
   */
  protected FragmentPictureSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPhotoView ivPic, ImageView ivScan, ConstraintLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivScan = ivScan;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static FragmentPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureSelectionBinding>inflateInternal(inflater, R.layout.fragment_picture_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached; the caller adds it to a hierarchy.
    return ViewDataBinding.<FragmentPictureSelectionBinding>inflateInternal(inflater, R.layout.fragment_picture_selection, null, false, component);
  }

  public static FragmentPictureSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper is given this layout's id, so the view passed in should come from
    // fragment_picture_selection.
    return (FragmentPictureSelectionBinding)bind(component, view, R.layout.fragment_picture_selection);
  }
}
