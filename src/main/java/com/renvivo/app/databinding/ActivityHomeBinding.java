/*
 * Base type for activity_home, exposing the bottom navigation, the camera container, the included
 * VIP recommendation binding and the ViewPager2 as final fields. vipLayout is a nested binding
 * rather than a view, so its own views are reached through it. Every static inflate and bind
 * overload ends at ViewDataBinding's inflateInternal or bind with R.layout.activity_home; the
 * non-deprecated ones supply DataBindingUtil's default component.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.renvivo.app.R;

/**
 * Typed access to the views of activity_home. Fields are assigned once and never change.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bnv;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final LayoutHomeVipRecommendBinding vipLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Subclasses must pass the views in the parameter order bnv, clCamera, vipLayout, vp.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bnv,
      ConstraintLayout clCamera,
      LayoutHomeVipRecommendBinding vipLayout,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnv = bnv;
    this.clCamera = clCamera;
    this.vipLayout = vipLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only sets the return type; the layout id decides what is inflated.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_home and casts the result to this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
