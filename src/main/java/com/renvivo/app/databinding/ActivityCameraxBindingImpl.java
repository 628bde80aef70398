/*
 * Connects activity_camerax to the ActivityCameraxBinding fields. The static id table gives each
 * view that has an id a slot, mapBindings fills an array of those views in one pass over the root,
 * and the constructor hands the slots to the base class. A dirty-flag word, guarded by this
 * object's lock, tracks whether a rebind is pending; since there are no variables, a rebind only
 * clears it.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.otaliastudios.cameraview.CameraView;
import com.renvivo.app.R;
import com.renvivo.app.app.detect.CustomRectView;

/**
 * Maps the views of activity_camerax to fields. There are no binding expressions.
 */
public class ActivityCameraxBindingImpl extends ActivityCameraxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the four ids take slots 1 to 4 and mapBindings needs 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.rectView, 3);
        sViewsWithIds.put(R.id.tvTakePic, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityCameraxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCameraxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order:
        // previewView from slot 2 goes first. Slot 1 is wrapped as an IncludeToolbarBinding, or
        // passed as null when absent.
        super(bindingComponent, root, 0,
                (CameraView) bindings[2],
                (CustomRectView) bindings[3],
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null,
                (ShapeTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so getBinding on the root returns this object.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
