/*
 * Gives typed access to the views of the fragment_my layout and ties them to a MyViewModel. The
 * static inflate overloads inflate R.layout.fragment_my through ViewDataBinding.inflateInternal,
 * while bind wraps a view hierarchy that already exists. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent(). The constructor stores each view
 * it receives in a final field and passes the binding component, root and local field count to
 * ViewDataBinding. The model lives in mVm, which the abstract setVm writes and getVm reads back.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.ui.my.vm.MyViewModel;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;
import com.lihang.ShadowLayout;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView equityLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipArrow;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ShadowLayout menuLayout;

  @NonNull
  public final ShadowLayout orderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView stvCircle1;

  @NonNull
  public final ShapeTextView stvCircle2;

  @NonNull
  public final TextView tvCLoudSpace;

  @NonNull
  public final PerfectTextView tvEquity1;

  @NonNull
  public final PerfectTextView tvEquity2;

  @NonNull
  public final PerfectTextView tvEquity3;

  @NonNull
  public final PerfectTextView tvEquity4;

  @NonNull
  public final SuperTextView tvFeedBack;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final SuperTextView tvHelp;

  @NonNull
  public final SuperTextView tvInvite;

  @NonNull
  public final SuperTextView tvLike;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeTextView tvNotGrade;

  @NonNull
  public final ShapeTextView tvNotSchool;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final SuperTextView tvOrder;

  @NonNull
  public final SuperTextView tvQuestion;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final SuperTextView tvService;

  @NonNull
  public final SuperTextView tvSet;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout vipLayout;

  @Bindable
  protected MyViewModel mVm;

  /**
   * Every view argument is copied once into its matching final field, so callers must pass the
   * views in exactly this parameter order or fields will point at the wrong widgets.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView equityLayout, CircleImageView ivAvatar, ImageView ivShare, ImageView ivVip,
      ImageView ivVipArrow, LinearLayout layoutInfo, ShadowLayout menuLayout,
      ShadowLayout orderLayout, ProgressBar progressBar, Space space, ShapeTextView stvCircle1,
      ShapeTextView stvCircle2, TextView tvCLoudSpace, PerfectTextView tvEquity1,
      PerfectTextView tvEquity2, PerfectTextView tvEquity3, PerfectTextView tvEquity4,
      SuperTextView tvFeedBack, TextView tvGrade, SuperTextView tvHelp, SuperTextView tvInvite,
      SuperTextView tvLike, ShapeTextView tvLogin, TextView tvNickName, ShapeTextView tvNotGrade,
      ShapeTextView tvNotSchool, ShapeTextView tvOpen, SuperTextView tvOrder,
      SuperTextView tvQuestion, TextView tvSchool, SuperTextView tvService, SuperTextView tvSet,
      TextView tvVipContent, TextView tvVipTitle, View viewDivider, ConstraintLayout vipLayout) {
    // Java requires the superclass call to come first, and _localFieldCount tells ViewDataBinding
    // how many observed local fields it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.equityLayout = equityLayout;
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.ivVip = ivVip;
    this.ivVipArrow = ivVipArrow;
    this.layoutInfo = layoutInfo;
    this.menuLayout = menuLayout;
    this.orderLayout = orderLayout;
    this.progressBar = progressBar;
    this.space = space;
    this.stvCircle1 = stvCircle1;
    this.stvCircle2 = stvCircle2;
    this.tvCLoudSpace = tvCLoudSpace;
    this.tvEquity1 = tvEquity1;
    this.tvEquity2 = tvEquity2;
    this.tvEquity3 = tvEquity3;
    this.tvEquity4 = tvEquity4;
    this.tvFeedBack = tvFeedBack;
    this.tvGrade = tvGrade;
    this.tvHelp = tvHelp;
    this.tvInvite = tvInvite;
    this.tvLike = tvLike;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvNotGrade = tvNotGrade;
    this.tvNotSchool = tvNotSchool;
    this.tvOpen = tvOpen;
    this.tvOrder = tvOrder;
    this.tvQuestion = tvQuestion;
    this.tvSchool = tvSchool;
    this.tvService = tvService;
    this.tvSet = tvSet;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
    this.viewDivider = viewDivider;
    this.vipLayout = vipLayout;
  }

  /**
   * Being abstract, the actual storing of the model and the scheduling of rebinding belong to the
   * concrete subclass.
   */
  public abstract void setVm(@Nullable MyViewModel vm);

  @Nullable
  public MyViewModel getVm() {
    // Returns null until a model has been stored in mVm.
    return mVm;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated hierarchy is added to root; when root is null no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload always produces a fragment_my
    // hierarchy.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates without a parent, for callers that attach
    // the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag inflate the views detached, without parent layout params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads use when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_my hierarchy, and the cast is needed because
    // ViewDataBinding.bind returns the base type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
