/*
 * Gives typed access to the views of activity_common_edit_text: a ShapeTextView btSave, an
 * EditText, an ImageView ivDel and an included toolbar binding, without any bound variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_common_edit_text, and the bind overloads wrap a view that is already inflated.
 * The two-argument forms pass DataBindingUtil.getDefaultComponent().
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public abstract class ActivityCommonEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btSave;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivDel;

  /**
   * Points at the binding of the included layout rather than a view, so its children are reached
   * through it.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Parameters follow the field order. Because btSave, etText and ivDel have different types,
   * passing them in the wrong position fails to compile.
   */
  protected ActivityCommonEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btSave, EditText etText, ImageView ivDel,
      IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etText = etText;
    this.ivDel = ivDel;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // lends layout parameters.
    return ViewDataBinding.<ActivityCommonEditTextBinding>inflateInternal(inflater, R.layout.activity_common_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityCommonEditTextBinding>inflateInternal(inflater, R.layout.activity_common_edit_text, null, false, component);
  }

  public static ActivityCommonEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that the library recognises as inflated from
    // R.layout.activity_common_edit_text.
    return (ActivityCommonEditTextBinding)bind(component, view, R.layout.activity_common_edit_text);
  }
}
