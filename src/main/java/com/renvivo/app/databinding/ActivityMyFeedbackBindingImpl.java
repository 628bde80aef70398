/*
 * Implements the feedback binding as a lookup only. mapBindings walks the root into a seven-slot
 * array, with slot 0 the root LinearLayout and slots 1 to 6 matched by id. The private constructor
 * casts those slots into the base-class fields in the base constructor's order. No view takes a
 * bound value, so executeBindings just clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.shape.ShapeEditTextView;

public class ActivityMyFeedbackBindingImpl extends ActivityMyFeedbackBinding {

    // 包含控件和布局集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件ID集合，用于通过ID获取控件
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices follow layout order, but the private constructor reads them back in another
        // order; for example, btnSubmit from slot 6 is passed first.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.tvContact, 4);
        sViewsWithIds.put(R.id.etContact, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }

    // 根布局
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at construction and then narrowed to bit 0 by invalidateAll; only zero
     * versus nonzero matters, since no code reads individual bits.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShapeTextView) bindings[6],
                (ShapeEditTextView) bindings[5],
                (ShapeEditTextView) bindings[2],
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll sets the bit again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
