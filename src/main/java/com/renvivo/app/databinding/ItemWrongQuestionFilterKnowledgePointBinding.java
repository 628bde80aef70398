/*
 * Wraps item_wrong_question_filter_knowledge_point, a LinearLayout root holding an ImageView and a
 * TextView. bind looks up the two children by id and stops at the first one missing, throwing a
 * NullPointerException that names it. The root is exposed twice, through getRoot and as slLayout.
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

import com.renvivo.app.R;

public final class ItemWrongQuestionFilterKnowledgePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout slLayout;

  @NonNull
  public final TextView tv;

  private ItemWrongQuestionFilterKnowledgePointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout slLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.slLayout = slLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionFilterKnowledgePointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionFilterKnowledgePointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item view, not parent, is returned; attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wrong_question_filter_knowledge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionFilterKnowledgePointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, ivArrow then tv, so when both are absent the error names
      // ivArrow.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // slLayout is the root itself, taken by cast rather than searched, because findChildViewById
      // looks only among the views below rootView.
      LinearLayout slLayout = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the first and third arguments are the same
      // object.
      return new ItemWrongQuestionFilterKnowledgePointBinding((LinearLayout) rootView, ivArrow,
          slLayout, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.renvivo.app:id/tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
