/*
 * Fills the two ActivityCommonWebBinding fields from activity_common_web. mapBindings walks the
 * root once with the id table and returns a 3-slot array with the root first, which the
 * constructor unpacks. Rebinding only clears a dirty flag held under the object's lock, since
 * nothing here depends on variables.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.CustomWebView;

/**
 * Maps the views of activity_common_web to fields. There are no binding expressions.
 */
public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        // Two ids plus the root at slot 0 give the array size of 3.
        sViewsWithIds.put(R.id.webView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleBar from slot 1 is wrapped by IncludeToolbarBinding.bind, or passed as null when
        // absent; webView comes from slot 2.
        super(bindingComponent, root, 0,
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null,
                (CustomWebView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which executeBindings later answers by
        // clearing the flag.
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
                // True from construction until the first executeBindings run resets the flags to
                // 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
