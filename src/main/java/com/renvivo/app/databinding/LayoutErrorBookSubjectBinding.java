/*
 * Wraps layout_error_book_subject, whose ShapeRelativeLayout root holds an icon ImageView, two
 * TextViews and a ShapeTextView tag. bind finds the four children by id in the order ivIcon,
 * tvCount, tvName, tvTag. The first one missing stops binding with a NullPointerException naming
 * that id. Both inflate overloads end in bind.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public final class LayoutErrorBookSubjectBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  private LayoutErrorBookSubjectBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBookSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBookSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root with parent-derived layout params. When
    // attachToParent is true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_error_book_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBookSubjectBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id is left at that view's id. Because ivIcon is checked first, a layout
    // missing every child reports ivIcon.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // Requires the view with id tvTag to be a ShapeTextView; another class fails with
      // ClassCastException on assignment.
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ShapeRelativeLayout without a check; any other root type throws
      // ClassCastException.
      return new LayoutErrorBookSubjectBinding((ShapeRelativeLayout) rootView, ivIcon, tvCount,
          tvName, tvTag);
    }
    // For example, "Missing required view with ID: com.renvivo.app:id/ivIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
