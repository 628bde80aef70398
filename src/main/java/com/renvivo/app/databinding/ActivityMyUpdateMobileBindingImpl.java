/*
 * Builds the update-mobile binding by mapping the root LinearLayout and seven id-tagged views in
 * one pass over the inflated tree, then handing them to the superclass. The mapped views are the
 * toolbar, area label, phone field, delete icon, code field, get-code label and submit button. No
 * variables or expressions exist, so the dirty flag only tracks whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

/**
 * Maps the views of activity_my_update_mobile to fields. There are no binding expressions.
 */
public class ActivityMyUpdateMobileBindingImpl extends ActivityMyUpdateMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots 1 to 7, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvArea, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.ivDel, 4);
        sViewsWithIds.put(R.id.etCode, 5);
        sViewsWithIds.put(R.id.tvGetCode, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit so that hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyUpdateMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven mapped ids. It must change together with the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMyUpdateMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 7
        // (btn), 5 (etCode), 3 (etPhone), 4 (ivDel), 1 (toolbar), 2 (tvArea), 6 (tvGetCode). A
        // remapped id has to be updated here too, or a view lands in the wrong field or fails its
        // cast.
        super(bindingComponent, root, 0,
                (ShapeTextView) bindings[7],
                (EditText) bindings[5],
                (EditText) bindings[3],
                (ImageView) bindings[4],
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[2],
                (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set so that the requested rebind sees a complete binding.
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
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the pending flag, because there are no view properties to apply.
            mDirtyFlags = 0;
        }
    }
}
