/*
 * Binds fragment_picture_splicing by mapping its root ConstraintLayout and one CropView from the
 * inflated tree and passing both to the superclass. The root is reached afterwards through the
 * inherited rlRoot field. With no variables or expressions, the dirty flag only records whether a
 * rebind is pending.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.customview.CropView;

/**
 * Maps the views of fragment_picture_splicing to fields. There are no binding expressions.
 */
public class FragmentPictureSplicingBindingImpl extends FragmentPictureSplicingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cropView takes slot 1, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.cropView, 1);
    }

    /**
     * All bits set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPictureSplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentPictureSplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CropView from slot 1 comes first and the root from slot 0 last, following the
        // superclass parameter order. A wrong view type fails the cast with ClassCastException.
        super(bindingComponent, root, 0,
                (CropView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // Clears the tag on the inherited rlRoot, and setRootTag then records this binding on the
        // root.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, before any rebind happens.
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
        // Reports success for any variable without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the pending flag, since no view property is bound.
            mDirtyFlags = 0;
        }
    }
}
