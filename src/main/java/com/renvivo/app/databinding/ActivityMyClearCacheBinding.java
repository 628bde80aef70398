/*
 * Inflates the activity_my_clear_cache layout and keeps typed references to its root LinearLayout
 * and two TextViews, tvCacheSize and btnClear. The private constructor leaves the static inflate
 * method as the only way to build an instance.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivo.app.R;

/**
 * View binding for activity_my_clear_cache.
 */
public final class ActivityMyClearCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView btnClear;

  private ActivityMyClearCacheBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCacheSize,
      @NonNull TextView btnClear) {
    this.rootView = rootView;
    this.tvCacheSize = tvCacheSize;
    this.btnClear = btnClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the root keeps its params. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityMyClearCacheBinding((LinearLayout) root, root.findViewById(R.id.tvCacheSize),
        root.findViewById(R.id.btnClear));
  }
}
