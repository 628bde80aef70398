/*
 * Binds activity_common_edit_text. A static id-to-slot table drives mapBindings, which collects
 * the title bar, text field, delete icon and save button from the root into an array that the
 * constructor passes on. invalidateAll sets the single dirty bit and requests a rebind;
 * executeBindings only clears that bit, since there are no variables or observed fields.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

/**
 * Maps the views of activity_common_edit_text to fields. There are no binding expressions.
 */
public class ActivityCommonEditTextBindingImpl extends ActivityCommonEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 follow slot 0, which holds the root, matching the size 5 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etText, 2);
        sViewsWithIds.put(R.id.ivDel, 3);
        sViewsWithIds.put(R.id.btSave, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityCommonEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCommonEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: btSave from slot 4, etText from slot 2, ivDel
        // from slot 3, then titleBar from slot 1, bound as an IncludeToolbarBinding.
        super(bindingComponent, root, 0,
                (ShapeTextView) bindings[4],
                (EditText) bindings[2],
                (ImageView) bindings[3],
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done.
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
        // Accepts any variable id without storing anything, since the class has no variable
        // fields.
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
