/*
 * Maps activity_login_main to ActivityLoginMainBinding. The root FrameLayout sits in slot 0 and
 * the one view with an id, llContainer, sits in slot 1, so mapBindings is asked for two slots.
 * Binding state is one dirty flag held under the object's lock, set by invalidateAll and cleared
 * by executeBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Maps the views of activity_login_main to fields. There are no binding expressions.
 */
public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLoginMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only llContainer, as a LinearLayout, goes to the base class; the root is kept in
        // mboundView0.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once all fields are set, so the rebind it requests finds them in place.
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
            // Nonzero from construction, or after invalidateAll, until executeBindings clears it.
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
        // There are no observed fields, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
