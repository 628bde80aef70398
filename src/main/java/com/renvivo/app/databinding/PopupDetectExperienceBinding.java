/*
 * Holds typed references to the close icon, action button and video view of the
 * popup_detect_experience layout, whose root is a LinearLayout. Each inflate overload builds the
 * view tree and passes it to bind. bind looks up each required child by ID, then either builds the
 * holder or throws an error naming the first ID it could not find. The constructor is private, so
 * instances come only from these static factories.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public final class PopupDetectExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView stvBtn;

  @NonNull
  public final VideoView videoView;

  private PopupDetectExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeTextView stvBtn, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stvBtn = stvBtn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetectExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDetectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_detect_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetectExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order ivClose, stvBtn, videoView. Any null lookup breaks out of
    // the block with id still holding that child's ID, which the code after the block puts into
    // the error message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stvBtn;
      ShapeTextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other view type throws
      // ClassCastException here.
      return new PopupDetectExperienceBinding((LinearLayout) rootView, ivClose, stvBtn, videoView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
