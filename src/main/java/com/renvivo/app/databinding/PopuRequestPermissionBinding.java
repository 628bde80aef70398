/*
 * Inflates or binds the popu_request_permission layout and holds its root LinearLayout and four
 * TextViews, titled and described in two pairs. bind searches for each child by id and builds the
 * binding only if all four are found. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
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

import com.renvivo.app.R;

/**
 * View binding for popu_request_permission.
 */
public final class PopuRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private PopuRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent1,
      @NonNull TextView tvContent2,
      @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popu_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuRequestPermissionBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so that the error below can report exactly which
    // view was missing.
    int id;
    // Lookups run in the order tvTitle1, tvContent1, tvTitle2, tvContent2. Any null result breaks
    // out of the block before the constructor is reached.
    missingId: {
      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }
      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }
      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }
      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }
      // The constructor takes content1, content2, title1, title2, which is not the lookup order,
      // so the arguments are matched by name. The root must be a LinearLayout or the cast fails.
      return new PopuRequestPermissionBinding((LinearLayout) rootView, tvContent1, tvContent2, tvTitle1, tvTitle2);
    }
    // For example, if both titles and tvContent1 are found but tvContent2 is missing, id is
    // R.id.tvContent2, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
