/*
 * Declares the typed view handle for the picture-splicing layout
 * (R.layout.activity_picture_splicing). Each view with an id is a final field, including a
 * ViewPager2 and the included toolbar binding, and mVm holds the current PictureSplicingViewModel.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the instance returned is a subclass that
 * implements setVm. Fields are set once at construction, and the model is supplied afterwards
 * through setVm.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.ui.detect.vm.PictureSplicingViewModel;

public abstract class ActivityPictureSplicingBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * A nested binding for the included toolbar, whose own views are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView tvBtnNext;

  @NonNull
  public final ShapeTextView tvBtnUp;

  @NonNull
  public final ShapeTextView tvOriginalImage;

  @NonNull
  public final ShapeTextView tvRemoveHandwriting;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until setVm runs; getVm returns whatever was last stored, including null.
   */
  @Bindable
  protected PictureSplicingViewModel mVm;

  /**
   * Arguments are stored positionally into the same-named fields, so their order must match the
   * subclass call. _localFieldCount sizes the base class's table of observable listeners.
   */
  protected ActivityPictureSplicingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, ShapeLinearLayout layoutModel,
      ConstraintLayout rlRoot, IncludeToolbarBinding titleBar, ShapeTextView tvBtnNext,
      ShapeTextView tvBtnUp, ShapeTextView tvOriginalImage, ShapeTextView tvRemoveHandwriting,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.layoutModel = layoutModel;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnUp = tvBtnUp;
    this.tvOriginalImage = tvOriginalImage;
    this.tvRemoveHandwriting = tvRemoveHandwriting;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable PictureSplicingViewModel vm);

  @Nullable
  public PictureSplicingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a default component set on DataBindingUtil, the component passed on is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityPictureSplicingBinding>inflateInternal(inflater, R.layout.activity_picture_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the root view comes back detached.
    return ViewDataBinding.<ActivityPictureSplicingBinding>inflateInternal(inflater, R.layout.activity_picture_splicing, null, false, component);
  }

  public static ActivityPictureSplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static ActivityPictureSplicingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_picture_splicing.
    return (ActivityPictureSplicingBinding)bind(component, view, R.layout.activity_picture_splicing);
  }
}
