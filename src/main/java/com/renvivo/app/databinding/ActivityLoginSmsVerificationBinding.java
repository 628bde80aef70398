/*
 * Declares the typed view fields of the SMS verification layout and the static ways to obtain an
 * instance. Every inflate overload ends in inflateInternal with
 * R.layout.activity_login_sms_verification. The overloads that take no component pass the
 * library's default one, and bind wraps a view that already holds this layout. The fields are
 * final and set once by the constructor, which the generated implementation calls with views it
 * found in the inflated tree.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.text.VerifyCodeView;

public abstract class ActivityLoginSmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final VerifyCodeView etCode;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to the base class; the implementation passes 0 because it
   * observes no fields.
   */
  protected ActivityLoginSmsVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerifyCodeView etCode, IncludeToolbarBinding titleBar,
      TextView tvCountdown, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, so every inflation with a parent takes one
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginSmsVerificationBinding>inflateInternal(inflater, R.layout.activity_login_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityLoginSmsVerificationBinding>inflateInternal(inflater, R.layout.activity_login_sms_verification, null, false, component);
  }

  public static ActivityLoginSmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching implementation for the view, and the result
    // is cast to this type.
    return (ActivityLoginSmsVerificationBinding)bind(component, view, R.layout.activity_login_sms_verification);
  }
}
