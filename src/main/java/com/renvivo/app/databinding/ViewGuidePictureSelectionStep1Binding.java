/*
 * Declares an abstract data-binding holder for the view_guide_picture_selection_step1 layout that
 * exposes one ImageView, ivBtn. A concrete subclass supplies the view through the protected
 * constructor. The static helpers inflate or bind the layout through ViewDataBinding, and the
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public abstract class ViewGuidePictureSelectionStep1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtn;

  protected ViewGuidePictureSelectionStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
  }

  @NonNull
  public static ViewGuidePictureSelectionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, which performs the inflation with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuidePictureSelectionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ViewGuidePictureSelectionStep1Binding>inflateInternal(inflater, R.layout.view_guide_picture_selection_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGuidePictureSelectionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuidePictureSelectionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ViewGuidePictureSelectionStep1Binding>inflateInternal(inflater, R.layout.view_guide_picture_selection_step1, null, false, component);
  }

  public static ViewGuidePictureSelectionStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGuidePictureSelectionStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout ID is of this type.
    return (ViewGuidePictureSelectionStep1Binding)bind(component, view, R.layout.view_guide_picture_selection_step1);
  }
}
