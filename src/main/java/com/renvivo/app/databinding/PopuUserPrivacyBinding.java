/*
 * Wraps an inflated popu_user_privacy layout in typed fields: a LinearLayout root, a content
 * TextView and negative and positive buttons. Both inflate paths hand the new root to bind. Bind
 * searches for the three children by id and builds the object only if every one is present. A
 * missing one ends in an exception naming it, so callers never see a partly filled binding.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

/**
 * View binding for popu_user_privacy.
 */
public final class PopuUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnNegative;

  @NonNull
  public final ShapeTextView btnPositive;

  @NonNull
  public final TextView tvContent;

  private PopuUserPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnNegative,
      @NonNull ShapeTextView btnPositive,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so nothing is attached and no parent LayoutParams
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach=false. The parent, when given, only provides LayoutParams, and
    // adding it is done by hand afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.popu_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuUserPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // If the labeled block exits early, id still holds the id whose lookup returned null. For
    // example, if tvContent and btnNegative are found but btnPositive is not, the message names
    // btnPositive.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.btnNegative;
      ShapeTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }
      id = R.id.btnPositive;
      ShapeTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }
      // Constructed only after all three lookups return views. The root must be a LinearLayout or
      // this cast throws.
      return new PopuUserPrivacyBinding((LinearLayout) rootView, btnNegative, btnPositive, tvContent);
    }
    // Resolves the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
