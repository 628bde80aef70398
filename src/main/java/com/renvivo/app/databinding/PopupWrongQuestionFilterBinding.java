/*
 * Declares the data-binding holder for the popup_wrong_question_filter layout: a close icon, a
 * NestedScrollView, nine RecyclerViews and three ShapeTextView buttons. The class is abstract and
 * only stores the views handed to its constructor; a concrete subclass resolves them from the
 * inflated tree. The static inflate and bind helpers pass the layout ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public abstract class PopupWrongQuestionFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final RecyclerView rvKnowledgePoint;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final RecyclerView rvSemester;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvFilter;

  @NonNull
  public final ShapeTextView tvManager;

  @NonNull
  public final ShapeTextView tvReset;

  /**
   * Views are taken by position in alphabetical order of field name. Several slots share the
   * RecyclerView type, so a subclass that passes two of them in swapped slots still compiles but
   * wires the wrong lists.
   */
  protected PopupWrongQuestionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvDegree, RecyclerView rvGrade, RecyclerView rvKnowledgePoint,
      RecyclerView rvOrder, RecyclerView rvReason, RecyclerView rvSemester, RecyclerView rvSource,
      RecyclerView rvSubject, RecyclerView rvTime, NestedScrollView scrollView,
      ShapeTextView tvFilter, ShapeTextView tvManager, ShapeTextView tvReset) {
    // _localFieldCount is the number of observable fields the superclass tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvDegree = rvDegree;
    this.rvGrade = rvGrade;
    this.rvKnowledgePoint = rvKnowledgePoint;
    this.rvOrder = rvOrder;
    this.rvReason = rvReason;
    this.rvSemester = rvSemester;
    this.rvSource = rvSource;
    this.rvSubject = rvSubject;
    this.rvTime = rvTime;
    this.scrollView = scrollView;
    this.tvFilter = tvFilter;
    this.tvManager = tvManager;
    this.tvReset = tvReset;
  }

  @NonNull
  public static PopupWrongQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWrongQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<PopupWrongQuestionFilterBinding>inflateInternal(inflater, R.layout.popup_wrong_question_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWrongQuestionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWrongQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWrongQuestionFilterBinding>inflateInternal(inflater, R.layout.popup_wrong_question_filter, null, false, component);
  }

  public static PopupWrongQuestionFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWrongQuestionFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout ID resolving to a binding of this type.
    return (PopupWrongQuestionFilterBinding)bind(component, view, R.layout.popup_wrong_question_filter);
  }
}
