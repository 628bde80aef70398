/*
 * Binds the layout_home_vip_recommend layout: it finds the views with ViewDataBinding.mapBindings
 * and passes them to the parent constructor. On every rebind it hands tv1 to
 * CustomBindAdapter.setTextStrokeWidth with the constant 3. A dirty-flag word guarded by the
 * instance lock ties invalidateAll, hasPendingBindings and executeBindings together. No variables
 * or observable fields are declared, so within this class only invalidateAll marks the binding
 * dirty.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.bind.CustomBindAdapter;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;

public class LayoutHomeVipRecommendBindingImpl extends LayoutHomeVipRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the 13-slot bindings array. Slots 0 and 1, which fill
        // rootView and tv1, are not listed here and are found by tag instead; the constructor
        // clears those two tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.iv2, 3);
        sViewsWithIds.put(R.id.iv3, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.iv4, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.tv4, 9);
        sViewsWithIds.put(R.id.tvOpen, 10);
        sViewsWithIds.put(R.id.cbAgree, 11);
        sViewsWithIds.put(R.id.tvAgree, 12);
    }

    public LayoutHomeVipRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutHomeVipRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ShapeConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ShapeTextView) bindings[6]
            , (PerfectTextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (ShapeTextView) bindings[10]
            );
        // Clears the lookup tags and stores this binding on the root view. It then marks
        // everything dirty so the first executeBindings runs tv1's binding.
        this.rootView.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets an invalidateAll that arrives
        // mid-binding set a fresh bit instead of being lost. After construction the copy reads 0x1
        // and the adapter runs once; a repeat call with no new invalidation reads 0 and does
        // nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            CustomBindAdapter.setTextStrokeWidth(this.tv1, 3);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
