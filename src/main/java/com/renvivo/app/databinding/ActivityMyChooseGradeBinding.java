/*
 * Exposes the grade-choice screen's button, list and toolbar binding as typed fields, with static
 * factories tied to R.layout.activity_my_choose_grade. The inflate overloads without a component
 * pass the library's default one, and all of them reach inflateInternal. bind attaches to a view
 * already inflated from this layout. A generated subclass sets the fields once through the
 * constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public abstract class ActivityMyChooseGradeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the toolbar include's own binding, so its child views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * _localFieldCount goes straight to the base class and tells it how many observable fields the
   * subclass tracks.
   */
  protected ActivityMyChooseGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btn, RecyclerView recyclerView, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMyChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root; otherwise root only shapes their layout
    // parameters.
    return ViewDataBinding.<ActivityMyChooseGradeBinding>inflateInternal(inflater, R.layout.activity_my_choose_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyChooseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must place getRoot() into a view
    // tree.
    return ViewDataBinding.<ActivityMyChooseGradeBinding>inflateInternal(inflater, R.layout.activity_my_choose_grade, null, false, component);
  }

  public static ActivityMyChooseGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChooseGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class from the layout id, and the cast expects the view to
    // come from this layout.
    return (ActivityMyChooseGradeBinding)bind(component, view, R.layout.activity_my_choose_grade);
  }
}
