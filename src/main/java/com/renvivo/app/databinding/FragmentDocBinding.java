/*
 * Abstract data binding for the doc fragment layout that exposes its avatar image view. Each
 * inflate or bind overload without a component uses the default component. All overloads end in
 * the library's inflateInternal or bind with this layout's id, and that call creates the concrete
 * binding.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.renvivo.app.R;

public abstract class FragmentDocBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  /**
   * _localFieldCount is passed through to the base class, which sizes its observable registrations
   * with it.
   */
  protected FragmentDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller has to place the root view
    // itself.
    return (FragmentDocBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_doc, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the new root is added to root; root may be null only when
    // attachToRoot is false.
    return (FragmentDocBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_doc, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Returns the binding for a view already inflated from fragment_doc; the cast relies on that
    // layout id.
    return (FragmentDocBinding)bind(_bindingComponent, view, R.layout.fragment_doc);
  }
}
