/*
 * View binding for activity_common_photos that finds the TitleBar and BigImageViewPage children by
 * id and keeps them alongside the LinearLayout root. inflate always inflates without attaching and
 * then adds the root to parent itself when asked. bind constructs the instance only once both
 * children are found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.viewpager.BigImageViewPage;
import com.hjq.bar.TitleBar;

public final class ActivityCommonPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BigImageViewPage vp;

  private ActivityCommonPhotosBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull BigImageViewPage vp) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind expects. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing child's
    // id for the message below.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp;
      BigImageViewPage vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Assumes the root of activity_common_photos is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommonPhotosBinding((LinearLayout) rootView, titleBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields "package:type/entry", for example "com.renvivo.app:id/vp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
