/*
 * Gives typed access to the views of the activity_camerax layout: a CameraView, a CustomRectView,
 * an included toolbar binding and a ShapeTextView, with no bound variables. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_camerax, and the bind overloads
 * wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.detect.CustomRectView;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCameraxBinding extends ViewDataBinding {
  @NonNull
  public final CameraView previewView;

  @NonNull
  public final CustomRectView rectView;

  /**
   * A binding of its own for the included layout, so its views are reached through this field, for
   * example titleBar.getRoot().
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView tvTakePic;

  /**
   * The fields are final, so the views handed to this constructor stay fixed for the life of the
   * binding.
   */
  protected ActivityCameraxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView previewView, CustomRectView rectView, IncludeToolbarBinding titleBar,
      ShapeTextView tvTakePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.rectView = rectView;
    this.titleBar = titleBar;
    this.tvTakePic = tvTakePic;
  }

  @NonNull
  public static ActivityCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityCameraxBinding>inflateInternal(inflater, R.layout.activity_camerax, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout parameters are applied, and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<ActivityCameraxBinding>inflateInternal(inflater, R.layout.activity_camerax, null, false, component);
  }

  public static ActivityCameraxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.activity_camerax for this view.
    return (ActivityCameraxBinding)bind(component, view, R.layout.activity_camerax);
  }
}
