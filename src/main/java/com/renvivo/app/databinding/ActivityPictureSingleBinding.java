/*
 * Declares the typed view handle for the single-picture layout (R.layout.activity_picture_single).
 * Each view with an id is exposed as a final field, and mVm holds the current PictureViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, so callers receive a subclass instance. Views are
 * assigned once in the constructor, and the view model arrives later through the abstract setVm,
 * which the subclass uses to schedule a rebind.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.customview.CropView;
import com.renvivo.app.ui.detect.vm.PictureViewModel;

public abstract class ActivityPictureSingleBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout layoutAdjust;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvIndex;

  /**
   * A nested binding for the included toolbar rather than a plain view, so the toolbar's own views
   * are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final ShapeTextView tvOriginalImage;

  @NonNull
  public final ShapeTextView tvRemoveHandwriting;

  @NonNull
  public final TextView tvTopTips;

  /**
   * Holds the last view model passed to setVm. It stays null until setVm is called, and getVm
   * returns it as stored.
   */
  @Bindable
  protected PictureViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable listener slots to reserve. The
   * remaining arguments are stored positionally into the same-named fields, so their order must
   * match the subclass call.
   */
  protected ActivityPictureSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, CropView cropView, ImageView ivAdjust, LinearLayout layoutAdjust,
      ShapeLinearLayout layoutModel, ConstraintLayout rlRoot, ShapeTextView stvIndex,
      IncludeToolbarBinding titleBar, TextView tvAdjust, ShapeTextView tvBtn,
      ShapeTextView tvOriginalImage, ShapeTextView tvRemoveHandwriting, TextView tvTopTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cropView = cropView;
    this.ivAdjust = ivAdjust;
    this.layoutAdjust = layoutAdjust;
    this.layoutModel = layoutModel;
    this.rlRoot = rlRoot;
    this.stvIndex = stvIndex;
    this.titleBar = titleBar;
    this.tvAdjust = tvAdjust;
    this.tvBtn = tvBtn;
    this.tvOriginalImage = tvOriginalImage;
    this.tvRemoveHandwriting = tvRemoveHandwriting;
    this.tvTopTips = tvTopTips;
  }

  /**
   * Implementations must store the value in mVm and schedule a rebind so the views follow the new
   * model.
   */
  public abstract void setVm(@Nullable PictureViewModel vm);

  @Nullable
  public PictureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the process-wide default component from DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view; when attachToRoot is true, the
    // layout is also added to root.
    return ViewDataBinding.<ActivityPictureSingleBinding>inflateInternal(inflater, R.layout.activity_picture_single, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the returned root view is detached and gets
    // no layout params from a container.
    return ViewDataBinding.<ActivityPictureSingleBinding>inflateInternal(inflater, R.layout.activity_picture_single, null, false, component);
  }

  public static ActivityPictureSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static ActivityPictureSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast relies on that view having been inflated from
    // activity_picture_single.
    return (ActivityPictureSingleBinding)bind(component, view, R.layout.activity_picture_single);
  }
}
