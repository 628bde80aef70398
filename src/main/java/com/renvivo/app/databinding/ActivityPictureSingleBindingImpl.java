/*
 * Connects the single-picture layout to PictureViewModel. It resolves the views by index when
 * constructed, then keeps the text and background colors of tvOriginalImage and
 * tvRemoveHandwriting in step with four ObservableInt values on the view model. All state lives in
 * one long, mDirtyFlags: bits 0 to 3 mark a changed observable, bit 4 marks a new view model and
 * bit 5 marks a full invalidation. setVm, onFieldChange and invalidateAll only set bits and
 * request a rebind. executeBindings later takes and clears the bits and updates only the
 * attributes whose bits were set, with every access to the flag word inside synchronized(this).
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityPictureSingleBindingImpl extends ActivityPictureSingleBinding  {

    /**
     * Null because the toolbar is found by its id in sViewsWithIds and bound directly in the
     * constructor, not tracked as an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 12 of the bindings array. Slot 0 is the root, and slots 1
        // and 2 are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.cropView, 4);
        sViewsWithIds.put(R.id.tvTopTips, 5);
        sViewsWithIds.put(R.id.stvIndex, 6);
        sViewsWithIds.put(R.id.bottomView, 7);
        sViewsWithIds.put(R.id.layoutModel, 8);
        sViewsWithIds.put(R.id.layoutAdjust, 9);
        sViewsWithIds.put(R.id.ivAdjust, 10);
        sViewsWithIds.put(R.id.tvAdjust, 11);
        sViewsWithIds.put(R.id.tvBtn, 12);
    }

    public ActivityPictureSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of its field, and a missing toolbar slot yields a null
     * titleBar instead of a failed bind. The 4 reserves listener slots 0 to 3 for the four color
     * observables handled in onFieldChange.
     */
    private ActivityPictureSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (com.renvivo.app.app.weight.customview.CropView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (bindings[3]!=null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[11]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags that mapBindings used to find these views, now that the views are
        // held in fields.
        this.rlRoot.setTag(null);
        this.tvOriginalImage.setTag(null);
        this.tvRemoveHandwriting.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind. Instance field initializers run right after super returns
        // and before this body, so this also replaces the all-ones initial value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x31,
                // 0x32, 0x34, 0x38) includes 0x20, so any earlier bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several changes made before then are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from this binding's own flags only; the toolbar binding's state is
        // not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the vm variable is ignored, and false tells the caller so.
        boolean variableSet = true;
        // 3 is the variable id of vm
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.PictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.PictureViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of all four read masks, so a new model causes all four observables
            // to be fetched from it and their listeners to move to its instances.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own vm property before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true return
        // makes the base class request a rebind, while false leaves the views untouched.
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
    // field id 0 means the whole observable changed
    private boolean onChangeVmMRemoveHandwritingBgColor(androidx.databinding.ObservableInt VmMRemoveHandwritingBgColor, int fieldId) {
        // Any other field id leaves the flags unchanged and returns false, so no rebind is
        // requested.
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
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null and 0, so when vm or an observable is null, the adapters below
        // receive color 0.
        androidx.databinding.ObservableInt vmMOriginalImageTextColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingBgColorGet = 0;
        androidx.databinding.ObservableInt vmMRemoveHandwritingBgColor = null;
        androidx.databinding.ObservableInt vmMOriginalImageBgColor = null;
        androidx.databinding.ObservableInt vmMRemoveHandwritingTextColor_androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet_1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageBgColorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageTextColorGet = 0;
        com.renvivo.app.ui.detect.vm.PictureViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet = 0;

        // 0x3f covers bits 0 to 5; when none is set, there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is bit 0 plus the vm and invalidate bits. For example, a change to the
            // remove-handwriting text-color observable sets only 0x2, and 0x2 & 0x31 is 0, so this
            // block is skipped while the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.mRemoveHandwritingBgColor
                    vmMRemoveHandwritingBgColor = vm.getMRemoveHandwritingBgColor();
                }
                // Registering on slot 0 moves the listener to the current observable, or removes
                // it when the value is null, so a replaced view model stops driving these views.
                updateRegistration(0, vmMRemoveHandwritingBgColor);
                if (vmMRemoveHandwritingBgColor != null) {
                    // read vm.mRemoveHandwritingBgColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingBgColorGet = vmMRemoveHandwritingBgColor.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.mRemoveHandwritingTextColor
                    vmMRemoveHandwritingTextColor_androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet_1 = vm.getMRemoveHandwritingTextColor();
                }
                updateRegistration(1, vmMRemoveHandwritingTextColor_androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet_1);
                if (vmMRemoveHandwritingTextColor_androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet_1 != null) {
                    // read vm.mRemoveHandwritingTextColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet = vmMRemoveHandwritingTextColor_androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet_1.get();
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
                    androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageBgColorGet = vmMOriginalImageBgColor.get();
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
                    androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageTextColorGet = vmMOriginalImageTextColor.get();
                }
            }
        }
        // The apply steps reuse the same masks as the reads, so a view attribute is written only
        // when its value was just re-read above. For example, a text-color change on
        // tvOriginalImage (0x8) touches only its text color.
        if ((dirtyFlags & 0x38L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvOriginalImage, androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageTextColorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvOriginalImage, androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageBgColorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvRemoveHandwriting, androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvRemoveHandwriting, androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingBgColorGet);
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
        flag 5 (0x20L): null
    flag mapping end*/
}
