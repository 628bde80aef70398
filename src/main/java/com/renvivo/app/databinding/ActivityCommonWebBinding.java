/*
 * Base type for activity_common_web, with the title bar include and the web view as final fields;
 * static inflate and bind methods build the concrete instance. Each non-deprecated entry point
 * passes DataBindingUtil's default component to its deprecated twin, which supplies
 * R.layout.activity_common_web, so every path resolves the same layout.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.CustomWebView;

/**
 * Typed access to the views of activity_common_web. Fields are assigned once and never change.
 */
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final CustomWebView webView;

  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding titleBar,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout using root as the parent and attaches it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached for the caller to place.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
