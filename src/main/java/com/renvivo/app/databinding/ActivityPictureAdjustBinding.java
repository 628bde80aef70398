/*
 * Typed handle for activity_picture_adjust. It exposes a CropImageView, a bottom
 * ShapeConstraintLayout, the root ConstraintLayout, a ShapeTextView and the included toolbar
 * binding as final fields. No layout variable is declared, so this binding only looks up views.
 * Inflation and binding go through ViewDataBinding with this layout id, and the subclass built
 * there fills the fields through the protected constructor.
 */
package com.renvivo.app.databinding;

import renvivo.edge.documentlib.view.CropImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public abstract class ActivityPictureAdjustBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ShapeConstraintLayout layoutBottom;

  /**
   * Filled from slot 0 of the mapped views, which is the inflated root itself.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvBtn;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected ActivityPictureAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView ivCrop, ShapeConstraintLayout layoutBottom, ConstraintLayout rlRoot,
      ShapeTextView stvBtn, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.layoutBottom = layoutBottom;
    this.rlRoot = rlRoot;
    this.stvBtn = stvBtn;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the tree is added to root; when false, root
   * only supplies layout params.
   */
  @NonNull
  public static ActivityPictureAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to binding adapters. The shorter overloads pass DataBindingUtil's default
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureAdjustBinding>inflateInternal(inflater, R.layout.activity_picture_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureAdjustBinding>inflateInternal(inflater, R.layout.activity_picture_adjust, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_picture_adjust tree.
   */
  @NonNull
  public static ActivityPictureAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPictureAdjustBinding)bind(component, view, R.layout.activity_picture_adjust);
  }
}
