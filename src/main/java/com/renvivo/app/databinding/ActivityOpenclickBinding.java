/*
 * Wraps the root FrameLayout of activity_openclick, which has no child views bound by id. Both
 * inflate overloads go through bind, which null-checks the view and casts it to the root type.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivo.app.R;

/**
 * View binding for activity_openclick.
 */
public final class ActivityOpenclickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityOpenclickBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenclickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_openclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenclickBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name rather than storing null as the non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityOpenclickBinding((FrameLayout) rootView);
  }
}
