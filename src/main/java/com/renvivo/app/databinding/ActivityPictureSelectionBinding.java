/*
 * Declares the abstract binding for the activity_picture_selection layout. It holds public final
 * references to eighteen views plus the included toolbar's binding, and a @Bindable
 * PictureViewModel that subclasses assign through setVm. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or bind with that same layout resource, using the default
 * component when none is passed. The subclass ActivityPictureSelectionBindingImpl fills the fields
 * and pushes view-model values into the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.ui.detect.vm.PictureViewModel;

public abstract class ActivityPictureSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutAdjust;

  @NonNull
  public final ShapeLinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeTextView stvIndex;

  /**
   * This is the included toolbar's binding rather than a view. The subclass constructor passes
   * null here when that included view is missing from the tree.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final ShapeTextView tvOriginalImage;

  @NonNull
  public final ShapeTextView tvRemoveHandwriting;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until setVm runs. getVm only returns it, and implementations of setVm assign it
   * before requesting a rebind.
   */
  @Bindable
  protected PictureViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable listener slots the subclass will
   * use. The view arguments are stored as given, in the order the subclass takes them from its
   * bindings array.
   */
  protected ActivityPictureSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView ivAdd, ImageView ivAdjust, ImageView ivSelect,
      LinearLayout layoutAdd, LinearLayout layoutAdjust, ShapeLinearLayout layoutModel,
      LinearLayout layoutSelect, ConstraintLayout rlRoot, ShapeTextView stvIndex,
      IncludeToolbarBinding titleBar, TextView tvAdd, TextView tvAdjust, ShapeTextView tvBtn,
      ShapeTextView tvOriginalImage, ShapeTextView tvRemoveHandwriting, TextView tvSelect,
      TextView tvTopTips, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.ivAdd = ivAdd;
    this.ivAdjust = ivAdjust;
    this.ivSelect = ivSelect;
    this.layoutAdd = layoutAdd;
    this.layoutAdjust = layoutAdjust;
    this.layoutModel = layoutModel;
    this.layoutSelect = layoutSelect;
    this.rlRoot = rlRoot;
    this.stvIndex = stvIndex;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvAdjust = tvAdjust;
    this.tvBtn = tvBtn;
    this.tvOriginalImage = tvOriginalImage;
    this.tvRemoveHandwriting = tvRemoveHandwriting;
    this.tvSelect = tvSelect;
    this.tvTopTips = tvTopTips;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. With null, the next pass
   * sets the bound views to their defaults.
   */
  public abstract void setVm(@Nullable PictureViewModel vm);

  @Nullable
  public PictureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards root and attachToRoot unchanged to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through untyped to inflateInternal along with the layout resource.
    return ViewDataBinding.<ActivityPictureSelectionBinding>inflateInternal(inflater, R.layout.activity_picture_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityPictureSelectionBinding>inflateInternal(inflater, R.layout.activity_picture_selection, null, false, component);
  }

  public static ActivityPictureSelectionBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_picture_selection.
    return (ActivityPictureSelectionBinding)bind(component, view, R.layout.activity_picture_selection);
  }
}
