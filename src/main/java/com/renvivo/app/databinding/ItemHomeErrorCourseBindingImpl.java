/*
 * Concrete binding for item_home_error_course. It locates all views in one tree walk and applies
 * the layout's only expressions, a stroke width on the three question labels. The constructor maps
 * the views into a 22-slot array, hands them to the abstract parent, clears the binding tags and
 * calls invalidateAll. That sets dirty bit 0x1 and schedules a rebind; executeBindings then
 * consumes the bit and calls CustomBindAdapter. mDirtyFlags is the shared state, guarded by
 * synchronized(this) in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class ItemHomeErrorCourseBindingImpl extends ItemHomeErrorCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent because
        // those views are found by their binding tags rather than by id. Slots 4 to 21 follow,
        // which gives the array size of 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvMaster, 6);
        sViewsWithIds.put(R.id.tvSource, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.ivResult, 9);
        sViewsWithIds.put(R.id.tvKnowledgePoints, 10);
        sViewsWithIds.put(R.id.ivQuestion, 11);
        sViewsWithIds.put(R.id.tvSimilarQuestions, 12);
        sViewsWithIds.put(R.id.layoutQ1, 13);
        sViewsWithIds.put(R.id.stvAnswer1, 14);
        sViewsWithIds.put(R.id.tvContent1, 15);
        sViewsWithIds.put(R.id.layoutQ2, 16);
        sViewsWithIds.put(R.id.stvAnswer2, 17);
        sViewsWithIds.put(R.id.tvContent2, 18);
        sViewsWithIds.put(R.id.layoutQ3, 19);
        sViewsWithIds.put(R.id.stvAnswer3, 20);
        sViewsWithIds.put(R.id.tvContent3, 21);
    }

    public ItemHomeErrorCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 22-element array through sViewsWithIds; a null
        // sIncludes means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemHomeErrorCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order. Root is slot 0 and tvQ1 to tvQ3 are slots 1 to 3. The
        // rest use the indexes from sViewsWithIds, so tvTitle is slot 5 though it is the last
        // argument. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[13]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[16]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[19]
            , (com.allen.library.shape.ShapeTextView) bindings[14]
            , (com.allen.library.shape.ShapeTextView) bindings[17]
            , (com.allen.library.shape.ShapeTextView) bindings[20]
            , (com.renvivo.app.app.weight.CustomWebView) bindings[15]
            , (com.renvivo.app.app.weight.CustomWebView) bindings[18]
            , (com.renvivo.app.app.weight.CustomWebView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the tag-located views now that they are held in fields.
        // setRootTag then stores this binding on root, where DataBindingUtil can find it from the
        // view.
        this.itemRootView.setTag(null);
        this.tvQ1.setTag(null);
        this.tvQ2.setTag(null);
        this.tvQ3.setTag(null);
        setRootTag(root);
        // Forces the first binding pass. This layout has no variables or observed fields that
        // could request one, so without this call the stroke widths would not be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so setting it marks every binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the pass does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flags.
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
        // Copies the flags and zeroes them inside the lock, then binds outside it. An
        // invalidateAll that arrives mid-bind sets a fresh bit and triggers another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only on the first pass or after invalidateAll. The literal widths 3, 3 and 3
            // are passed to CustomBindAdapter as written.
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.tvQ1, 3);
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.tvQ2, 3);
            com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.tvQ3, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
