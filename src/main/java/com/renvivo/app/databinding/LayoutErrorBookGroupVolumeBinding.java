/*
 * Wraps layout_error_book_group_volume, a ConstraintLayout root whose six children bind finds by
 * id: btn, ivSubject, tvContent, tvCount, tvTag and tvTitle. The lookups run in that order. The
 * first one that returns null aborts binding with a NullPointerException naming that id. Both
 * inflate overloads go through bind, so an instance is only created when every child was found.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public final class LayoutErrorBookGroupVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private LayoutErrorBookGroupVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btn, @NonNull ImageView ivSubject, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull ShapeTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivSubject = ivSubject;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBookGroupVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBookGroupVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the item view. When attachToParent is true
    // the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_book_group_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBookGroupVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, leaving id at the view that failed. When
    // several views are missing, only the earliest in order is reported, starting with btn.
    missingId: {
      id = R.id.btn;
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivSubject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // tvTag is typed as ShapeTextView, so the view with this id must be that class or a
      // subclass. A plain TextView would fail with ClassCastException on assignment rather than at
      // the null check.
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six references are non-null here; the root is cast to ConstraintLayout without a
      // check.
      return new LayoutErrorBookGroupVolumeBinding((ConstraintLayout) rootView, btn, ivSubject,
          tvContent, tvCount, tvTag, tvTitle);
    }
    // For example, a missing tvCount gives "Missing required view with ID:
    // com.renvivo.app:id/tvCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
