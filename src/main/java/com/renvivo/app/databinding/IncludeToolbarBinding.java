/*
 * Wraps an include_toolbar layout whose root is itself the TitleBar, so rootView and bar hold the
 * same view. Both inflate overloads build the tree and delegate to bind. Including layouts also
 * call bind to wrap the included view.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.renvivo.app.R;

/**
 * View binding for include_toolbar.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar bar;

  private IncludeToolbarBinding(@NonNull TitleBar rootView,
      @NonNull TitleBar bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a TitleBar, and no child lookup is
    // needed.
    TitleBar bar = (TitleBar) rootView;
    return new IncludeToolbarBinding((TitleBar) rootView, bar);
  }
}
