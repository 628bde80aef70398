/*
 * Binds the view_footer_short_video layout: a RelativeLayout holding three TextViews, a loading
 * LinearLayout, a ProgressBar and another TextView. The inflate overloads build the tree and pass
 * it to bind. bind checks six children in order before building the holder. The root is referenced
 * twice, as the private rootView returned by getRoot and as the public xrefreshviewFooterContent
 * field. bind fills that field with the root itself rather than by a child lookup.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

public final class ViewFooterShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView layoutLoadComplete;

  @NonNull
  public final TextView layoutLoadEnd;

  @NonNull
  public final TextView layoutLoadFail;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tv;

  /**
   * This field refers to the same object as rootView. It is never searched for, so it can never
   * trigger the missing-ID error.
   */
  @NonNull
  public final RelativeLayout xrefreshviewFooterContent;

  private ViewFooterShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView layoutLoadComplete, @NonNull TextView layoutLoadEnd,
      @NonNull TextView layoutLoadFail, @NonNull LinearLayout layoutLoading,
      @NonNull ProgressBar pb, @NonNull TextView tv,
      @NonNull RelativeLayout xrefreshviewFooterContent) {
    this.rootView = rootView;
    this.layoutLoadComplete = layoutLoadComplete;
    this.layoutLoadEnd = layoutLoadEnd;
    this.layoutLoadFail = layoutLoadFail;
    this.layoutLoading = layoutLoading;
    this.pb = pb;
    this.tv = tv;
    this.xrefreshviewFooterContent = xrefreshviewFooterContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params. attachToParent
    // true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.view_footer_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Required children are resolved as layoutLoadComplete, layoutLoadEnd, layoutLoadFail,
    // layoutLoading, pb, tv. The first null stops the search, so if both pb and tv are missing,
    // only pb is reported.
    missingId: {
      id = R.id.layoutLoadComplete;
      TextView layoutLoadComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadComplete == null) {
        break missingId;
      }

      id = R.id.layoutLoadEnd;
      TextView layoutLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadEnd == null) {
        break missingId;
      }

      id = R.id.layoutLoadFail;
      TextView layoutLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadFail == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException before the
      // constructor runs.
      RelativeLayout xrefreshviewFooterContent = (RelativeLayout) rootView;

      return new ViewFooterShortVideoBinding((RelativeLayout) rootView, layoutLoadComplete,
          layoutLoadEnd, layoutLoadFail, layoutLoading, pb, tv, xrefreshviewFooterContent);
    }
    // id still holds the ID that was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
