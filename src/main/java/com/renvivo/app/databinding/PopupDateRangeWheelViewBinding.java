/*
 * Abstract data binding for the popup_date_range_wheel_view layout with six public view fields:
 * the DateWheelLayout datePicker and the TextViews tvCancel, tvEndDate, tvOk, tvStartDate and
 * tvTitle. The component-free inflate and bind overloads add DataBindingUtil's default component
 * and forward to their deprecated twins. Those twins hand the layout id to
 * ViewDataBinding.inflateInternal or to the base bind.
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

import com.renvivo.app.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public abstract class PopupDateRangeWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final DateWheelLayout datePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only records the six views; _localFieldCount is handed to the ViewDataBinding base, which
   * sizes its observable-field tracking from it.
   */
  protected PopupDateRangeWheelViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateWheelLayout datePicker, TextView tvCancel, TextView tvEndDate,
      TextView tvOk, TextView tvStartDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.tvCancel = tvCancel;
    this.tvEndDate = tvEndDate;
    this.tvOk = tvOk;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupDateRangeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDateRangeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only contributes layout parameters, and the caller
    // must then add the returned root view.
    return ViewDataBinding.<PopupDateRangeWheelViewBinding>inflateInternal(inflater, R.layout.popup_date_range_wheel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDateRangeWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDateRangeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<PopupDateRangeWheelViewBinding>inflateInternal(inflater, R.layout.popup_date_range_wheel_view, null, false, component);
  }

  public static PopupDateRangeWheelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDateRangeWheelViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; whatever the base bind returns is cast to this type.
    return (PopupDateRangeWheelViewBinding)bind(component, view, R.layout.popup_date_range_wheel_view);
  }
}
