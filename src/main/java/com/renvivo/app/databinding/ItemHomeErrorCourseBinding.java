/*
 * Abstract data-binding holder for the item_home_error_course layout. It keeps final typed
 * references to the layout's views and has static factories that produce a concrete instance.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal, and every bind overload
 * into ViewDataBinding.bind. Each uses the default DataBindingComponent from DataBindingUtil
 * unless one is passed in. A subclass supplies the views through the protected constructor, and
 * callers then read the public fields directly.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.CustomWebView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemHomeErrorCourseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView bgView;

  @NonNull
  public final ShapeConstraintLayout itemRootView;

  @NonNull
  public final RoundedImageView ivQuestion;

  @NonNull
  public final ImageView ivResult;

  /**
   * The three question slots repeat one set of views, numbered 1 to 3: a layoutQ container, an
   * stvAnswer label, a tvContent web view and a tvQ text view.
   */
  @NonNull
  public final ShapeConstraintLayout layoutQ1;

  @NonNull
  public final ShapeConstraintLayout layoutQ2;

  @NonNull
  public final ShapeConstraintLayout layoutQ3;

  @NonNull
  public final ShapeTextView stvAnswer1;

  @NonNull
  public final ShapeTextView stvAnswer2;

  @NonNull
  public final ShapeTextView stvAnswer3;

  @NonNull
  public final CustomWebView tvContent1;

  @NonNull
  public final CustomWebView tvContent2;

  @NonNull
  public final CustomWebView tvContent3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKnowledgePoints;

  @NonNull
  public final ShapeTextView tvMaster;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  @NonNull
  public final ShapeLinearLayout tvSimilarQuestions;

  @NonNull
  public final ShapeTextView tvSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives every view already looked up by the subclass and stores each in a final field.
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, where
   * _localFieldCount sizes its table of observed fields.
   */
  protected ItemHomeErrorCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView bgView, ShapeConstraintLayout itemRootView, RoundedImageView ivQuestion,
      ImageView ivResult, ShapeConstraintLayout layoutQ1, ShapeConstraintLayout layoutQ2,
      ShapeConstraintLayout layoutQ3, ShapeTextView stvAnswer1, ShapeTextView stvAnswer2,
      ShapeTextView stvAnswer3, CustomWebView tvContent1, CustomWebView tvContent2,
      CustomWebView tvContent3, TextView tvDate, TextView tvKnowledgePoints, ShapeTextView tvMaster,
      TextView tvQ1, TextView tvQ2, TextView tvQ3, ShapeLinearLayout tvSimilarQuestions,
      ShapeTextView tvSource, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.itemRootView = itemRootView;
    this.ivQuestion = ivQuestion;
    this.ivResult = ivResult;
    this.layoutQ1 = layoutQ1;
    this.layoutQ2 = layoutQ2;
    this.layoutQ3 = layoutQ3;
    this.stvAnswer1 = stvAnswer1;
    this.stvAnswer2 = stvAnswer2;
    this.stvAnswer3 = stvAnswer3;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvDate = tvDate;
    this.tvKnowledgePoints = tvKnowledgePoints;
    this.tvMaster = tvMaster;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvSimilarQuestions = tvSimilarQuestions;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. It forwards to the component overload with the
    // default component, so the result gets no layout params from a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default DataBindingComponent taken from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_error_course through DataBindingUtil and hands
    // back the binding tied to that layout id, typed as this class.
    return ViewDataBinding.<ItemHomeErrorCourseBinding>inflateInternal(inflater, R.layout.item_home_error_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeErrorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent-derived layout params.
    return ViewDataBinding.<ItemHomeErrorCourseBinding>inflateInternal(inflater, R.layout.item_home_error_course, null, false, component);
  }

  @NonNull
  public static ItemHomeErrorCourseBinding bind(@NonNull View view) {
    // Binds a view that already exists for this layout instead of inflating a new one, using the
    // default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeErrorCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by the layout id given here. The cast relies on
    // view being the root of an inflated item_home_error_course.
    return (ItemHomeErrorCourseBinding)bind(component, view, R.layout.item_home_error_course);
  }
}
