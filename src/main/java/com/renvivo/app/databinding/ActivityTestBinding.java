/*
 * Holds typed references to the views of activity_test: twenty-one AppCompatButton fields and an
 * included toolbar binding, plus a bindable click handler of the type nested in TestActivity. A
 * subclass passes every view into the protected constructor, which assigns each final field once.
 * setClick is abstract and left to that subclass, while getClick returns the stored handler. The
 * static inflate methods create the tree from R.layout.activity_test and the bind methods attach
 * to an existing tree, with the shorter overloads supplying DataBindingUtil's default component.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.ui.test.TestActivity;

public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * All button fields are final and assigned only in the constructor, so the binding offers no way
   * to replace a view later.
   */
  @NonNull
  public final AppCompatButton btnBgWhite;

  @NonNull
  public final AppCompatButton btnBlueWhite;

  @NonNull
  public final AppCompatButton btnDialog1;

  @NonNull
  public final AppCompatButton btnDialog2;

  @NonNull
  public final AppCompatButton btnDialog3;

  @NonNull
  public final AppCompatButton btnDialog4;

  @NonNull
  public final AppCompatButton btnJump1;

  @NonNull
  public final AppCompatButton btnJump2;

  @NonNull
  public final AppCompatButton btnJump3;

  @NonNull
  public final AppCompatButton btnJump4;

  @NonNull
  public final AppCompatButton btnRn;

  @NonNull
  public final AppCompatButton btnShowErrorDialog;

  @NonNull
  public final AppCompatButton btnShowErrorToast;

  @NonNull
  public final AppCompatButton btnShowLoadingDialog;

  @NonNull
  public final AppCompatButton btnShowLoadingDialogNoText;

  @NonNull
  public final AppCompatButton btnShowSuccessDialog;

  @NonNull
  public final AppCompatButton btnShowSuccessToast;

  @NonNull
  public final AppCompatButton btnShowToast;

  @NonNull
  public final AppCompatButton btnShowWarnDialog;

  @NonNull
  public final AppCompatButton btnShowWarnToast;

  @NonNull
  public final AppCompatButton btnUnClick;

  /**
   * Binding of an included layout instead of a view, so the toolbar's children are reached through
   * this object.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Marked Bindable so the variable is registered under an id; getClick returns it and the
   * abstract setClick is the route for changing it.
   */
  @Bindable
  protected TestActivity.OnClick mClick;

  /**
   * Takes one argument per field in alphabetical order, matching the assignments below; because
   * twenty-one arguments share the AppCompatButton type, swapping two of them would compile but
   * wire the wrong buttons.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBgWhite, AppCompatButton btnBlueWhite, AppCompatButton btnDialog1,
      AppCompatButton btnDialog2, AppCompatButton btnDialog3, AppCompatButton btnDialog4,
      AppCompatButton btnJump1, AppCompatButton btnJump2, AppCompatButton btnJump3,
      AppCompatButton btnJump4, AppCompatButton btnRn, AppCompatButton btnShowErrorDialog,
      AppCompatButton btnShowErrorToast, AppCompatButton btnShowLoadingDialog,
      AppCompatButton btnShowLoadingDialogNoText, AppCompatButton btnShowSuccessDialog,
      AppCompatButton btnShowSuccessToast, AppCompatButton btnShowToast,
      AppCompatButton btnShowWarnDialog, AppCompatButton btnShowWarnToast,
      AppCompatButton btnUnClick, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBgWhite = btnBgWhite;
    this.btnBlueWhite = btnBlueWhite;
    this.btnDialog1 = btnDialog1;
    this.btnDialog2 = btnDialog2;
    this.btnDialog3 = btnDialog3;
    this.btnDialog4 = btnDialog4;
    this.btnJump1 = btnJump1;
    this.btnJump2 = btnJump2;
    this.btnJump3 = btnJump3;
    this.btnJump4 = btnJump4;
    this.btnRn = btnRn;
    this.btnShowErrorDialog = btnShowErrorDialog;
    this.btnShowErrorToast = btnShowErrorToast;
    this.btnShowLoadingDialog = btnShowLoadingDialog;
    this.btnShowLoadingDialogNoText = btnShowLoadingDialogNoText;
    this.btnShowSuccessDialog = btnShowSuccessDialog;
    this.btnShowSuccessToast = btnShowSuccessToast;
    this.btnShowToast = btnShowToast;
    this.btnShowWarnDialog = btnShowWarnDialog;
    this.btnShowWarnToast = btnShowWarnToast;
    this.btnUnClick = btnUnClick;
    this.titleBar = titleBar;
  }

  /**
   * The subclass decides how the handler is stored and whether the views are rebound.
   */
  public abstract void setClick(@Nullable TestActivity.OnClick click);

  @Nullable
  public TestActivity.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal adds the inflated root to parent only when attachToParent is true and
    // returns the binding for the tree.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment inflate the root without a container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_test tree; the base result is cast to
    // this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
