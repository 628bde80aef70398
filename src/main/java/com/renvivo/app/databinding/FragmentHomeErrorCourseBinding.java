/*
 * Declares the binding for the fragment_home_error_course layout, exposing its empty-state
 * sub-binding, list and root view as final fields set by the constructor. The static inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and bind attaches to a
 * view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;

public abstract class FragmentHomeErrorCourseBinding extends ViewDataBinding {
  /**
   * The implementation builds this from the view in slot 1 and passes null when that slot holds no
   * view.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are ones the
   * subclass has already located in the inflated tree.
   */
  protected FragmentHomeErrorCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyView, RecyclerView recyclerView, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  /**
   * Inflates into root when attachToRoot is true; otherwise root only supplies the layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeErrorCourseBinding>inflateInternal(inflater, R.layout.fragment_home_error_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeErrorCourseBinding>inflateInternal(inflater, R.layout.fragment_home_error_course, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout; the layout id picks which binding class is
   * created for it.
   */
  public static FragmentHomeErrorCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeErrorCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeErrorCourseBinding)bind(component, view, R.layout.fragment_home_error_course);
  }
}
