/*
 * Holds typed references to the views of activity_similar_answer: a root container, an included
 * toolbar binding and three CustomWebView fields, plus a bindable AnswershotViewModel slot. A
 * subclass supplies the views through the protected constructor and implements setVm, and getVm
 * reads the stored field back. The static inflate methods create the view tree from the layout
 * resource, while the bind methods attach to a tree that already exists. The shorter overloads
 * pass DataBindingUtil's default component.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.CustomWebView;
import com.renvivo.app.ui.detect.vm.AnswershotViewModel;

public abstract class ActivitySimilarAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final CustomWebView webViewAnswer;

  @NonNull
  public final CustomWebView webViewExplanation;

  @NonNull
  public final CustomWebView webViewTitle;

  /**
   * Marked Bindable so the variable is registered under an id, which the subclass's setVariable
   * routes to setVm.
   */
  @Bindable
  protected AnswershotViewModel mVm;

  /**
   * Parameters follow alphabetical field order, and the subclass maps each array slot to the
   * matching parameter; the three web views share a type, so a swapped argument would still
   * compile.
   */
  protected ActivitySimilarAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rlRoot, IncludeToolbarBinding titleBar, CustomWebView webViewAnswer,
      CustomWebView webViewExplanation, CustomWebView webViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.webViewAnswer = webViewAnswer;
    this.webViewExplanation = webViewExplanation;
    this.webViewTitle = webViewTitle;
  }

  /**
   * The subclass implements this by storing the value in mVm, which getVm returns.
   */
  public abstract void setVm(@Nullable AnswershotViewModel vm);

  @Nullable
  public AnswershotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySimilarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimilarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Adds the inflated root to parent only when attachToParent is true.
    return ViewDataBinding.<ActivitySimilarAnswerBinding>inflateInternal(inflater, R.layout.activity_similar_answer, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySimilarAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimilarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not placed in any container.
    return ViewDataBinding.<ActivitySimilarAnswerBinding>inflateInternal(inflater, R.layout.activity_similar_answer, null, false, component);
  }

  public static ActivitySimilarAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimilarAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_similar_answer tree; the base result is
    // cast to this type.
    return (ActivitySimilarAnswerBinding)bind(component, view, R.layout.activity_similar_answer);
  }
}
