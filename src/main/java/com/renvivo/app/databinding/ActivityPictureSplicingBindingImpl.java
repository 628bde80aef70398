/*
 * Keeps the splicing screen's two option buttons, tvOriginalImage and tvRemoveHandwriting, colored
 * from four ObservableInt values on PictureSplicingViewModel, after resolving the layout's views
 * into a nine-slot array at construction. setVm, onFieldChange and invalidateAll record changes as
 * bits in mDirtyFlags (bits 0 to 3 per observable, 0x10 for a new model, 0x20 for a full refresh)
 * and each then requests a rebind. executeBindings takes and clears the bits, re-reads only the
 * affected observables, moves listeners onto them and pushes their values to the views through
 * CustomBindAdapter. The flag word is read and written only inside synchronized(this).
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityPictureSplicingBindingImpl extends ActivityPictureSplicingBinding  {

    /**
     * Left null because the toolbar is found through its id in sViewsWithIds and bound directly in
     * the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 3 to 8. Slot 0 is the root, and slots 1 and 2 are the two views whose
        // tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.bottomView, 5);
        sViewsWithIds.put(R.id.layoutModel, 6);
        sViewsWithIds.put(R.id.tvBtnUp, 7);
        sViewsWithIds.put(R.id.tvBtnNext, 8);
    }

    public ActivityPictureSplicingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPictureSplicingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves listener slots 0 to 3, one per color observable. The toolbar slot is bound
        // only when present, giving a null titleBar otherwise.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[3]!=null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Drops the marker tags mapBindings relied on, since the views are now held in fields.
        this.rlRoot.setTag(null);
        this.tvOriginalImage.setTag(null);
        this.tvRemoveHandwriting.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Forces a complete first bind once all fields are assigned, and also narrows the all-ones
        // initial flag value to 0x20, since field initializers run before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x20 appears in every mask executeBindings
                // tests, so all four colors are re-read and re-applied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags count; the toolbar binding's own pending state is not checked.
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
        // 3 is the variable id of vm
        if (3 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under the vm id.
            setVm((com.renvivo.app.ui.detect.vm.PictureSplicingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.PictureSplicingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new model sets 0x10, which every read mask includes, so all four observables are
            // fetched from it and listeners move to its instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number equals the slot passed to updateRegistration in executeBindings;
        // returning true makes the base class schedule a rebind.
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
        // Other field ids leave the flags alone and return false, so no rebind follows.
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
        // Swapping the flags out under the lock means bits set by a concurrent change survive for
        // the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null and 0 carry through when vm or an observable is missing, so the
        // adapters are then called with color 0.
        androidx.databinding.ObservableInt vmMOriginalImageTextColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingBgColorGet = 0;
        androidx.databinding.ObservableInt vmMRemoveHandwritingBgColor = null;
        androidx.databinding.ObservableInt vmMOriginalImageBgColor = null;
        androidx.databinding.ObservableInt vmMRemoveHandwritingTextColor_androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet_1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageBgColorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmMOriginalImageTextColorGet = 0;
        com.renvivo.app.ui.detect.vm.PictureSplicingViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmMRemoveHandwritingTextColorGet = 0;

        // Skips all reads when none of bits 0 to 5 is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: after setVm the flags are 0x10, and 0x10 & 0x31 is 0x10, so this block
            // re-reads the background observable; the same holds for the other three masks.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.mRemoveHandwritingBgColor
                    vmMRemoveHandwritingBgColor = vm.getMRemoveHandwritingBgColor();
                }
                // Points listener slot 0 at the current observable. A null value removes the
                // listener, so an old model's observable stops triggering rebinds.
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
        // Each view attribute is written only under the mask that re-read its value. For example,
        // an original-image background change (0x4) matches only 0x34, so only the shape color of
        // tvOriginalImage is updated.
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
