/*
 * Abstract data binding for the error-book fragment. It holds a reference to each view with an id
 * in that layout and two bindable variables, a user and an ErrorBookViewModel. The setters are
 * abstract, so storing a value and scheduling a rebind belong to the concrete subclass, while the
 * getters only return the protected fields. Every static inflate and bind overload without a
 * component uses the default component. Each one ends in the library's inflateInternal or bind
 * with R.layout.fragment_error_book, which selects the concrete class.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.ext.UserExtKt;
import com.renvivo.app.ui.home.vm.ErrorBookViewModel;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentErrorBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTipsLayout;

  /**
   * An included layout, exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final com.allen.library.shape.ShapeLinearLayout groupVolumeLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTodayArrow;

  @NonNull
  public final ImageView ivTodayBg;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ImageView lin1;

  @NonNull
  public final ImageView lin2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Two separate lists in the layout, one for group volumes and one for subjects, each needing its
   * own adapter.
   */
  @NonNull
  public final RecyclerView rvGroupVolume;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final com.allen.library.shape.ShapeLinearLayout subjectLayout;

  @NonNull
  public final PerfectTextView tvAll;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvCorrectRateTips;

  @NonNull
  public final TextView tvCorrectRateUnit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvErrorCountTips;

  @NonNull
  public final TextView tvErrorCountUnit;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeTextView tvNotGrade;

  @NonNull
  public final ShapeTextView tvNotSchool;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final PerfectTextView tvVip;

  @NonNull
  public final View viewDivider;

  /**
   * Bindable variables are read by the getters below and written only by the subclass setters;
   * both start as null.
   */
  @Bindable
  protected UserExtKt mUser;

  @Bindable
  protected ErrorBookViewModel mVm;

  /**
   * Views arrive in the same order as the fields are declared and are stored one to one;
   * _localFieldCount goes to the base class unchanged.
   */
  protected FragmentErrorBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomTipsLayout, LayoutEmptyBinding emptyView,
      com.allen.library.shape.ShapeLinearLayout groupVolumeLayout, CircleImageView ivAvatar,
      ImageView ivScan, ImageView ivSearch, ImageView ivTodayArrow, ImageView ivTodayBg,
      LinearLayout layoutInfo, ImageView lin1, ImageView lin2, LinearLayout ll1, LinearLayout ll2,
      SmartRefreshLayout refreshLayout, RecyclerView rvGroupVolume, RecyclerView rvSubject,
      com.allen.library.shape.ShapeLinearLayout subjectLayout, PerfectTextView tvAll,
      TextView tvCorrectRate, TextView tvCorrectRateTips, TextView tvCorrectRateUnit,
      TextView tvCount, TextView tvCountTips, TextView tvCountUnit, TextView tvErrorCount,
      TextView tvErrorCountTips, TextView tvErrorCountUnit, TextView tvGrade, ShapeTextView tvLogin,
      TextView tvNickName, ShapeTextView tvNotGrade, ShapeTextView tvNotSchool, TextView tvSchool,
      TextView tvToday, PerfectTextView tvVip, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTipsLayout = bottomTipsLayout;
    this.emptyView = emptyView;
    this.groupVolumeLayout = groupVolumeLayout;
    this.ivAvatar = ivAvatar;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivTodayArrow = ivTodayArrow;
    this.ivTodayBg = ivTodayBg;
    this.layoutInfo = layoutInfo;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.refreshLayout = refreshLayout;
    this.rvGroupVolume = rvGroupVolume;
    this.rvSubject = rvSubject;
    this.subjectLayout = subjectLayout;
    this.tvAll = tvAll;
    this.tvCorrectRate = tvCorrectRate;
    this.tvCorrectRateTips = tvCorrectRateTips;
    this.tvCorrectRateUnit = tvCorrectRateUnit;
    this.tvCount = tvCount;
    this.tvCountTips = tvCountTips;
    this.tvCountUnit = tvCountUnit;
    this.tvErrorCount = tvErrorCount;
    this.tvErrorCountTips = tvErrorCountTips;
    this.tvErrorCountUnit = tvErrorCountUnit;
    this.tvGrade = tvGrade;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvNotGrade = tvNotGrade;
    this.tvNotSchool = tvNotSchool;
    this.tvSchool = tvSchool;
    this.tvToday = tvToday;
    this.tvVip = tvVip;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, so what a call does beyond storing the user is decided by the concrete binding; null
   * is accepted.
   */
  public abstract void setUser(@Nullable UserExtKt user);

  @Nullable
  public UserExtKt getUser() {
    return mUser;
  }

  /**
   * Abstract like setUser; null is accepted and clears the model the layout reads from.
   */
  public abstract void setVm(@Nullable ErrorBookViewModel vm);

  @Nullable
  public ErrorBookViewModel getVm() {
    // Returns the last stored view model, or null before any was set.
    return mVm;
  }

  @NonNull
  public static FragmentErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return (FragmentErrorBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error_book, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the new root is added to root, which then must not be null.
    return (FragmentErrorBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error_book, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentErrorBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorBookBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Expects a view inflated from fragment_error_book; the result is cast to this abstract type.
    return (FragmentErrorBookBinding)bind(_bindingComponent, view, R.layout.fragment_error_book);
  }
}
