/*
 * Gives typed access to the popup_create_wrong layout and its six required children, including the
 * ShapeEditTextView etName and the ImageView ivClose. The root is a ShapeConstraintLayout kept
 * private behind getRoot. Both inflate overloads end in bind, which looks up each child by id from
 * etName to tvTitle and constructs the binding only when all are found. A child that cannot be
 * found raises a NullPointerException carrying its resource name.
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

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.shape.ShapeEditTextView;

public final class PopupCreateWrongBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeEditTextView etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvPositive;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private PopupCreateWrongBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeEditTextView etName, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvPositive, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvPositive = tvPositive;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCreateWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCreateWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape layout parameters without attaching the
    // view; attachToParent true adds the view here and then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_create_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCreateWrongBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the absent view. For
    // example, if etName and ivClose are found but tvContent is not, the exception names
    // tvContent, and the lookups of tvPositive, tvTips and tvTitle never run.
    missingId: {
      id = R.id.etName;
      ShapeEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      ShapeTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root that is not a ShapeConstraintLayout fails this cast with ClassCastException, even
      // when all six children exist.
      return new PopupCreateWrongBinding((ShapeConstraintLayout) rootView, etName, ivClose,
          tvContent, tvPositive, tvTips, tvTitle);
    }
    // The package:type/entry name from getResourceName ends the message, for example
    // <package>:id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
