/*
 * Binds fragment_picture_selection by mapping its root ConstraintLayout plus a CustomPhotoView and
 * an ImageView from the inflated tree, then passing all three to the superclass. The root has no
 * separate field here and is reached through the inherited rlRoot. No variables or expressions
 * exist, so the dirty flag only marks a pending rebind between invalidateAll and executeBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.detect.CustomPhotoView;

/**
 * Maps the views of fragment_picture_selection to fields. There are no binding expressions.
 */
public class FragmentPictureSelectionBindingImpl extends FragmentPictureSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivPic takes slot 1 and ivScan slot 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.ivScan, 2);
    }

    /**
     * -1 sets all bits, so work is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPictureSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two mapped ids. It must track the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPictureSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes to the superclass as its last argument. Each cast throws
        // ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0,
                (CustomPhotoView) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // Clears the tag on the inherited rlRoot, and setRootTag then records this binding on the
        // root.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Called after super has assigned the fields, so the requested rebind runs on a complete
        // binding.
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
        // Returns true for any id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Applies nothing to the views and only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
