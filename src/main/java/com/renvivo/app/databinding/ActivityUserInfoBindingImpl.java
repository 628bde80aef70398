/*
 * Binds a user-info screen to a UserInfoViewModel by copying four observable string fields
 * (nickname, school, grade, mobile) into four text views. Pending work is tracked in the bitmask
 * mDirtyFlags: setVm sets 0x10, a change in one observed field sets its own bit from 0x1 to 0x8,
 * and invalidateAll sets 0x20. executeBindings takes and clears the mask under the lock. It then
 * re-reads, re-registers and writes only the fields whose group mask overlaps that snapshot. The
 * constructor ends with invalidateAll, so the first pass binds all four views.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 5 to 11 of the bindings array; slots 0 to 4 hold the root
        // and the four text views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.sllAvatar, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.sllNickname, 8);
        sViewsWithIds.put(R.id.sllSchool, 9);
        sViewsWithIds.put(R.id.sllGrade, 10);
        sViewsWithIds.put(R.id.sllBindPhone, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers every slot from 0 to 11 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches registration slots 0 to 3 used by updateRegistration;
        // the toolbar in slot 5 gets its own binding only when that view exists, otherwise null is
        // passed.
        super(bindingComponent, root, 4
            , (com.allen.library.CircleImageView) bindings[7]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[11]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[8]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[9]
            , bindings[5] != null ? IncludeToolbarBinding.bind((View) bindings[5]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on the root and on each bound view is cleared once the views have been mapped
        // into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; 0x20 lies inside every group mask (0x31, 0x32,
                // 0x34, 0x38), so the next pass refreshes all four text views, and it also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, that is, until executeBindings has cleared the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the vm variable, the same id passed to notifyPropertyChanged in setVm; any other
        // id is left alone, and false tells the caller it was not taken.
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.my.vm.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvivo.app.ui.my.vm.UserInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in all four group masks, so a new view model, or null, makes the next
            // pass re-read and re-register every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 school, 1 mobile, 2 nickname, 3
        // grade; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSchoolName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmMMobile((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmMNickName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmMGradeName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSchoolName(com.renvivo.base.callback.databind.StringObservableField VmMSchoolName, int fieldId) {
        // Only fieldId 0 sets the school bit and returns true; any other id returns false and
        // causes no rebind. The three handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMMobile(com.renvivo.base.callback.databind.StringObservableField VmMMobile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMNickName(com.renvivo.base.callback.databind.StringObservableField VmMNickName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMGradeName(com.renvivo.base.callback.databind.StringObservableField VmMGradeName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // The mask is copied and zeroed in one locked step, so a change that lands while binding
        // is under way sets a fresh bit and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvivo.app.ui.my.vm.UserInfoViewModel vm = mVm;
        com.renvivo.base.callback.databind.StringObservableField vmMSchoolName = null;
        com.renvivo.base.callback.databind.StringObservableField vmMMobile = null;
        com.renvivo.base.callback.databind.StringObservableField vmMNickName = null;
        com.renvivo.base.callback.databind.StringObservableField vmMGradeName = null;
        java.lang.String vmMSchoolNameGet = null;
        java.lang.String vmMMobileGet = null;
        java.lang.String vmMNickNameGet = null;
        java.lang.String vmMGradeNameGet = null;

        // 0x3f covers all six flag bits; with none set, nothing is read and every write below is
        // skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the school bit 0x1 plus vm 0x10 plus invalidate 0x20; for example, a
            // nickname change alone gives 0x4, and 0x4 & 0x31 is 0, so school is neither read nor
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read vm.mSchoolName
                    vmMSchoolName = (((vm != null) ? vm.getMSchoolName() : null));
                    // Re-subscribes slot 0 to whatever field object the current vm returns, so
                    // later changes on it reach onFieldChange; with a null vm the field here is
                    // null.
                    updateRegistration(0, vmMSchoolName);
                    // read vm.mSchoolName != null
                    boolean vmMSchoolNameJavaLangObjectNull = false;


                    // When vm or its field is null the text stays null, and the matching text view
                    // is given that null below.
                    vmMSchoolNameJavaLangObjectNull = (vmMSchoolName) != (null);
                    if (vmMSchoolNameJavaLangObjectNull) {


                        // read vm.mSchoolName.get()
                        vmMSchoolNameGet = vmMSchoolName.get();
                    }
            }
            // 0x32 pairs the mobile bit 0x2 with the vm and invalidate bits.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read vm.mMobile
                    vmMMobile = (((vm != null) ? vm.getMMobile() : null));
                    updateRegistration(1, vmMMobile);
                    // read vm.mMobile != null
                    boolean vmMMobileJavaLangObjectNull = false;


                    vmMMobileJavaLangObjectNull = (vmMMobile) != (null);
                    if (vmMMobileJavaLangObjectNull) {


                        // read vm.mMobile.get()
                        vmMMobileGet = vmMMobile.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read vm.mNickName
                    vmMNickName = (((vm != null) ? vm.getMNickName() : null));
                    updateRegistration(2, vmMNickName);
                    // read vm.mNickName != null
                    boolean vmMNickNameJavaLangObjectNull = false;


                    vmMNickNameJavaLangObjectNull = (vmMNickName) != (null);
                    if (vmMNickNameJavaLangObjectNull) {


                        // read vm.mNickName.get()
                        vmMNickNameGet = vmMNickName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read vm.mGradeName
                    vmMGradeName = (((vm != null) ? vm.getMGradeName() : null));
                    updateRegistration(3, vmMGradeName);
                    // read vm.mGradeName != null
                    boolean vmMGradeNameJavaLangObjectNull = false;


                    vmMGradeNameJavaLangObjectNull = (vmMGradeName) != (null);
                    if (vmMGradeNameJavaLangObjectNull) {


                        // read vm.mGradeName.get()
                        vmMGradeNameGet = vmMGradeName.get();
                    }
            }
        }
        // Writes use the same masks as the reads above: view 1 shows nickname, 2 school, 3 grade,
        // 4 mobile. A group whose mask is not hit skips setText and keeps its old text.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMNickNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMSchoolNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMGradeNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMMobileGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSchoolName
        flag 1 (0x2L): vm.mMobile
        flag 2 (0x4L): vm.mNickName
        flag 3 (0x8L): vm.mGradeName
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
