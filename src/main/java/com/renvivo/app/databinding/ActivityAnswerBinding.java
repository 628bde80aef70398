/*
 * Declares typed handles to the views of the answer layout, plus a bindable AnswershotViewModel
 * slot. It also provides the static factories that inflate or bind R.layout.activity_answer. The
 * factories return the concrete subclass built by ViewDataBinding, whose constructor fills the
 * view fields. Callers then hand the view model in through setVm and read it back through getVm.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.customview.CropView;
import com.renvivo.app.ui.detect.vm.AnswershotViewModel;
import com.hjq.bar.TitleBar;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CropView cropView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTitleMenu;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvCancelBtn;

  @NonNull
  public final ShapeTextView stvSaveBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvReShoot;

  /**
   * Holds the model passed to setVm; getVm returns this field as stored, so it is null until setVm
   * is called.
   */
  @Bindable
  protected AnswershotViewModel mVm;

  /**
   * Stores views that the subclass has already located; the ConstraintLayout passed as rlRoot is
   * the layout's root view, slot 0 of the mapped array.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropView cropView, LinearLayout layoutBottom, RelativeLayout layoutTitleMenu,
      ConstraintLayout rlRoot, ShapeTextView stvCancelBtn, ShapeTextView stvSaveBtn,
      TitleBar titleBar, TextView tvDel, TextView tvReShoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.layoutBottom = layoutBottom;
    this.layoutTitleMenu = layoutTitleMenu;
    this.rlRoot = rlRoot;
    this.stvCancelBtn = stvCancelBtn;
    this.stvSaveBtn = stvSaveBtn;
    this.titleBar = titleBar;
    this.tvDel = tvDel;
    this.tvReShoot = tvReShoot;
  }

  /**
   * This is abstract so the concrete binding decides what setting the model does; the subclass
   * shown only assigns the field.
   */
  public abstract void setVm(@Nullable AnswershotViewModel vm);

  @Nullable
  public AnswershotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, delegating to the overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and the caller must attach
    // it.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_answer; the result of the lookup
    // is cast to this type.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
