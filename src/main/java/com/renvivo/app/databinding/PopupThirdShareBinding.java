/*
 * Binds the popup_third_share layout, which is rooted in a ShapeConstraintLayout and exposes a
 * cancel icon, a title and two PerfectTextView entries. Either inflate overload inflates the
 * layout unattached, optionally adds it to the parent, then hands the root to bind. bind resolves
 * the four children in a fixed order. It returns the holder, or throws a NullPointerException
 * naming the first child it could not find.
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
import com.renvivo.app.R;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;

public final class PopupThirdShareBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PerfectTextView tvFriends;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PerfectTextView tvWx;

  private PopupThirdShareBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull PerfectTextView tvFriends, @NonNull TextView tvTitle,
      @NonNull PerfectTextView tvWx) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvFriends = tvFriends;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThirdShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThirdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_third_share, parent, false);
    // parent is dereferenced without a check, so attachToParent true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupThirdShareBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivCancel, tvFriends, tvTitle, tvWx. id is reassigned before each search,
    // so after a break it names the absent child. For example, if only tvTitle is missing, the
    // message reports the tvTitle resource name.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      PerfectTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWx;
      PerfectTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // rootView must itself be a ShapeConstraintLayout for this cast to succeed.
      return new PopupThirdShareBinding((ShapeConstraintLayout) rootView, ivCancel, tvFriends,
          tvTitle, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
