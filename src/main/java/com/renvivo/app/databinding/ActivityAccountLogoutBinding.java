/*
 * Declares typed handles to the views of the account logout layout, along with the static
 * factories that produce them. Each factory inflates or binds R.layout.activity_account_logout
 * through ViewDataBinding, which builds the concrete subclass whose constructor fills these
 * fields. Callers either inflate a fresh view tree or bind an existing root, then reach the step
 * layouts, buttons, reason field and toolbar through the public fields.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.shape.ShapeEditTextView;

public abstract class ActivityAccountLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnStep1;

  @NonNull
  public final ShapeTextView btnStep2;

  @NonNull
  public final ShapeEditTextView etReason;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  /**
   * This holds the binding of an included toolbar layout, not a raw view, so the toolbar's child
   * views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Stores views that the subclass has already located; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnStep1, ShapeTextView btnStep2, ShapeEditTextView etReason,
      LinearLayout layoutStep1, LinearLayout layoutStep2, LinearLayout layoutStep3,
      IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStep1 = btnStep1;
    this.btnStep2 = btnStep2;
    this.etReason = etReason;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; the four-argument
    // overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, null, false, component);
  }

  public static ActivityAccountLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_account_logout, since the lookup
    // is made for that layout and the result is cast to this type.
    return (ActivityAccountLogoutBinding)bind(component, view, R.layout.activity_account_logout);
  }
}
