/*
 * Declares the typed view handles and the view-model variable for the activity_picture_crop
 * layout, and gives the static entry points that inflate or bind that layout. Each inflate
 * overload without a component fills in DataBindingUtil's default component and passes it on to
 * the overload that takes one, which calls ViewDataBinding.inflateInternal with the layout id. A
 * subclass supplies the views to the constructor and implements setVm, while getVm reads the
 * shared mVm field.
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

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.detect.AdjustImageView;
import com.renvivo.app.ui.detect.vm.PictureCropViewModel;

public abstract class ActivityPictureCropBinding extends ViewDataBinding {
  @NonNull
  public final AdjustImageView ivCrop;

  @NonNull
  public final ShapeConstraintLayout layoutBottom;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvBtnNext;

  @NonNull
  public final ShapeTextView stvBtnRetry;

  /**
   * Handle for the included toolbar layout, which carries its own nested binding rather than a
   * plain view.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView tvOriginalImage;

  @NonNull
  public final ShapeTextView tvRemoveHandwriting;

  /**
   * Holds the current view model. The subclass's setVm writes it and getVm reads it, so its value
   * is whatever was last set, or null before any set.
   */
  @Bindable
  protected PictureCropViewModel mVm;

  /**
   * The _localFieldCount argument tells the base class how many observable slots the subclass
   * tracks; the Impl passes 4, one slot for each ObservableInt it watches.
   */
  protected ActivityPictureCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustImageView ivCrop, ShapeConstraintLayout layoutBottom, ShapeLinearLayout layoutModel,
      ConstraintLayout rlRoot, ShapeTextView stvBtnNext, ShapeTextView stvBtnRetry,
      IncludeToolbarBinding titleBar, ShapeTextView tvOriginalImage,
      ShapeTextView tvRemoveHandwriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.layoutBottom = layoutBottom;
    this.layoutModel = layoutModel;
    this.rlRoot = rlRoot;
    this.stvBtnNext = stvBtnNext;
    this.stvBtnRetry = stvBtnRetry;
    this.titleBar = titleBar;
    this.tvOriginalImage = tvOriginalImage;
    this.tvRemoveHandwriting = tvRemoveHandwriting;
  }

  public abstract void setVm(@Nullable PictureCropViewModel vm);

  @Nullable
  public PictureCropViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated layout is added to root or only sized
    // against it.
    return ViewDataBinding.<ActivityPictureCropBinding>inflateInternal(inflater, R.layout.activity_picture_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the layout is inflated without a parent, so no
    // parent's layout params are applied to its root.
    return ViewDataBinding.<ActivityPictureCropBinding>inflateInternal(inflater, R.layout.activity_picture_crop, null, false, component);
  }

  public static ActivityPictureCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against this layout id and returns a general
    // ViewDataBinding, which is cast here to this type.
    return (ActivityPictureCropBinding)bind(component, view, R.layout.activity_picture_crop);
  }
}
