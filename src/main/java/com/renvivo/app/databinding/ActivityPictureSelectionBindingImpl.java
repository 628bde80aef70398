/*
 * Binds a PictureViewModel to the picture selection screen. Four ObservableInt colours drive the
 * text and shape colours of tvOriginalImage and tvRemoveHandwriting, an ObservableField of String
 * sets the tvBtn label, and an ObservableBoolean enables or disables tvBtn. Each observable has a
 * listener slot whose change callback sets its own bit in mDirtyFlags, while setVm sets a
 * view-model bit and invalidateAll a full-pass bit. executeBindings takes and clears the flags
 * under the object's lock, re-reads only the observables whose masks match, re-registers their
 * listeners and pushes the values to the views. The constructor maps the view tree, passes the
 * views to the base class and invalidates everything for the first pass.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.BR;
import com.renvivo.app.R;

public class ActivityPictureSelectionBindingImpl extends ActivityPictureSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids listed here occupy indices 4 to 18 of the bindings array. Indices 0 to 3 (root, the
        // two labels and tvBtn) are the views with bound values and are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.tvTopTips, 6);
        sViewsWithIds.put(R.id.stvIndex, 7);
        sViewsWithIds.put(R.id.bottomView, 8);
        sViewsWithIds.put(R.id.layoutModel, 9);
        sViewsWithIds.put(R.id.layoutAdjust, 10);
        sViewsWithIds.put(R.id.ivAdjust, 11);
        sViewsWithIds.put(R.id.tvAdjust, 12);
        sViewsWithIds.put(R.id.layoutSelect, 13);
        sViewsWithIds.put(R.id.ivSelect, 14);
        sViewsWithIds.put(R.id.tvSelect, 15);
        sViewsWithIds.put(R.id.layoutAdd, 16);
        sViewsWithIds.put(R.id.ivAdd, 17);
        sViewsWithIds.put(R.id.tvAdd, 18);
    }

    /**
     * Bits: 0x1 remove-handwriting text, 0x2 original-image background, 0x4 original-image text,
     * 0x8 button text, 0x10 button enabled, 0x20 remove-handwriting background, 0x40 view model
     * replaced, 0x80 full invalidation. Slot order differs from
     * ActivityPictureManualSelectionBindingImpl, so bit meanings do not carry over between the
     * two. The value is -1L until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // 记录 mVm 是否改变
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every block mask (0xc1 to 0xe0), so this single bit forces all six
            // observables to be re-read and all six view updates to run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some change has not yet reached the views.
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
        // Only id 3 belongs to this layout. Other ids return false, and a value that is not a
        // PictureViewModel fails the cast.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.PictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.PictureViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x40 is also in every mask, so replacing the view model re-reads all six observables
            // and moves each listener onto the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        // Reports id 3 as changed to listeners on this binding before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 监听 mVm 属性的，每个 mVm 的属性改变，都会走这里
        switch (localFieldId) {
            // Slot numbers match the first argument of each updateRegistration call: 0
            // remove-handwriting text, 1 original-image background, 2 original-image text, 3
            // button text, 4 button enabled, 5 remove-handwriting background. The casts rely on
            // each slot only ever holding that type. Unknown slots return false.
            case 0 :
            return onChangeVmMRemoveHandwritingTextColor((ObservableInt) object, fieldId);
            case 1 :
            return onChangeVmMOriginalImageBgColor((ObservableInt) object, fieldId);
            case 2 :
            return onChangeVmMOriginalImageTextColor((ObservableInt) object, fieldId);
            case 3 :
            return onChangeVmMSaveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
            return onChangeVmMSaveBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
            return onChangeVmMRemoveHandwritingBgColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMRemoveHandwritingTextColor(ObservableInt VmMRemoveHandwritingTextColor, int fieldId) {
        // Sets bit 0x1 and returns true only for BR._all, and ignores other field ids. The five
        // handlers below follow the same pattern with bits 0x2 to 0x20.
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
    private boolean onChangeVmMOriginalImageBgColor(ObservableInt VmMOriginalImageBgColor, int fieldId) {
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
    private boolean onChangeVmMOriginalImageTextColor(ObservableInt VmMOriginalImageTextColor, int fieldId) {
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
    private boolean onChangeVmMSaveBtnText(androidx.databinding.ObservableField<java.lang.String> VmMSaveBtnText, int fieldId) {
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
    /**
     * Bit 0x10 is tested through mask 0xd0, which is 0x80 | 0x40 | 0x10.
     */
    private boolean onChangeVmMSaveBtnEnable(androidx.databinding.ObservableBoolean VmMSaveBtnEnable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMRemoveHandwritingBgColor(ObservableInt VmMRemoveHandwritingBgColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together while locked. A change during this pass sets a new
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what the views get when the view model or one of its
        // observables is null. In that case the button receives null text and is disabled.
        int vmMRemoveHandwritingTextColorColorValue = 0;
        int vmMOriginalImageBgColorColorValue = 0;
        ObservableInt vmMRemoveHandwritingTextColor = null;
        ObservableInt vmMOriginalImageBgColor = null;
        int vmMOriginalImageTextColorColorValue = 0;
        int vmMRemoveHandwritingBgColorColorValue = 0;
        boolean vmMSaveBtnEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmMSaveBtnText = null;
        java.lang.String vmMSaveBtnTextGet = null;
        ObservableInt vmMRemoveHandwritingBgColor = null;
        ObservableInt vmMOriginalImageTextColor = null;
        androidx.databinding.ObservableBoolean vmMSaveBtnEnable = null;
        // Read once so every observable in this pass comes from the same view model.
        com.renvivo.app.ui.detect.vm.PictureViewModel vm = mVm;

        // 0xff covers all eight bits. A pass with no bits set reads nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0xc0 (view model and full pass). Example: if
            // only the button text changed, dirtyFlags is 0x8. 0x8 & 0xc8 is nonzero while the
            // other five masks give 0, so only the text is read and only setText runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.mRemoveHandwritingTextColor
                        vmMRemoveHandwritingTextColor = vm.getMRemoveHandwritingTextColor();
                    }
                    // Moves listener slot 0 to the current observable. When that is null the slot
                    // listens to nothing and the value stays 0.
                    updateRegistration(0, vmMRemoveHandwritingTextColor);


                    if (vmMRemoveHandwritingTextColor != null) {
                        // read vm.mRemoveHandwritingTextColor.get()
                        vmMRemoveHandwritingTextColorColorValue = vmMRemoveHandwritingTextColor.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.mOriginalImageBgColor
                        vmMOriginalImageBgColor = vm.getMOriginalImageBgColor();
                    }
                    updateRegistration(1, vmMOriginalImageBgColor);


                    if (vmMOriginalImageBgColor != null) {
                        // read vm.mOriginalImageBgColor.get()
                        vmMOriginalImageBgColorColorValue = vmMOriginalImageBgColor.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.mOriginalImageTextColor
                        vmMOriginalImageTextColor = vm.getMOriginalImageTextColor();
                    }
                    updateRegistration(2, vmMOriginalImageTextColor);


                    if (vmMOriginalImageTextColor != null) {
                        // read vm.mOriginalImageTextColor.get()
                        vmMOriginalImageTextColorColorValue = vmMOriginalImageTextColor.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.mSaveBtnText
                        vmMSaveBtnText = vm.getMSaveBtnText();
                    }
                    // A null observable or a null string leaves vmMSaveBtnTextGet null, and that
                    // null is passed as is to setText.
                    updateRegistration(3, vmMSaveBtnText);


                    if (vmMSaveBtnText != null) {
                        // read vm.mSaveBtnText.get()
                        vmMSaveBtnTextGet = vmMSaveBtnText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.mSaveBtnEnable
                        vmMSaveBtnEnable = vm.getMSaveBtnEnable();
                    }
                    // If this observable is missing, the local stays false, so the button is
                    // disabled below.
                    updateRegistration(4, vmMSaveBtnEnable);


                    if (vmMSaveBtnEnable != null) {
                        // read vm.mSaveBtnEnable.get()
                        vmMSaveBtnEnableGet = vmMSaveBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.mRemoveHandwritingBgColor
                        vmMRemoveHandwritingBgColor = vm.getMRemoveHandwritingBgColor();
                    }
                    updateRegistration(5, vmMRemoveHandwritingBgColor);


                    if (vmMRemoveHandwritingBgColor != null) {
                        // read vm.mRemoveHandwritingBgColor.get()
                        vmMRemoveHandwritingBgColorColorValue = vmMRemoveHandwritingBgColor.get();
                    }
            }
        }
        // View updates repeat the read masks so a view is touched only when its value was
        // recomputed in this pass. Otherwise the untouched defaults would overwrite current
        // values.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, vmMSaveBtnTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Unlike the colours, enabled state is set directly on the view without an adapter.
            this.tvBtn.setEnabled(vmMSaveBtnEnableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvOriginalImage, vmMOriginalImageTextColorColorValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvOriginalImage, vmMOriginalImageBgColorColorValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.textColor(this.tvRemoveHandwriting, vmMRemoveHandwritingTextColorColorValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvRemoveHandwriting, vmMRemoveHandwritingBgColorColorValue);
        }
    }

    public ActivityPictureSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots: 0 root, 1 and 2 the labels, 3 tvBtn, and 4 to 18 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPictureSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable listener slots, 0 to 5 as used in executeBindings. Each
        // bindings index must match the base constructor's parameter order, for example index 8 is
        // bottomView and index 5 the ViewPager2.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (bindings[4] != null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the lookup tags on the four bound views, then links root to this binding.
        this.rlRoot.setTag(null);
        this.tvBtn.setTag(null);
        this.tvOriginalImage.setTag(null);
        this.tvRemoveHandwriting.setTag(null);
        setRootTag(root);
        // Schedules the first full pass through bit 0x80.
        invalidateAll();
    }

}
