/*
 * Holds typed references to the views of the activity_answershot layout, plus a bindable
 * AnswershotViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_answershot, and the bind overloads wrap a view that is already inflated. The
 * concrete ActivityAnswershotBindingImpl fills the final view fields through the protected
 * constructor and implements setVm. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers never have to supply one.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.renvivo.app.R;
import com.renvivo.app.app.detect.CustomRectView;
import com.renvivo.app.ui.detect.vm.AnswershotViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityAnswershotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAutoFlash;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHed;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final ImageView ivTakePreview;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final CameraView previewView;

  @NonNull
  public final CustomRectView rectView;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The view model last passed to setVm. It is read by getVm and by the subclass's
   * executeBindings, and stays null until setVm is called with a model.
   */
  @Bindable
  protected AnswershotViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ActivityAnswershotBindingImpl passes 1. The view fields are final, so the views passed here
   * stay fixed for the life of the binding.
   */
  protected ActivityAnswershotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbum, ImageView ivAutoFlash, ImageView ivClose, ImageView ivHed,
      ImageView ivTakePic, ImageView ivTakePreview, ShapeLinearLayout layoutModel,
      CameraView previewView, CustomRectView rectView, ConstraintLayout rlRoot, TextView tvAlbum,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbum = ivAlbum;
    this.ivAutoFlash = ivAutoFlash;
    this.ivClose = ivClose;
    this.ivHed = ivHed;
    this.ivTakePic = ivTakePic;
    this.ivTakePreview = ivTakePreview;
    this.layoutModel = layoutModel;
    this.previewView = previewView;
    this.rectView = rectView;
    this.rlRoot = rlRoot;
    this.tvAlbum = tvAlbum;
    this.tvSpeed = tvSpeed;
  }

  /**
   * ActivityAnswershotBindingImpl implements this by storing the model in mVm, setting a dirty bit
   * and scheduling a rebind, rather than applying values right away.
   */
  public abstract void setVm(@Nullable AnswershotViewModel vm);

  @Nullable
  public AnswershotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAnswershotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the library's default component, which stays null unless the app has
    // installed one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswershotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityAnswershotBinding>inflateInternal(inflater, R.layout.activity_answershot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswershotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswershotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated tree gets no layout parameters from a parent, and the caller must
    // attach it itself.
    return ViewDataBinding.<ActivityAnswershotBinding>inflateInternal(inflater, R.layout.activity_answershot, null, false, component);
  }

  public static ActivityAnswershotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswershotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.activity_answershot; a view inflated from a different layout will not produce one.
    return (ActivityAnswershotBinding)bind(component, view, R.layout.activity_answershot);
  }
}
