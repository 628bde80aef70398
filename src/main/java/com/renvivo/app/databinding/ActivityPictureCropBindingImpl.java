/*
 * Connects the picture-crop layout to its view model by watching four ObservableInt colour values
 * and pushing them into the two option text views. The constructor gathers views into an array of
 * slots, then wraps them in the typed fields, and schedules a first full rebind. The methods share
 * the mDirtyFlags bitmask: setVm, invalidateAll and the onChange handlers set bits, and
 * executeBindings snapshots and clears them. It then updates only the views whose bits were set.
 * Every access to the mask is done under a lock on this.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityPictureCropBindingImpl extends ActivityPictureCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ivCrop, 4);
        sViewsWithIds.put(R.id.layoutBottom, 5);
        sViewsWithIds.put(R.id.layoutModel, 6);
        sViewsWithIds.put(R.id.stvBtnRetry, 7);
        sViewsWithIds.put(R.id.stvBtnNext, 8);
    }

    public ActivityPictureCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, covering indices 0 through 8 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPictureCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the observable slots 0 to 3 that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 4
            , (com.renvivo.app.app.detect.AdjustImageView) bindings[4]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[5]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , bindings[3] != null ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            );
        this.rlRoot.setTag(null);
        this.tvOriginalImage.setTag(null);
        this.tvRemoveHandwriting.setTag(null);
        // Tags the root view so this binding can later be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: bit 0x20 is part of every group mask
                // (0x31, 0x32, 0x34, 0x38), so the next pass re-reads and re-applies all four
                // values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; for example, flags equal to 0x4 after a
            // background-colour change return true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled, the same id passed to notifyPropertyChanged in setVm; any other id
        // leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.PictureCropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.PictureCropViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 sits in all four group masks, so a new view model makes every observable be
            // fetched again from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration in executeBindings: 0 and 1 for
        // the remove-handwriting colours, 2 and 3 for the original-image colours.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMRemoveHandwritingBgColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmMRemoveHandwritingTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMOriginalImageBgColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmMOriginalImageTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMRemoveHandwritingBgColor(androidx.databinding.ObservableInt VmMRemoveHandwritingBgColor, int fieldId) {
        // A field id of 0 marks a change to the whole value, which is how an ObservableInt reports
        // a set; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRemoveHandwritingTextColor(androidx.databinding.ObservableInt VmMRemoveHandwritingTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMOriginalImageBgColor(androidx.databinding.ObservableInt VmMOriginalImageBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMOriginalImageTextColor(androidx.databinding.ObservableInt VmMOriginalImageTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMRemoveHandwritingBgColorGet = 0;
        androidx.databinding.ObservableInt vmMRemoveHandwritingBgColor = null;
        int vmMRemoveHandwritingTextColorGet = 0;
        androidx.databinding.ObservableInt vmMRemoveHandwritingTextColor = null;
        com.renvivo.app.ui.detect.vm.PictureCropViewModel vm = mVm;
        int vmMOriginalImageBgColorGet = 0;
        androidx.databinding.ObservableInt vmMOriginalImageBgColor = null;
        int vmMOriginalImageTextColorGet = 0;
        androidx.databinding.ObservableInt vmMOriginalImageTextColor = null;

        // Mask 0x3f covers all six flags, so none of the reads below run when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The mask 0x31 is this value's own bit plus the vm and invalidateAll bits. If only
            // mOriginalImageTextColor changed (flags 0x8), this block and three of the four
            // updates are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.mRemoveHandwritingBgColor
                        vmMRemoveHandwritingBgColor = vm.getMRemoveHandwritingBgColor();
                    }
                    // Points slot 0 at the current observable, or at null when there is no view
                    // model, so later changes to it come back through onFieldChange case 0.
                    updateRegistration(0, vmMRemoveHandwritingBgColor);


                    // When the view model or its observable is null the colour stays 0, and that 0
                    // is what gets applied below.
                    if (vmMRemoveHandwritingBgColor != null) {
                        // read vm.mRemoveHandwritingBgColor.get()
                        vmMRemoveHandwritingBgColorGet = vmMRemoveHandwritingBgColor.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.mRemoveHandwritingTextColor
                        vmMRemoveHandwritingTextColor = vm.getMRemoveHandwritingTextColor();
                    }
                    updateRegistration(1, vmMRemoveHandwritingTextColor);


                    if (vmMRemoveHandwritingTextColor != null) {
                        // read vm.mRemoveHandwritingTextColor.get()
                        vmMRemoveHandwritingTextColorGet = vmMRemoveHandwritingTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.mOriginalImageBgColor
                        vmMOriginalImageBgColor = vm.getMOriginalImageBgColor();
                    }
                    updateRegistration(2, vmMOriginalImageBgColor);


                    if (vmMOriginalImageBgColor != null) {
                        // read vm.mOriginalImageBgColor.get()
                        vmMOriginalImageBgColorGet = vmMOriginalImageBgColor.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.mOriginalImageTextColor
                        vmMOriginalImageTextColor = vm.getMOriginalImageTextColor();
                    }
                    updateRegistration(3, vmMOriginalImageTextColor);


                    if (vmMOriginalImageTextColor != null) {
                        // read vm.mOriginalImageTextColor.get()
                        vmMOriginalImageTextColorGet = vmMOriginalImageTextColor.get();
                    }
            }
        }
        // Each update runs under the same mask as the read that set its local, so a local left at
        // its default 0 is never applied when its group was not dirty.
        if ((dirtyFlags & 0x38L) != 0) {

            // The text colour is handed to CustomBindAdapter.textColor for the original-image
            // option.
            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvOriginalImage, vmMOriginalImageTextColorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvOriginalImage, vmMOriginalImageBgColorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvRemoveHandwriting, vmMRemoveHandwritingTextColorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The background colour is handed to CustomBindAdapter.shapeSolidColor for the
            // remove-handwriting option.
            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvRemoveHandwriting, vmMRemoveHandwritingBgColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mRemoveHandwritingBgColor
        flag 1 (0x2L): vm.mRemoveHandwritingTextColor
        flag 2 (0x4L): vm.mOriginalImageBgColor
        flag 3 (0x8L): vm.mOriginalImageTextColor
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
