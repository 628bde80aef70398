/*
 * Gives typed access to the views of the activity_que_search layout so callers reach them without
 * id lookups. A subclass passes every view into the protected constructor, which stores each one
 * in a final field. The static inflate methods build the view tree from the layout resource and
 * return its binding, while the bind methods attach a binding to a tree that is already inflated.
 * Overloads without a component argument supply DataBindingUtil's default component, so every path
 * ends in the ViewDataBinding helpers keyed by R.layout.activity_que_search.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.shape.ShapeEditTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQueSearchBinding extends ViewDataBinding {
  /**
   * Binding object for an included layout, which the subclass builds from that layout's root view
   * instead of casting a view.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final ShapeEditTextView etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout layoutMoment;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Also an included layout's binding, so the toolbar's own child views are reached through this
   * object.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvDelHistory;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass its views in that same
   * order; neighbours of the same type, such as ivDel and ivReturn, would still compile if swapped
   * but would point at the wrong views.
   */
  protected ActivityQueSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyView, ShapeEditTextView etSearch, ImageView ivDel, ImageView ivReturn,
      LinearLayout layoutMoment, LinearLayout layoutSearch, ConstraintLayout llSearch,
      RecyclerView recyclerSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeToolbarBinding titleBar, TextView tvDelHistory, ShapeTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivReturn = ivReturn;
    this.layoutMoment = layoutMoment;
    this.layoutSearch = layoutSearch;
    this.llSearch = llSearch;
    this.recyclerSearch = recyclerSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvDelHistory = tvDelHistory;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityQueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default binding component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout under parent and adds the root to it only when
    // attachToParent is true.
    return ViewDataBinding.<ActivityQueSearchBinding>inflateInternal(inflater, R.layout.activity_que_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityQueSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is inflated on its own and not added to any
    // container.
    return ViewDataBinding.<ActivityQueSearchBinding>inflateInternal(inflater, R.layout.activity_que_search, null, false, component);
  }

  public static ActivityQueSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_que_search tree, and the base
    // result is cast to this type.
    return (ActivityQueSearchBinding)bind(component, view, R.layout.activity_que_search);
  }
}
