/*
 * Typed handle for the activity_my_setup layout. It exposes the seven views that carry ids as
 * final fields, with the included toolbar wrapped in its own IncludeToolbarBinding, and it holds
 * the SetupViewModel layout variable. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which builds the concrete subclass for it. setVm is left abstract, so that
 * subclass decides what assigning a model does to pending bindings. getVm returns whatever was
 * last stored, or null before any assignment.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.ui.my.vm.SetupViewModel;

public abstract class ActivityMySetupBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnLogout;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final SuperTextView tvAccountLogout;

  @NonNull
  public final SuperTextView tvClearCache;

  @NonNull
  public final SuperTextView tvExport;

  @NonNull
  public final SuperTextView tvPermission;

  @NonNull
  public final SuperTextView tvUserInfo;

  /**
   * Backing store for the vm variable. It is protected so the subclass's setVm can write it
   * directly, and getVm reads it without any synchronization.
   */
  @Bindable
  protected SetupViewModel mVm;

  /**
   * Called by the subclass once the views have been located. _localFieldCount is the number of
   * observable fields the subclass watches, and the subclass shown passes 0.
   */
  protected ActivityMySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnLogout, IncludeToolbarBinding titleBar, SuperTextView tvAccountLogout,
      SuperTextView tvClearCache, SuperTextView tvExport, SuperTextView tvPermission,
      SuperTextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.titleBar = titleBar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvClearCache = tvClearCache;
    this.tvExport = tvExport;
    this.tvPermission = tvPermission;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * The subclass decides whether storing a model also marks bindings dirty.
   */
  public abstract void setVm(@Nullable SetupViewModel vm);

  @Nullable
  public SetupViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated tree is added to root; when
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent handed to binding adapters. The overloads without it
   * pass DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySetupBinding>inflateInternal(inflater, R.layout.activity_my_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is
   * attached.
   */
  @Deprecated
  @NonNull
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMySetupBinding>inflateInternal(inflater, R.layout.activity_my_setup, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_my_setup tree; the binding is built from
   * the views under it.
   */
  @NonNull
  public static ActivityMySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMySetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMySetupBinding)bind(component, view, R.layout.activity_my_setup);
  }
}
