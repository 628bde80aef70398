/*
 * Wraps the layout_empty layout: a LinearLayout root with a ShapeTextView button, an ImageView and
 * a TextView. bind checks btn, loading_emptyimg and tvEmpty in that order. It throws a
 * NullPointerException naming the first absent id. The root is exposed both through getRoot and as
 * llEmpty.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView loadingEmptyimg;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btn,
      @NonNull LinearLayout llEmpty, @NonNull ImageView loadingEmptyimg,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btn = btn;
    this.llEmpty = llEmpty;
    this.loadingEmptyimg = loadingEmptyimg;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps parent's layout params while still
    // returning the item root.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so on failure it holds exactly the id that was
      // missing.
      id = R.id.btn;
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // llEmpty is the root view taken by cast, not searched for; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llEmpty = (LinearLayout) rootView;

      // The field loadingEmptyimg is filled from the id loading_emptyimg.
      id = R.id.loading_emptyimg;
      ImageView loadingEmptyimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyimg == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new LayoutEmptyBinding((LinearLayout) rootView, btn, llEmpty, loadingEmptyimg,
          tvEmpty);
    }
    // For example, a missing tvEmpty gives "Missing required view with ID:
    // com.renvivo.app:id/tvEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
