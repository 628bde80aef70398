/*
 * Builds the permission-set binding by collecting the root LinearLayout and four id-tagged views
 * from the inflated tree in one pass, then passing them to the superclass fields. With no
 * variables or expressions, the dirty-flag cycle only records whether a rebind is pending.
 * invalidateAll sets that flag and executeBindings clears it.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.renvivo.app.R;

/**
 * Maps the views of activity_my_permission_set to fields. There are no binding expressions.
 */
public class ActivityMyPermissionSetBindingImpl extends ActivityMyPermissionSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the four ids
        // take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvCamera, 2);
        sViewsWithIds.put(R.id.tvStorage, 3);
        sViewsWithIds.put(R.id.tvNotification, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyPermissionSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four id-mapped views, and it must grow with any id
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMyPermissionSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar's root, which is wrapped in its own
        // IncludeToolbarBinding. If the toolbar view was not found, the titleBar field is null.
        super(bindingComponent, root, 0,
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null,
                (SuperTextView) bindings[2],
                (SuperTextView) bindings[3],
                (SuperTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, and 1 is the only bit this binding uses.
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
        // Reports success for any id and value but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
