/*
 * Base type for activity_error, with the details and restart buttons and the title bar include as
 * final public fields. The static inflate overloads differ in how they handle the parent and
 * attaching, and the bind overloads wrap an existing view. Each non-deprecated method forwards
 * DataBindingUtil's default component to the deprecated overload that names
 * R.layout.activity_error.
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

/**
 * Typed access to the views of activity_error. Fields are assigned once and never change.
 */
public abstract class ActivityErrorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView errorDetails;

  @NonNull
  public final ShapeTextView errorRestart;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Takes the views in the order errorDetails, errorRestart, titleBar, which subclasses must match
   * when calling super.
   */
  protected ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView errorDetails,
      ShapeTextView errorRestart,
      IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDetails = errorDetails;
    this.errorRestart = errorRestart;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, R.layout.activity_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root.
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, R.layout.activity_error, null, false, component);
  }

  public static ActivityErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_error.
    return (ActivityErrorBinding)bind(component, view, R.layout.activity_error);
  }
}
