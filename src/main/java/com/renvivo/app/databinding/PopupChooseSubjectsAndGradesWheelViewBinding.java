/*
 * Abstract data binding for the popup_choose_subjects_and_grades_wheel_view layout, exposing
 * tvCancel, tvOk, tvTitle and the LinkageWheelLayout wheelPicker as public final fields. The
 * component-free inflate and bind overloads forward to their deprecated twins with
 * DataBindingUtil's default component. Those twins pass the layout id to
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
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public abstract class PopupChooseSubjectsAndGradesWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinkageWheelLayout wheelPicker;

  /**
   * Stores the four views as given; _localFieldCount is forwarded so the ViewDataBinding base
   * knows how many observable fields to track.
   */
  protected PopupChooseSubjectsAndGradesWheelViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvOk, TextView tvTitle,
      LinkageWheelLayout wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static PopupChooseSubjectsAndGradesWheelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseSubjectsAndGradesWheelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only shapes the layout parameters, and the
    // caller attaches the view.
    return ViewDataBinding.<PopupChooseSubjectsAndGradesWheelViewBinding>inflateInternal(inflater, R.layout.popup_choose_subjects_and_grades_wheel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChooseSubjectsAndGradesWheelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseSubjectsAndGradesWheelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned view tree stays detached until the caller adds its
    // root.
    return ViewDataBinding.<PopupChooseSubjectsAndGradesWheelViewBinding>inflateInternal(inflater, R.layout.popup_choose_subjects_and_grades_wheel_view, null, false, component);
  }

  public static PopupChooseSubjectsAndGradesWheelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChooseSubjectsAndGradesWheelViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout; the result of the base bind is cast to this
    // type.
    return (PopupChooseSubjectsAndGradesWheelViewBinding)bind(component, view, R.layout.popup_choose_subjects_and_grades_wheel_view);
  }
}
