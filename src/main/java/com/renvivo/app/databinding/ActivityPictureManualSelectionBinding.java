/*
 * Typed handle for activity_picture_manual_selection. It exposes the layout's id-bearing views as
 * final fields: a CropView, a bottom ShapeConstraintLayout, a ShapeLinearLayout, the root
 * ConstraintLayout, three ShapeTextViews and the included toolbar binding. It also holds a
 * PictureManualSelectionViewModel variable. Callers create it through inflate or bind, which pass
 * the layout id to ViewDataBinding. The subclass built there hands the located views to the
 * protected constructor and implements setVm. getVm reads the protected field directly, so it
 * returns null until a model has been stored.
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
import com.renvivo.app.app.weight.customview.CropView;
import com.renvivo.app.ui.detect.vm.PictureManualSelectionViewModel;

public abstract class ActivityPictureManualSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CropView cropView;

  @NonNull
  public final ShapeConstraintLayout layoutBottom;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvBtn;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView tvOriginalImage;

  @NonNull
  public final ShapeTextView tvRemoveHandwriting;

  /**
   * Backing store for the vm variable. It is protected so the subclass's setVm can assign it
   * directly.
   */
  @Bindable
  protected PictureManualSelectionViewModel mVm;

  /**
   * Called by the subclass with the views it has located. Each argument is stored as received into
   * a final field.
   */
  protected ActivityPictureManualSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CropView cropView, ShapeConstraintLayout layoutBottom,
      ShapeLinearLayout layoutModel, ConstraintLayout rlRoot, ShapeTextView stvBtn,
      IncludeToolbarBinding titleBar, ShapeTextView tvOriginalImage,
      ShapeTextView tvRemoveHandwriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.layoutBottom = layoutBottom;
    this.layoutModel = layoutModel;
    this.rlRoot = rlRoot;
    this.stvBtn = stvBtn;
    this.titleBar = titleBar;
    this.tvOriginalImage = tvOriginalImage;
    this.tvRemoveHandwriting = tvRemoveHandwriting;
  }

  /**
   * The subclass decides whether storing a model also marks bindings dirty or schedules a rebind.
   */
  public abstract void setVm(@Nullable PictureManualSelectionViewModel vm);

  @Nullable
  public PictureManualSelectionViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated tree is added to root; when
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivityPictureManualSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent given to binding adapters. The overloads without it pass
   * DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureManualSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureManualSelectionBinding>inflateInternal(inflater, R.layout.activity_picture_manual_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureManualSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is added to a container.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureManualSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureManualSelectionBinding>inflateInternal(inflater, R.layout.activity_picture_manual_selection, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_picture_manual_selection tree; the fields are
   * filled from the views under it.
   */
  @NonNull
  public static ActivityPictureManualSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureManualSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPictureManualSelectionBinding)bind(component, view, R.layout.activity_picture_manual_selection);
  }
}
