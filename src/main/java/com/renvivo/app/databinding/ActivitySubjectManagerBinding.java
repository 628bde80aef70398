/*
 * Holds typed references to the views of activity_subject_manager: a ShapeTextView, the root
 * LinearLayout, two RecyclerViews and an included toolbar binding, plus a bindable
 * PictureCropViewModel slot. A subclass passes the views into the protected constructor and
 * implements setVm, and getVm returns the stored value. The inflate methods build the tree from
 * the layout resource and the bind methods attach to an existing tree. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.ui.detect.vm.PictureCropViewModel;

public abstract class ActivitySubjectManagerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Bindable, so setVariable in the subclass can route this variable's id to setVm.
   */
  @Bindable
  protected PictureCropViewModel mVm;

  /**
   * Arguments arrive in alphabetical field order; rvAll and rvSelect share a type, so swapping
   * them would compile but exchange the two lists.
   */
  protected ActivitySubjectManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btn, LinearLayout rlRoot, RecyclerView rvAll, RecyclerView rvSelect,
      IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.rlRoot = rlRoot;
    this.rvAll = rvAll;
    this.rvSelect = rvSelect;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass, which stores the value in mVm for getVm.
   */
  public abstract void setVm(@Nullable PictureCropViewModel vm);

  @Nullable
  public PictureCropViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySubjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true.
    return ViewDataBinding.<ActivitySubjectManagerBinding>inflateInternal(inflater, R.layout.activity_subject_manager, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySubjectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is inflated without a container.
    return ViewDataBinding.<ActivitySubjectManagerBinding>inflateInternal(inflater, R.layout.activity_subject_manager, null, false, component);
  }

  public static ActivitySubjectManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_subject_manager tree; the result is cast
    // to this type.
    return (ActivitySubjectManagerBinding)bind(component, view, R.layout.activity_subject_manager);
  }
}
