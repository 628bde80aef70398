/*
 * Concrete binding for the answer layout. mapBindings collects nine views into an array, and the
 * constructor hands them to the parent fields and tags the root. Its invalidateAll call then
 * schedules a pass. No view reads from the model, so executeBindings only clears the dirty flags,
 * and setVm just stores the model.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root ConstraintLayout, so the id-mapped views occupy slots 1 to
        // 8.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.layoutTitleMenu, 2);
        sViewsWithIds.put(R.id.tvReShoot, 3);
        sViewsWithIds.put(R.id.tvDel, 4);
        sViewsWithIds.put(R.id.cropView, 5);
        sViewsWithIds.put(R.id.layoutBottom, 6);
        sViewsWithIds.put(R.id.stvCancelBtn, 7);
        sViewsWithIds.put(R.id.stvSaveBtn, 8);
    }

    public ActivityAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, match the highest index registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvivo.app.app.weight.customview.CropView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the pending pass, and each call overwrites any earlier bits.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted; any other id returns false, telling the caller the value was not
        // taken.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.AnswershotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.AnswershotViewModel Vm) {
        // This only assigns the field; no dirty bit is set and no rebind is requested, so no view
        // changes as a result of this call.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the model, so a pass just resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field starts with all bits set; the constructor's invalidateAll narrows it to 0x2 before
     * first use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
