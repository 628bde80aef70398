/*
 * Exposes the activity_login_phone layout as a binding that holds references to its views: an
 * EditText, a checkbox, an ImageView, several TextViews, a ShapeTextView, and an
 * IncludeToolbarBinding for an included layout. The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions.
 * Those versions inflate or bind with the activity_login_phone layout id, so every factory yields
 * the same binding type.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnLogin;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDelPhone;

  /**
   * titleBar is the binding of an included layout rather than a view, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views found by the subclass; every field is final and is set only here.
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnLogin, AppCompatCheckBox cbAgree, EditText etPhone, ImageView ivDelPhone,
      IncludeToolbarBinding titleBar, TextView tvAgree, TextView tvArea, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.ivDelPhone = ivDelPhone;
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
    this.tvArea = tvArea;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, attachToRoot true adds the inflated tree to root. When false, root
    // only supplies layout params, and the caller must add the view itself.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view passed in must come from
    // activity_login_phone for the cast to hold.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
