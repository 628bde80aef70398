/*
 * Declares typed access to the feedback form: a submit button, two ShapeEditTextView inputs, two
 * TextViews and the toolbar binding. All fields are final and are set once by the constructor,
 * which a generated subclass calls after locating the views. The static inflate overloads reach
 * inflateInternal with R.layout.activity_my_feedback, and the shorter ones supply the library's
 * default component. bind wraps a view already inflated from that layout.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.shape.ShapeEditTextView;

public abstract class ActivityMyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnSubmit;

  @NonNull
  public final ShapeEditTextView etContact;

  @NonNull
  public final ShapeEditTextView etContent;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCount;

  /**
   * Parameters follow the field names in alphabetical order, so the subclass passes its array
   * slots in this order, not in layout order.
   */
  protected ActivityMyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnSubmit, ShapeEditTextView etContact, ShapeEditTextView etContent,
      IncludeToolbarBinding titleBar, TextView tvContact, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.titleBar = titleBar;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload so that all inflation with a parent goes
    // through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ActivityMyFeedbackBinding>inflateInternal(inflater, R.layout.activity_my_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is created detached, so the caller must attach getRoot() to a view
    // tree.
    return ViewDataBinding.<ActivityMyFeedbackBinding>inflateInternal(inflater, R.layout.activity_my_feedback, null, false, component);
  }

  public static ActivityMyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which implementation to build, and the result is cast to
    // this type.
    return (ActivityMyFeedbackBinding)bind(component, view, R.layout.activity_my_feedback);
  }
}
