/*
 * Holds typed references to the crop view and root layout of the picture-splicing layout, with
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * factories without a component pass DataBindingUtil's default, and all of them reach the
 * ViewDataBinding helpers with the fragment_picture_splicing id.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.customview.CropView;

public abstract class FragmentPictureSplicingBinding extends ViewDataBinding {

  public final CropView cropView;

  public final ConstraintLayout rlRoot;

  /**
   * Only two views are kept; the superclass gets the root and the count of observable slots.
   */
  protected FragmentPictureSplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropView cropView, ConstraintLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static FragmentPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root right away; root may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureSplicingBinding>inflateInternal(inflater, R.layout.fragment_picture_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no layout parameters from a parent are
    // applied to the root view.
    return ViewDataBinding.<FragmentPictureSplicingBinding>inflateInternal(inflater, R.layout.fragment_picture_splicing, null, false, component);
  }

  public static FragmentPictureSplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureSplicingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPictureSplicingBinding)bind(component, view, R.layout.fragment_picture_splicing);
  }
}
