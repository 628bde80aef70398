/*
 * Concrete binding for activity_answershot that locates its twelve views and keeps the
 * AnswershotViewModel in mVm. It pushes one value, the view model's mAutoFlashDrawable, into
 * ivAutoFlash. Changes are recorded as bits in mDirtyFlags: setVm, invalidateAll and a change
 * notification from the observed ObservableInt each set a bit and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies the value through
 * CustomBindAdapter.drawableRes. updateRegistration keeps the listener on whichever ObservableInt
 * the current view model returns.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.BR;
import com.renvivo.app.R;

public class ActivityAnswershotBindingImpl extends ActivityAnswershotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (rlRoot) and 1
        // (ivAutoFlash) are absent because mapBindings finds those views through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.rectView, 4);
        sViewsWithIds.put(R.id.layoutModel, 5);
        sViewsWithIds.put(R.id.ivTakePic, 6);
        sViewsWithIds.put(R.id.ivAlbum, 7);
        sViewsWithIds.put(R.id.tvAlbum, 8);
        sViewsWithIds.put(R.id.ivTakePreview, 9);
        sViewsWithIds.put(R.id.ivHed, 10);
        sViewsWithIds.put(R.id.tvSpeed, 11);
    }

    public ActivityAnswershotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 12 views indexed by slot number; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAnswershotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single localFieldId 0 used by updateRegistration and onFieldChange.
        // Slot order differs from parameter order: for example, slot 7 feeds ivAlbum and slot 0
        // feeds rlRoot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[5]
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (com.renvivo.app.app.detect.CustomRectView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags now that mapBindings has used them. setRootTag then stores this binding
        // on root so that DataBindingUtil can find it from that view later.
        this.ivAutoFlash.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 by itself satisfies the 0x7 mask in
                // executeBindings and so refreshes everything.
                mDirtyFlags = 0x4L;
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
        // 3 is the id of vm, the same id setVm passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.AnswershotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.AnswershotViewModel Vm) {
        // The field is written before the flag, so the rebind that the flag triggers reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings registers for vm.mAutoFlashDrawable.
        // Returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMAutoFlashDrawable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMAutoFlashDrawable(androidx.databinding.ObservableInt VmMAutoFlashDrawable, int fieldId) {
        // ObservableInt.set notifies with BR._all, so only that id marks the drawable dirty; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset together under the lock, so a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapter receives when vm, or its mAutoFlashDrawable, is
        // null.
        int VmMAutoFlashDrawableGet = 0;
        androidx.databinding.ObservableInt VmMAutoFlashDrawable = null;
        com.renvivo.app.ui.detect.vm.AnswershotViewModel Vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.mAutoFlashDrawable
                    VmMAutoFlashDrawable = Vm.getMAutoFlashDrawable();
                }
                // Called even with null, so the listener moves from the old model's ObservableInt
                // to the new one, or is dropped when there is none.
                updateRegistration(0, VmMAutoFlashDrawable);


                if (VmMAutoFlashDrawable != null) {
                    // read vm.mAutoFlashDrawable.get()
                    VmMAutoFlashDrawableGet = VmMAutoFlashDrawable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, setVm(vm) sets the flags to 0x2, and 0x2 & 0x7 is nonzero, so
            // drawableRes receives the current int; with no vm it receives 0.
            com.renvivo.app.app.bind.CustomBindAdapter.drawableRes(this.ivAutoFlash, VmMAutoFlashDrawableGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mAutoFlashDrawable
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
