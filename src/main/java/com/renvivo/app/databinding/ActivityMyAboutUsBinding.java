/*
 * Holds the typed views of the about-us screen and the static factories that create them. The
 * constructor stores eleven views, one of them the bound toolbar include, in final fields that the
 * generated implementation fills once. Each inflate overload reaches inflateInternal with
 * R.layout.activity_my_about_us, and the short forms pass the library's default component. The
 * deprecated overloads take the component explicitly, and bind wraps a view already inflated from
 * that layout.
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

import com.allen.library.SuperTextView;
import com.renvivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityMyAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvAppName;

  /**
   * Six fields are SuperTextView rows from an external library, while tvAppName, tvUpdate and
   * tvVersionName are plain TextViews.
   */
  @NonNull
  public final SuperTextView tvLike;

  @NonNull
  public final SuperTextView tvPrivacyPolicySummary;

  @NonNull
  public final SuperTextView tvServiceHotline;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final SuperTextView tvUserAgreement;

  @NonNull
  public final SuperTextView tvUserBabyPeivacy;

  @NonNull
  public final SuperTextView tvUserPeivacy;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so the
   * implementation's casts must follow this list.
   */
  protected ActivityMyAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivIcon, IncludeToolbarBinding titleBar, TextView tvAppName, SuperTextView tvLike,
      SuperTextView tvPrivacyPolicySummary, SuperTextView tvServiceHotline, TextView tvUpdate,
      SuperTextView tvUserAgreement, SuperTextView tvUserBabyPeivacy, SuperTextView tvUserPeivacy,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvLike = tvLike;
    this.tvPrivacyPolicySummary = tvPrivacyPolicySummary;
    this.tvServiceHotline = tvServiceHotline;
    this.tvUpdate = tvUpdate;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserBabyPeivacy = tvUserBabyPeivacy;
    this.tvUserPeivacy = tvUserPeivacy;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ActivityMyAboutUsBinding>inflateInternal(inflater, R.layout.activity_my_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() to a view tree.
    return ViewDataBinding.<ActivityMyAboutUsBinding>inflateInternal(inflater, R.layout.activity_my_about_us, null, false, component);
  }

  public static ActivityMyAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the implementation class, and the result is cast to
    // this type.
    return (ActivityMyAboutUsBinding)bind(component, view, R.layout.activity_my_about_us);
  }
}
