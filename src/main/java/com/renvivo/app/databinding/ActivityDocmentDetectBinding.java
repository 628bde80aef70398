/*
 * Holds typed references to the many views of the activity_docment_detect layout, plus a bindable
 * DocmentDetectViewModel stored in mVm. The views include a CameraView preview, a CaptureAnimView,
 * a RoundedImageView, several ShapeTextViews and four guide lines. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_docment_detect, and the bind overloads
 * wrap a view that is already inflated. A concrete subclass assigns every view through the
 * protected constructor and implements setVm.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.renvivo.app.app.detect.CaptureAnimView;
import com.renvivo.app.ui.detect.vm.DocmentDetectViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityDocmentDetectBinding extends ViewDataBinding {
  @NonNull
  public final View alphaView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The four guide lines are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final View guideLine2;

  @NonNull
  public final View guideLine3;

  @NonNull
  public final View guideLine4;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAutoFlash;

  @NonNull
  public final ImageView ivAutoTake;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivHed;

  /**
   * Typed as RoundedImageView rather than ImageView, so that class's own methods can be called on
   * it directly.
   */
  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final ImageView ivTakePic;

  /**
   * Here ivTakePreview is a CaptureAnimView, while the field of the same name in
   * ActivityAnswershotBinding is an ImageView, so code shared by the two screens cannot treat the
   * fields alike.
   */
  @NonNull
  public final CaptureAnimView ivTakePreview;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final CameraView previewView;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvTips;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final ShapeTextView tvMultiModel;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final ShapeTextView tvPicCount;

  @NonNull
  public final ShapeTextView tvSingleModel;

  @NonNull
  public final ShapeTextView tvSpanningModel;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The view model last given to setVm. It stays null until a model is set, and getVm returns it
   * as stored.
   */
  @Bindable
  protected DocmentDetectViewModel mVm;

  /**
   * Many parameters share a type: six are View or FrameLayout, several are ImageView, and several
   * are ShapeTextView. A subclass that passes two of them in the wrong order still compiles and
   * silently binds the wrong views, so the order must follow the signature exactly.
   */
  protected ActivityDocmentDetectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View alphaView, FrameLayout fragmentContainer, View guideLine1,
      View guideLine2, View guideLine3, View guideLine4, ImageView ivAlbum, ImageView ivArrow,
      ImageView ivAutoFlash, ImageView ivAutoTake, ImageView ivClose, ImageView ivExample,
      ImageView ivHed, RoundedImageView ivPreview, ImageView ivTakePic,
      CaptureAnimView ivTakePreview, ShapeLinearLayout layoutModel, CameraView previewView,
      ConstraintLayout rlRoot, ShapeTextView stvTips, TextView tvAlbum, TextView tvGuide,
      ShapeTextView tvMultiModel, ShapeTextView tvNext, ShapeTextView tvPicCount,
      ShapeTextView tvSingleModel, ShapeTextView tvSpanningModel, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaView = alphaView;
    this.fragmentContainer = fragmentContainer;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.ivAlbum = ivAlbum;
    this.ivArrow = ivArrow;
    this.ivAutoFlash = ivAutoFlash;
    this.ivAutoTake = ivAutoTake;
    this.ivClose = ivClose;
    this.ivExample = ivExample;
    this.ivHed = ivHed;
    this.ivPreview = ivPreview;
    this.ivTakePic = ivTakePic;
    this.ivTakePreview = ivTakePreview;
    this.layoutModel = layoutModel;
    this.previewView = previewView;
    this.rlRoot = rlRoot;
    this.stvTips = stvTips;
    this.tvAlbum = tvAlbum;
    this.tvGuide = tvGuide;
    this.tvMultiModel = tvMultiModel;
    this.tvNext = tvNext;
    this.tvPicCount = tvPicCount;
    this.tvSingleModel = tvSingleModel;
    this.tvSpanningModel = tvSpanningModel;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the model in mVm and schedule
   * a rebind so that bound values refresh on a later pass.
   */
  public abstract void setVm(@Nullable DocmentDetectViewModel vm);

  @Nullable
  public DocmentDetectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDocmentDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which stays null unless the app sets one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocmentDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDocmentDetectBinding>inflateInternal(inflater, R.layout.activity_docment_detect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocmentDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocmentDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the returned root has no parent and no parent layout parameters
    // until the caller attaches it.
    return ViewDataBinding.<ActivityDocmentDetectBinding>inflateInternal(inflater, R.layout.activity_docment_detect, null, false, component);
  }

  public static ActivityDocmentDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocmentDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for
    // R.layout.activity_docment_detect for this view.
    return (ActivityDocmentDetectBinding)bind(component, view, R.layout.activity_docment_detect);
  }
}
