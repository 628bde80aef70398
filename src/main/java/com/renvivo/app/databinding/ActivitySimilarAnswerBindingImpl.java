/*
 * Concrete binding for activity_similar_answer. One scan of the inflated tree fills a five-slot
 * array, with the root ConstraintLayout in slot 0 and the four id-mapped views in slots 1 to 4,
 * and the private constructor casts those slots into the parent's fields. It also routes the
 * single layout variable to setVm. Because executeBindings evaluates nothing, the view model never
 * reaches the views here, and a rebind only clears the dirty flags.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivitySimilarAnswerBindingImpl extends ActivitySimilarAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.webViewTitle, 2);
        sViewsWithIds.put(R.id.webViewAnswer, 3);
        sViewsWithIds.put(R.id.webViewExplanation, 4);
    }

    public ActivitySimilarAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the included toolbar's root view and is wrapped in its own binding; the web views
     * are taken from slots 3, 4 and 2 so they line up with the answer, explanation and title
     * parameters.
     */
    private ActivitySimilarAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null
            , (com.renvivo.app.app.weight.CustomWebView) bindings[3]
            , (com.renvivo.app.app.weight.CustomWebView) bindings[4]
            , (com.renvivo.app.app.weight.CustomWebView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find the root, then stores this binding
        // on the root view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, and any nonzero value counts as pending in
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and it goes to setVm; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.AnswershotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.AnswershotViewModel Vm) {
        // Stores the reference for getVm; no view reads it during executeBindings.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor changes it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
