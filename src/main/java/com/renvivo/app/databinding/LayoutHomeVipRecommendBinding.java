/*
 * Holds typed references to the thirteen views of the layout_home_vip_recommend layout and offers
 * the static calls that inflate or attach a data binding for it. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component. Those twins
 * pass the layout id to ViewDataBinding.inflateInternal or to the base bind. The class is
 * abstract, and LayoutHomeVipRecommendBindingImpl decides which mapped view feeds each constructor
 * argument and applies the bindings.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;

public abstract class LayoutHomeVipRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tv2;

  @NonNull
  public final PerfectTextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ShapeTextView tvOpen;

  /**
   * Only stores the views it is given; _localFieldCount tells the ViewDataBinding base how many
   * observable fields to track, and LayoutHomeVipRecommendBindingImpl passes 0.
   */
  protected LayoutHomeVipRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgree, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4,
      ImageView ivClose, ShapeConstraintLayout rootView, TextView tv1, ShapeTextView tv2,
      PerfectTextView tv3, TextView tv4, TextView tvAgree, ShapeTextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAgree = tvAgree;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static LayoutHomeVipRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeVipRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters, and
    // the caller must add the binding's root view to a parent itself.
    return ViewDataBinding.<LayoutHomeVipRecommendBinding>inflateInternal(inflater, R.layout.layout_home_vip_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeVipRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeVipRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view tree detached, with no parent-derived layout
    // parameters, until the caller adds it somewhere.
    return ViewDataBinding.<LayoutHomeVipRecommendBinding>inflateInternal(inflater, R.layout.layout_home_vip_recommend, null, false, component);
  }

  public static LayoutHomeVipRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeVipRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from layout_home_vip_recommend; the result of the base
    // bind is cast to this type.
    return (LayoutHomeVipRecommendBinding)bind(component, view, R.layout.layout_home_vip_recommend);
  }
}
