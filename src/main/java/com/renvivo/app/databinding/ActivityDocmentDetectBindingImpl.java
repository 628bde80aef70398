/*
 * Keeps the document-detection screen's views in step with a DocmentDetectViewModel: the layout's
 * views are looked up once, then twelve observable values from the view model are copied into the
 * visibility, text, drawable and background colour of those views. The view model and each of its
 * twelve observables own one bit in mDirtyFlags. setVm and the observable callbacks routed through
 * onFieldChange set bits and request a rebind. executeBindings later snapshots the bits, re-reads
 * only the flagged values and writes them to the views. Listeners are attached by
 * updateRegistration inside executeBindings, so an observable is watched only after a binding pass
 * has read it.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class ActivityDocmentDetectBindingImpl extends ActivityDocmentDetectBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to fixed slots 16 to 27 of the
        // bindings array. Slots 0 to 15 hold the tagged views, which is why mapBindings is asked
        // for 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 16);
        sViewsWithIds.put(R.id.ivExample, 17);
        sViewsWithIds.put(R.id.fragmentContainer, 18);
        sViewsWithIds.put(R.id.previewView, 19);
        sViewsWithIds.put(R.id.layoutModel, 20);
        sViewsWithIds.put(R.id.ivTakePic, 21);
        sViewsWithIds.put(R.id.ivAlbum, 22);
        sViewsWithIds.put(R.id.tvAlbum, 23);
        sViewsWithIds.put(R.id.ivTakePreview, 24);
        sViewsWithIds.put(R.id.alphaView, 25);
        sViewsWithIds.put(R.id.ivHed, 26);
        sViewsWithIds.put(R.id.tvSpeed, 27);
    }

    /**
     * Walks the root view once with mapBindings to fill a 28-slot array of views, then hands that
     * array to the private constructor.
     */
    public ActivityDocmentDetectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityDocmentDetectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, matching localFieldId cases 0 to 11 in
        // onFieldChange. Each array entry is cast to the type the superclass field expects, so a
        // layout change that swaps a view's class fails here with ClassCastException.
        super(bindingComponent, root, 12
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (com.renvivo.app.app.detect.CaptureAnimView) bindings[24]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[20]
            , (com.otaliastudios.cameraview.CameraView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[14]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the binding tags on the sixteen tagged views (slots 0 to 15) now that mapBindings
        // has matched them to their slots.
        this.guideLine1.setTag(null);
        this.guideLine2.setTag(null);
        this.guideLine3.setTag(null);
        this.guideLine4.setTag(null);
        this.ivArrow.setTag(null);
        this.ivAutoFlash.setTag(null);
        this.ivAutoTake.setTag(null);
        this.ivPreview.setTag(null);
        this.rlRoot.setTag(null);
        this.stvTips.setTag(null);
        this.tvGuide.setTag(null);
        this.tvMultiModel.setTag(null);
        this.tvNext.setTag(null);
        this.tvPicCount.setTag(null);
        this.tvSingleModel.setTag(null);
        this.tvSpanningModel.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) returns this
        // instance instead of building another.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get an
        // initial state even before setVm is called; with a null view model they receive the
        // defaults described in executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags, including its all-ones start value, with bit 13 alone. Every check
     * in executeBindings masks with 0x3000 plus one value bit, so this single bit makes every
     * block read and apply. Example: 0x2000 & 0x3100 = 0x2000, which is non-zero, so the mShowPic
     * block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, between a change or setVm and the
     * executeBindings pass that clears the flags; it takes the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, the same id setVm reports through notifyPropertyChanged. Any
     * other id leaves the binding unchanged and returns false, so the caller learns that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.detect.vm.DocmentDetectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 12, which every mask in executeBindings includes, so the next pass re-reads all
     * twelve observables from the new object and moves the listener registrations to them.
     */
    @Override
    public void setVm(@Nullable com.renvivo.app.ui.detect.vm.DocmentDetectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Announces variable 3 to anyone observing this binding, then schedules the pass that
        // applies the new values.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives callbacks from the listeners that updateRegistration attached in executeBindings.
     * localFieldId is the slot number given to updateRegistration, so case n here must stay in
     * step with updateRegistration(n, ...) there. An unknown slot returns false, and no rebind is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMDetectState((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmMAutoTakeDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMShowTipsView((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmMPicCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMShowOrientationTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMShowGuideView((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmMMultiModelColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmMShowAutoTakeView((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmMShowPic((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmMAutoFlashDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmMSingleModelColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeVmMSpanningModelColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. A fieldId of 0 is the whole-value change that
     * ObservableInt and ObservableField report on set; it turns on the slot's own bit, 1 << n, and
     * returns true so a rebind is scheduled. Any other fieldId is ignored. Example: slot 8
     * (mShowPic) sets 0x100.
     */
    private boolean onChangeVmMDetectState(com.renvivo.base.callback.databind.StringObservableField VmMDetectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAutoTakeDrawable(androidx.databinding.ObservableInt VmMAutoTakeDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMShowTipsView(androidx.databinding.ObservableInt VmMShowTipsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPicCountText(androidx.databinding.ObservableField<java.lang.String> VmMPicCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMShowOrientationTips(androidx.databinding.ObservableField<java.lang.String> VmMShowOrientationTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMShowGuideView(androidx.databinding.ObservableInt VmMShowGuideView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMMultiModelColor(androidx.databinding.ObservableInt VmMMultiModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMShowAutoTakeView(androidx.databinding.ObservableInt VmMShowAutoTakeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMShowPic(androidx.databinding.ObservableInt VmMShowPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAutoFlashDrawable(androidx.databinding.ObservableInt VmMAutoFlashDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSingleModelColor(androidx.databinding.ObservableInt VmMSingleModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSpanningModelColor(androidx.databinding.ObservableInt VmMSpanningModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every flagged observable from the view model, registering a listener on each, and only
     * then writes the values to their views. Because each value is read once into a local, a value
     * that feeds several views, such as mShowPic, reaches all of them unchanged within one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits under the lock the setters use. A change that arrives
        // while this method runs sets its bit again in mDirtyFlags and is handled by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or one of its observables is null: ints stay 0 and
        // strings stay null, and the apply phase writes these to the views.
        java.lang.String vmMDetectStateGet = null;
        com.renvivo.base.callback.databind.StringObservableField vmMDetectState = null;
        int vmMAutoTakeDrawableGet = 0;
        int vmMShowGuideViewGet = 0;
        int vmMMultiModelColorGet = 0;
        androidx.databinding.ObservableInt vmMMultiModelColor = null;
        int vmMSingleModelColorGet = 0;
        androidx.databinding.ObservableInt vmMAutoTakeDrawable = null;
        androidx.databinding.ObservableInt vmMShowPic = null;
        int vmMShowPicGet = 0;
        // Read once, so the whole pass works against a single view model even if setVm replaces
        // mVm meanwhile.
        com.renvivo.app.ui.detect.vm.DocmentDetectViewModel vm = mVm;
        java.lang.String vmMShowOrientationTipsGet = null;
        int vmMShowAutoTakeViewGet = 0;
        androidx.databinding.ObservableInt vmMShowGuideView = null;
        androidx.databinding.ObservableField<java.lang.String> vmMPicCountText = null;
        androidx.databinding.ObservableInt vmMAutoFlashDrawable1 = null;
        int vmMAutoFlashDrawableGet = 0;
        int vmMShowTipsViewGet = 0;
        java.lang.String vmMPicCountTextGet = null;
        androidx.databinding.ObservableInt vmMShowTipsView = null;
        androidx.databinding.ObservableInt vmMShowAutoTakeView = null;
        androidx.databinding.ObservableField<java.lang.String> vmMShowOrientationTips = null;
        int vmMSpanningModelColorGet = 0;
        androidx.databinding.ObservableInt vmMSingleModelColor1 = null;
        androidx.databinding.ObservableInt vmMSpanningModelColor1 = null;

        // 0x3fff covers bits 0 to 13. When none is set, the read phase is skipped and every apply
        // check below fails as well.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // The mask 0x3001 is slot 0's bit plus bit 12 (view model replaced) and bit 13 (full
            // invalidate); every block below has the same shape with its own slot bit.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (vm != null) {
                        // read vm.mDetectState
                        vmMDetectState = vm.getMDetectState();
                    }
                    // Points slot 0's listener at the object just read, so later changes to it
                    // reach onChangeVmMDetectState.
                    updateRegistration(0, vmMDetectState);


                    if (vmMDetectState != null) {
                        // read vm.mDetectState.get()
                        vmMDetectStateGet = vmMDetectState.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (vm != null) {
                        // read vm.mAutoTakeDrawable
                        vmMAutoTakeDrawable = vm.getMAutoTakeDrawable();
                    }
                    updateRegistration(1, vmMAutoTakeDrawable);


                    if (vmMAutoTakeDrawable != null) {
                        // read vm.mAutoTakeDrawable.get()
                        vmMAutoTakeDrawableGet = vmMAutoTakeDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (vm != null) {
                        // read vm.mShowTipsView
                        vmMShowTipsView = vm.getMShowTipsView();
                    }
                    updateRegistration(2, vmMShowTipsView);


                    if (vmMShowTipsView != null) {
                        // read vm.mShowTipsView.get()
                        vmMShowTipsViewGet = vmMShowTipsView.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (vm != null) {
                        // read vm.mPicCountText
                        vmMPicCountText = vm.getMPicCountText();
                    }
                    updateRegistration(3, vmMPicCountText);


                    if (vmMPicCountText != null) {
                        // read vm.mPicCountText.get()
                        vmMPicCountTextGet = vmMPicCountText.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (vm != null) {
                        // read vm.mShowOrientationTips
                        vmMShowOrientationTips = vm.getMShowOrientationTips();
                    }
                    updateRegistration(4, vmMShowOrientationTips);


                    if (vmMShowOrientationTips != null) {
                        // read vm.mShowOrientationTips.get()
                        vmMShowOrientationTipsGet = vmMShowOrientationTips.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (vm != null) {
                        // read vm.mShowGuideView
                        vmMShowGuideView = vm.getMShowGuideView();
                    }
                    updateRegistration(5, vmMShowGuideView);


                    if (vmMShowGuideView != null) {
                        // read vm.mShowGuideView.get()
                        vmMShowGuideViewGet = vmMShowGuideView.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (vm != null) {
                        // read vm.mMultiModelColor
                        vmMMultiModelColor = vm.getMMultiModelColor();
                    }
                    updateRegistration(6, vmMMultiModelColor);


                    if (vmMMultiModelColor != null) {
                        // read vm.mMultiModelColor.get()
                        vmMMultiModelColorGet = vmMMultiModelColor.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (vm != null) {
                        // read vm.mShowAutoTakeView
                        vmMShowAutoTakeView = vm.getMShowAutoTakeView();
                    }
                    updateRegistration(7, vmMShowAutoTakeView);


                    if (vmMShowAutoTakeView != null) {
                        // read vm.mShowAutoTakeView.get()
                        vmMShowAutoTakeViewGet = vmMShowAutoTakeView.get();
                    }
            }
            // Worked case: mShowPic.set(...) leads onChangeVmMShowPic to set 0x100. Here 0x100 &
            // 0x3100 is non-zero, so only this read block and its matching apply block run, while
            // the other eleven masks give zero.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (vm != null) {
                        // read vm.mShowPic
                        vmMShowPic = vm.getMShowPic();
                    }
                    updateRegistration(8, vmMShowPic);


                    if (vmMShowPic != null) {
                        // read vm.mShowPic.get()
                        vmMShowPicGet = vmMShowPic.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    // Slot 9's observable is held in vmMAutoFlashDrawable1 and its value in
                    // vmMAutoFlashDrawableGet; the apply phase uses the Get variable.
                    if (vm != null) {
                        // read vm.mAutoFlashDrawable
                        vmMAutoFlashDrawable1 = vm.getMAutoFlashDrawable();
                    }
                    updateRegistration(9, vmMAutoFlashDrawable1);


                    if (vmMAutoFlashDrawable1 != null) {
                        // read vm.mAutoFlashDrawable.get()
                        vmMAutoFlashDrawableGet = vmMAutoFlashDrawable1.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (vm != null) {
                        // read vm.mSingleModelColor
                        vmMSingleModelColor1 = vm.getMSingleModelColor();
                    }
                    updateRegistration(10, vmMSingleModelColor1);


                    if (vmMSingleModelColor1 != null) {
                        // read vm.mSingleModelColor.get()
                        vmMSingleModelColorGet = vmMSingleModelColor1.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (vm != null) {
                        // read vm.mSpanningModelColor
                        vmMSpanningModelColor1 = vm.getMSpanningModelColor();
                    }
                    updateRegistration(11, vmMSpanningModelColor1);


                    if (vmMSpanningModelColor1 != null) {
                        // read vm.mSpanningModelColor.get()
                        vmMSpanningModelColorGet = vmMSpanningModelColor1.get();
                    }
            }
        }
        // Each apply check repeats the mask of its read block, so a view is written only when its
        // source value was just read. drawableRes and shapeSolidColor receive the raw int from the
        // observable, which is 0 when the view model is null.
        if ((dirtyFlags & 0x3200L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.drawableRes(this.ivAutoFlash, vmMAutoFlashDrawableGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvMultiModel, vmMMultiModelColorGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvSingleModel, vmMSingleModelColorGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.shapeSolidColor(this.tvSpanningModel, vmMSpanningModelColorGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.renvivo.app.app.bind.CustomBindAdapter.drawableRes(this.ivAutoTake, vmMAutoTakeDrawableGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // ivAutoTake takes its drawable from slot 1 and its visibility from slot 7, so either
            // can change without the other.
            this.ivAutoTake.setVisibility(vmMShowAutoTakeViewGet);
        }
        // The int goes straight to setVisibility, where View.VISIBLE is 0, INVISIBLE is 4 and GONE
        // is 8. The default 0 equals VISIBLE, so with no view model these four views are shown.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.ivArrow.setVisibility(vmMShowPicGet);
            this.ivPreview.setVisibility(vmMShowPicGet);
            this.tvNext.setVisibility(vmMShowPicGet);
            this.tvPicCount.setVisibility(vmMShowPicGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Slot 5 drives the four guide lines and tvGuide together; tvGuide's text comes
            // separately from slot 4.
            this.guideLine1.setVisibility(vmMShowGuideViewGet);
            this.guideLine2.setVisibility(vmMShowGuideViewGet);
            this.guideLine3.setVisibility(vmMShowGuideViewGet);
            this.guideLine4.setVisibility(vmMShowGuideViewGet);
            this.tvGuide.setVisibility(vmMShowGuideViewGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // stvTips gets its text from slot 0 here and its visibility from slot 2 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvTips, vmMDetectStateGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuide, vmMShowOrientationTipsGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPicCount, vmMPicCountTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.stvTips.setVisibility(vmMShowTipsViewGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mDetectState
        flag 1 (0x2L): vm.mAutoTakeDrawable
        flag 2 (0x4L): vm.mShowTipsView
        flag 3 (0x8L): vm.mPicCountText
        flag 4 (0x10L): vm.mShowOrientationTips
        flag 5 (0x20L): vm.mShowGuideView
        flag 6 (0x40L): vm.mMultiModelColor
        flag 7 (0x80L): vm.mShowAutoTakeView
        flag 8 (0x100L): vm.mShowPic
        flag 9 (0x200L): vm.mAutoFlashDrawable
        flag 10 (0x400L): vm.mSingleModelColor
        flag 11 (0x800L): vm.mSpanningModelColor
        flag 12 (0x1000L): vm
        flag 13 (0x2000L): null
    flag mapping end*/
}
