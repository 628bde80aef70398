/*
 * Concrete binding for the account logout layout. It maps the inflated tree into an array of
 * twelve views, passes the id-mapped ones to the parent's fields and keeps the root and four text
 * views in private fields. The single dirty bit set at construction makes the first
 * executeBindings apply fixed stroke widths to those text views; the flags then stay zero until
 * invalidateAll runs again. No observable fields are watched, so onFieldChange never asks for a
 * rebind.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityAccountLogoutBindingImpl extends ActivityAccountLogoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 4 hold the root and the
        // four text views that are not listed here, so the id-mapped views start at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.layoutStep1, 6);
        sViewsWithIds.put(R.id.btnStep1, 7);
        sViewsWithIds.put(R.id.layoutStep2, 8);
        sViewsWithIds.put(R.id.etReason, 9);
        sViewsWithIds.put(R.id.btnStep2, 10);
        sViewsWithIds.put(R.id.layoutStep3, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityAccountLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11, the highest index registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 5 is empty, the toolbar binding is left null rather than binding a missing view.
        // The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[10]
            , (com.renvivo.app.app.weight.shape.ShapeEditTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , bindings[5] != null ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[5]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag attaches this binding to the root view so a later lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks the constant bindings as pending and schedules a pass, so the stroke widths are
        // applied on the next rebind rather than inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x1, the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock means an invalidateAll on another
        // thread either lands before the read or leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so 0x1 & 0x1 is nonzero and all four
        // widths are set. A second pass sees 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.mboundView1, 3);
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.mboundView2, 3);
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.mboundView3, 3);
            // The fourth text view gets 3.5 instead of 3; the cast makes the double literal a
            // float.
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.mboundView4, (float) 3.5);
        }
    }
    /**
     * The field starts with every bit set; the constructor's invalidateAll then narrows it to 0x1
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
