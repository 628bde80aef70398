/*
 * Typed handle for the activity_my_update_mobile layout. It exposes the layout's id-bearing views
 * as final fields: two EditTexts, an ImageView, two TextViews, a ShapeTextView and the included
 * toolbar binding. It declares no layout variable, so there is no model to assign, and callers
 * read and write the views directly. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which builds the concrete subclass and hands the located views to the protected
 * constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public abstract class ActivityMyUpdateMobileBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Stores each view exactly as received. Because the fields are final, the set of views is fixed
   * for the life of the binding.
   */
  protected ActivityMyUpdateMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btn, EditText etCode, EditText etPhone, ImageView ivDel,
      IncludeToolbarBinding titleBar, TextView tvArea, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivDel = ivDel;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvGetCode = tvGetCode;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the tree is added to root; when false, root
   * only supplies layout params.
   */
  @NonNull
  public static ActivityMyUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent given to binding adapters. The shorter overloads pass
   * DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ActivityMyUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyUpdateMobileBinding>inflateInternal(inflater, R.layout.activity_my_update_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout params come only from whatever container the root is later
   * added to.
   */
  @Deprecated
  @NonNull
  public static ActivityMyUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyUpdateMobileBinding>inflateInternal(inflater, R.layout.activity_my_update_mobile, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_update_mobile tree.
   */
  @NonNull
  public static ActivityMyUpdateMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyUpdateMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyUpdateMobileBinding)bind(component, view, R.layout.activity_my_update_mobile);
  }
}
