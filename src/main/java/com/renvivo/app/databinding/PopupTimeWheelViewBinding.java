/*
 * Exposes the views of popup_time_wheel_view as final fields: a time wheel layout and cancel, OK
 * and title text views. Each static inflate ends in ViewDataBinding.inflateInternal, and each bind
 * in ViewDataBinding.bind, with this layout's id. The default component from DataBindingUtil is
 * supplied whenever the caller passes none. The subclass fills the fields through the protected
 * constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.renvivo.app.R;

/**
 * Typed access to the views of popup_time_wheel_view. Fields are assigned once and never change.
 */
public abstract class PopupTimeWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final TimeWheelLayout timePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount, so the base class observes nothing.
   */
  protected PopupTimeWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeWheelLayout timePicker,
      TextView tvCancel,
      TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root. False uses root only for LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single path for component-aware inflation, with the layout id fixed to this popup.
    return ViewDataBinding.<PopupTimeWheelViewBinding>inflateInternal(inflater, R.layout.popup_time_wheel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parameterless variant: default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root itself.
    return ViewDataBinding.<PopupTimeWheelViewBinding>inflateInternal(inflater, R.layout.popup_time_wheel_view, null, false, component);
  }

  public static PopupTimeWheelViewBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTimeWheelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to belong to popup_time_wheel_view, and the result is cast down to this class.
    return (PopupTimeWheelViewBinding)bind(component, view, R.layout.popup_time_wheel_view);
  }
}
