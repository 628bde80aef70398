/*
 * Declares the typed fields for activity_my_permission_set: an included toolbar binding and three
 * SuperTextView rows, tvCamera, tvStorage and tvNotification. It also provides the static
 * factories that create the binding. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, and the result is cast to this type. The concrete
 * subclass fills the fields from the inflated tree.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.renvivo.app.R;

/**
 * Typed access to the views of activity_my_permission_set. Fields are assigned once and never change.
 */
public abstract class ActivityMyPermissionSetBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final SuperTextView tvCamera;

  @NonNull
  public final SuperTextView tvStorage;

  @NonNull
  public final SuperTextView tvNotification;

  /**
   * The three values are handed straight to ViewDataBinding. The four view references are stored
   * once and never reassigned.
   */
  protected ActivityMyPermissionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding titleBar,
      SuperTextView tvCamera,
      SuperTextView tvStorage,
      SuperTextView tvNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCamera = tvCamera;
    this.tvStorage = tvStorage;
    this.tvNotification = tvNotification;
  }

  @NonNull
  public static ActivityMyPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root and creation of the binding all happen inside
    // inflateInternal, keyed by this layout id.
    return ViewDataBinding.<ActivityMyPermissionSetBinding>inflateInternal(inflater, R.layout.activity_my_permission_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this overload inflates the root detached and with no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is inflated detached.
    return ViewDataBinding.<ActivityMyPermissionSetBinding>inflateInternal(inflater, R.layout.activity_my_permission_set, null, false, component);
  }

  public static ActivityMyPermissionSetBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPermissionSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding it creates for this layout id on the given view, and the
    // cast narrows it to this type.
    return (ActivityMyPermissionSetBinding)bind(component, view, R.layout.activity_my_permission_set);
  }
}
