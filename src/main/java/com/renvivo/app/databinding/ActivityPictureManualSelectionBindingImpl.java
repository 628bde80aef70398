/*
 * Keeps the two option labels, tvOriginalImage and tvRemoveHandwriting, in step with four
 * ObservableInt colour values held by a PictureManualSelectionViewModel. setVm or setVariable
 * stores the view model and marks it changed, and each observable's change callback, routed
 * through onFieldChange, sets its own bit in mDirtyFlags. executeBindings takes and clears those
 * bits, then re-reads and reapplies only the colours whose bits are set. The constructor maps the
 * view tree into an array, hands the views to the base class and calls invalidateAll so the first
 * pass applies every colour. mDirtyFlags is the shared state, and each read or write of it happens
 * while holding the object's lock.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.BR;
import com.renvivo.app.R;

public class ActivityPictureManualSelectionBindingImpl extends ActivityPictureManualSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids listed here fill indices 3 to 7 of the bindings array. Index 0 is the root, and
        // indices 1 and 2 are the two labels, which are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.cropView, 4);
        sViewsWithIds.put(R.id.layoutBottom, 5);
        sViewsWithIds.put(R.id.layoutModel, 6);
        sViewsWithIds.put(R.id.stvBtn, 7);
    }

    /**
     * Bit layout: 0x1 remove-handwriting background, 0x2 remove-handwriting text, 0x4
     * original-image background, 0x8 original-image text, 0x10 view model replaced, 0x20 full
     * invalidation. It starts at -1L (every bit set) until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // 记录 mVm 是否改变
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough for a full pass, because every mask tested in
            // executeBindings (0x31, 0x32, 0x34, 0x38) includes that bit. Any pending single-field
            // bits are dropped, since the full pass covers them.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means at least one change has not been applied to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 字段赋值
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setVm passes to notifyPropertyChanged. A
        // value of another type fails the cast with ClassCastException. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.PictureManualSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.PictureManualSelectionViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x10 is part of all four masks, so a new view model causes every observable to be
            // re-read and every listener to move to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change of id 3 to listeners on this binding itself before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 监听 mVm 属性的，每个 mVm 的属性改变，都会走这里
        switch (localFieldId) {
            // localFieldId is the slot number given to updateRegistration in executeBindings: 0
            // remove-handwriting background, 1 its text colour, 2 original-image background, 3 its
            // text colour. An unknown slot returns false and marks nothing.
            case 0 :
            return onChangeVmMRemoveHandwritingBgColor((ObservableInt) object, fieldId);
            case 1 :
            return onChangeVmMRemoveHandwritingTextColor((ObservableInt) object, fieldId);
            case 2 :
            return onChangeVmMOriginalImageBgColor((ObservableInt) object, fieldId);
            case 3 :
            return onChangeVmMOriginalImageTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMRemoveHandwritingBgColor(ObservableInt VmMRemoveHandwritingBgColor, int fieldId) {
        // Only a change reported with fieldId BR._all sets bit 0x1 and returns true, which signals
        // that a rebind is needed. Any other fieldId returns false and leaves the flags alone.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as above, marking 0x2 for the remove-handwriting text colour.
     */
    private boolean onChangeVmMRemoveHandwritingTextColor(ObservableInt VmMRemoveHandwritingTextColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, marking 0x4 for the original-image background.
     */
    private boolean onChangeVmMOriginalImageBgColor(ObservableInt VmMOriginalImageBgColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, marking 0x8 for the original-image text colour.
     */
    private boolean onChangeVmMOriginalImageTextColor(ObservableInt VmMOriginalImageTextColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being cleared
        // unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults of 0 or null when the view model or an observable is null, so
        // the views then receive colour 0.
        int vmMRemoveHandwritingBgColorColorValue = 0;
        ObservableInt vmMRemoveHandwritingBgColor = null;
        int vmMOriginalImageTextColorColorValue = 0;
        ObservableInt vmMRemoveHandwritingTextColor = null;
        ObservableInt vmMOriginalImageTextColor = null;
        ObservableInt vmMOriginalImageBgColor = null;
        int vmMRemoveHandwritingTextColorColorValue = 0;
        int vmMOriginalImageBgColorColorValue = 0;
        // A single read of mVm, so all four observables in this pass come from the same view
        // model.
        com.renvivo.app.ui.detect.vm.PictureManualSelectionViewModel vm = mVm;

        // 0x3f covers every defined bit. When none is set, no observable is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only the remove-handwriting background changed, dirtyFlags is 0x1. 0x1 &
            // 0x31 is nonzero, while 0x32, 0x34 and 0x38 give 0, so only this block and the
            // matching shapeSolidColor call run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.mRemoveHandwritingBgColor
                        vmMRemoveHandwritingBgColor = vm.getMRemoveHandwritingBgColor();
                    }
                    // Moves listener slot 0 onto the current observable. With a null observable
                    // the slot listens to nothing. The slot number must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, vmMRemoveHandwritingBgColor);


                    if (vmMRemoveHandwritingBgColor != null) {
                        // read vm.mRemoveHandwritingBgColor.get()
                        vmMRemoveHandwritingBgColorColorValue = vmMRemoveHandwritingBgColor.get();
                    }
            }
            // Slots 1 to 3 repeat the same read, register and get steps under masks 0x32, 0x34 and
            // 0x38.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.mRemoveHandwritingTextColor
                        vmMRemoveHandwritingTextColor = vm.getMRemoveHandwritingTextColor();
                    }
                    updateRegistration(1, vmMRemoveHandwritingTextColor);


                    if (vmMRemoveHandwritingTextColor != null) {
                        // read vm.mRemoveHandwritingTextColor.get()
                        vmMRemoveHandwritingTextColorColorValue = vmMRemoveHandwritingTextColor.get();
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
                        vmMOriginalImageBgColorColorValue = vmMOriginalImageBgColor.get();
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
                        vmMOriginalImageTextColorColorValue = vmMOriginalImageTextColor.get();
                    }
            }
        }
        // View updates use the same masks as the reads, so a view is touched only in a pass that
        // recomputed its value. Otherwise the untouched default 0 would overwrite the current
        // colour.
        if ((dirtyFlags & 0x38L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvOriginalImage, vmMOriginalImageTextColorColorValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvOriginalImage, vmMOriginalImageBgColorColorValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvRemoveHandwriting, vmMRemoveHandwritingTextColorColorValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvRemoveHandwriting, vmMRemoveHandwritingBgColorColorValue);
        }
    }

    public ActivityPictureManualSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 slots whose indices match sViewsWithIds
        // and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPictureManualSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable listener slots, matching slots 0 to 3 in
        // updateRegistration and onFieldChange. Each bindings index must line up with the base
        // constructor's parameter order. The toolbar gets null if its included view is absent.
        super(bindingComponent, root, 4
            , (com.renvivo.app.app.weight.customview.CropView) bindings[4]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[5]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (bindings[3] != null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            );
        // Clears the lookup tags on the bound views, then links root to this binding.
        this.rlRoot.setTag(null);
        this.tvOriginalImage.setTag(null);
        this.tvRemoveHandwriting.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the initial colours are applied.
        invalidateAll();
    }

}
