/*
 * Builds the popup_date_range_wheel_view binding. A single mapBindings pass gathers the root and
 * six identified views into an array, and the private constructor hands them, cast, to the
 * superclass. With no variables or observed fields, invalidateAll and executeBindings only raise
 * and clear a dirty flag.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.renvivo.app.R;

/**
 * Maps the views of popup_date_range_wheel_view to fields. There are no binding expressions.
 */
public class PopupDateRangeWheelViewBindingImpl extends PopupDateRangeWheelViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array indices used below: tvCancel 1, tvTitle 2, tvOk 3,
        // tvStartDate 4, tvEndDate 5, datePicker 6. Index 0 is the root.
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.tvEndDate, 5);
        sViewsWithIds.put(R.id.datePicker, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets it to 0x1. A value of 0
     * means no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public PopupDateRangeWheelViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupDateRangeWheelViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The date picker goes first (slot 6), then the text views in the order slots 1, 5, 3, 4,
        // 2. Swapping an index would put the wrong view in a field, or fail the cast if the type
        // differs.
        super(bindingComponent, root, 0,
                (DateWheelLayout) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        // The root occupies slot 0 and is expected to be a LinearLayout.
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
        // The scheduled rebind reaches executeBindings, which has nothing to bind and just resets
        // the flag.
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
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
