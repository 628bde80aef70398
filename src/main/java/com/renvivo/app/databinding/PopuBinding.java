/*
 * Gives typed access to the six id-bearing child views of the popu layout, whose root is a
 * ShapeLinearLayout kept private behind getRoot. Both inflate overloads finish in bind, which
 * looks up each child by id in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.scroll.MaxHeightScrollView;

public final class PopuBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final View space;

  @NonNull
  public final MaxHeightScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvNegative;

  @NonNull
  public final ShapeTextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private PopuBinding(@NonNull ShapeLinearLayout rootView, @NonNull View space,
      @NonNull MaxHeightScrollView svContent, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvNegative, @NonNull ShapeTextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.space = space;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; when attachToParent is true the view is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the view that was absent. For
    // example, if space is found but svContent is not, id holds R.id.svContent and the four
    // remaining lookups are skipped.
    missingId: {
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.svContent;
      MaxHeightScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      ShapeTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      ShapeTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the root passed in is a ShapeLinearLayout; any other root type fails here with
      // ClassCastException even when every child exists.
      return new PopuBinding((ShapeLinearLayout) rootView, space, svContent, tvContent, tvNegative,
          tvPositive, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // <package>:id/svContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
