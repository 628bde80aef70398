/*
 * Concrete binding for activity_que_search that finds every view in one scan of the inflated tree
 * and hands them to the abstract parent. The static table maps view ids to slots in a 14-slot
 * array, mapBindings fills those slots, and the private constructor casts each slot to its field
 * type. The layout declares no variables and no observed fields, so the dirty-flag methods only
 * track whether the single invalidation bit is set, and executeBindings just clears it.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityQueSearchBindingImpl extends ActivityQueSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table is used; the two included roots are found by id like other views and
        // wrapped in the constructor.
        sIncludes = null;
        // Slots 0 and 1 are missing from this table because the root and layoutMoment are not
        // located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.ivReturn, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.tvSearch, 7);
        sViewsWithIds.put(R.id.ivDel, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.layoutSearch, 11);
        sViewsWithIds.put(R.id.tvDelHistory, 12);
        sViewsWithIds.put(R.id.recyclerSearch, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQueSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, covering slots 0 to 13, which matches the
        // highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order; for example, etSearch comes from slot 6 and ivDel
     * from slot 8, so each cast must keep its own slot index.
     */
    private ActivityQueSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as their root views and are bound here
        super(bindingComponent, root, 0
            , bindings[3] != null ? LayoutEmptyBinding.bind((View) bindings[3]) : null
            , (com.renvivo.app.app.weight.shape.ShapeEditTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , bindings[2] != null ? IncludeToolbarBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            );
        // Clearing these tags removes the markers that mapBindings used to find the root and
        // layoutMoment.
        this.layoutMoment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can
        // return it.
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables; any nonzero value means
                // a rebind is pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x1
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
