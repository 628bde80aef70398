/*
 * Declares an abstract data-binding holder for the view_guide_picture_selection_step2 layout,
 * whose only exposed view is the ImageView ivBtn. A concrete subclass passes that view to the
 * protected constructor. Every static helper reaches ViewDataBinding with this layout's ID, and
 * the versions without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewGuidePictureSelectionStep2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtn;

  protected ViewGuidePictureSelectionStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
  }

  @NonNull
  public static ViewGuidePictureSelectionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuidePictureSelectionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the container the inflated layout is added to.
    return ViewDataBinding.<ViewGuidePictureSelectionStep2Binding>inflateInternal(inflater, R.layout.view_guide_picture_selection_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGuidePictureSelectionStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuidePictureSelectionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned detached from any parent, so the caller places getRoot() itself.
    return ViewDataBinding.<ViewGuidePictureSelectionStep2Binding>inflateInternal(inflater, R.layout.view_guide_picture_selection_step2, null, false, component);
  }

  public static ViewGuidePictureSelectionStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGuidePictureSelectionStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves a binding by layout ID, and the cast requires it to be of this type.
    return (ViewGuidePictureSelectionStep2Binding)bind(component, view, R.layout.view_guide_picture_selection_step2);
  }
}
