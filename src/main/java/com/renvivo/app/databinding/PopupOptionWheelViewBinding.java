/*
 * Holds the typed views of popup_option_wheel_view: an option wheel layout plus cancel, OK and
 * title texts. Creation goes through the static methods. inflate reaches
 * ViewDataBinding.inflateInternal and bind reaches ViewDataBinding.bind, both with this layout's
 * id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * protected constructor assigns each field once, from views that the subclass found.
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

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.renvivo.app.R;

/**
 * Typed access to the views of popup_option_wheel_view. Fields are assigned once and never change.
 */
public abstract class PopupOptionWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final OptionWheelLayout optionLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located by the subclass, plus the count of observable fields, which is
   * 0 here.
   */
  protected PopupOptionWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionWheelLayout optionLayout,
      TextView tvCancel,
      TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout = optionLayout;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new view is added to
    // root or only gets its LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All component-taking inflation funnels into this one call, with the layout id fixed.
    return ViewDataBinding.<PopupOptionWheelViewBinding>inflateInternal(inflater, R.layout.popup_option_wheel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller gets a detached view that must be added later.
    return ViewDataBinding.<PopupOptionWheelViewBinding>inflateInternal(inflater, R.layout.popup_option_wheel_view, null, false, component);
  }

  public static PopupOptionWheelViewBinding bind(@NonNull View view) {
    // The same delegation with the default component, for an already-inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOptionWheelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from popup_option_wheel_view, and the cast fixes the return type.
    return (PopupOptionWheelViewBinding)bind(component, view, R.layout.popup_option_wheel_view);
  }
}
