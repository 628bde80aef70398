/*
 * Binds the error-book fragment layout to an ErrorBookViewModel, copying thirteen observable
 * values from it into the text and visibility of views. The constructor maps the inflated views
 * into a 41-slot array, hands most of them to the superclass, and calls invalidateAll to schedule
 * a first full bind. setVm and the per-field change handlers set bits in the shared mDirtyFlags
 * word while holding this object's lock. executeBindings later takes and clears that word,
 * re-reads each view model field whose own bit, vm bit or full-bind bit is set, re-registers a
 * listener on it and pushes the value into its views. A full bind also applies fixed stroke widths
 * to five text views.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

/**
 * Holds the views that have binding expressions but no superclass field, and drives the flag-based
 * rebind cycle for the vm variable.
 */
public class FragmentErrorBookBindingImpl extends FragmentErrorBookBinding  {

    /**
     * No included layouts are registered, so mapBindings receives null for them; the empty view in
     * slot 14 is wrapped by LayoutEmptyBinding.bind in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that is looked up by id to its slot in the bindings array, slots 14 to 40;
     * slots 0 to 13 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 14);
        sViewsWithIds.put(R.id.ivAvatar, 15);
        sViewsWithIds.put(R.id.layoutInfo, 16);
        sViewsWithIds.put(R.id.viewDivider, 17);
        sViewsWithIds.put(R.id.ivScan, 18);
        sViewsWithIds.put(R.id.ivSearch, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.ivTodayBg, 21);
        sViewsWithIds.put(R.id.tvVip, 22);
        sViewsWithIds.put(R.id.ll1, 23);
        sViewsWithIds.put(R.id.tvToday, 24);
        sViewsWithIds.put(R.id.ll2, 25);
        sViewsWithIds.put(R.id.tvErrorCountUnit, 26);
        sViewsWithIds.put(R.id.tvErrorCountTips, 27);
        sViewsWithIds.put(R.id.lin1, 28);
        sViewsWithIds.put(R.id.tvCountUnit, 29);
        sViewsWithIds.put(R.id.tvCountTips, 30);
        sViewsWithIds.put(R.id.lin2, 31);
        sViewsWithIds.put(R.id.tvCorrectRateUnit, 32);
        sViewsWithIds.put(R.id.tvCorrectRateTips, 33);
        sViewsWithIds.put(R.id.ivTodayArrow, 34);
        sViewsWithIds.put(R.id.subjectLayout, 35);
        sViewsWithIds.put(R.id.rvSubject, 36);
        sViewsWithIds.put(R.id.groupVolumeLayout, 37);
        sViewsWithIds.put(R.id.rvGroupVolume, 38);
        sViewsWithIds.put(R.id.tvAll, 39);
        sViewsWithIds.put(R.id.bottomTipsLayout, 40);
    }
    /**
     * Views with binding expressions but no field in the superclass, kept here so executeBindings
     * can update them; the number in each name is the slot in the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * mapBindings walks the root's view tree and fills an array of 41 slots, indices 0 to 40,
     * where 40 is the highest slot in sViewsWithIds.
     */
    public FragmentErrorBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the local field count, matching the observable slots 0 to 12 used by
     * updateRegistration and onFieldChange. Each view is cast from its slot; the empty view
     * becomes a LayoutEmptyBinding only when slot 14 holds a view, otherwise null is passed.
     */
    private FragmentErrorBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[40]
            , (bindings[14] != null) ? com.renvivo.app.databinding.LayoutEmptyBinding.bind((android.view.View) bindings[14]) : null
            , (com.allen.library.shape.ShapeLinearLayout) bindings[37]
            , (com.allen.library.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[35]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[22]
            , (android.view.View) bindings[17]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // view keeps no leftover tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCorrectRate.setTag(null);
        this.tvCount.setTag(null);
        this.tvErrorCount.setTag(null);
        this.tvGrade.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNickName.setTag(null);
        this.tvNotGrade.setTag(null);
        this.tvNotSchool.setTag(null);
        this.tvSchool.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-bind bit and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x8000 rather than OR-ing it in. Every mask tested in executeBindings
     * contains 0x8000, so the next pass re-reads all thirteen values and also applies the stroke
     * widths.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidate until executeBindings takes and clears the flags.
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
     * Routes variable id 3 to setVm and id 2 to setUser through an unchecked cast, so a non-null
     * value of another type throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.home.vm.ErrorBookViewModel) variable);
        }
        else if (2 == variableId) {
            setUser((com.renvivo.app.app.ext.UserExtKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 is in every property mask, so after a new view model is set the next pass
     * re-reads and re-registers all thirteen fields from it. When Vm is null, the texts are
     * cleared and the visibilities fall back to 0. notifyPropertyChanged(3) tells listeners of
     * this binding that variable 3 changed.
     */
    @Override
    public void setVm(@Nullable com.renvivo.app.ui.home.vm.ErrorBookViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the reference; unlike setVm, it sets no dirty bit and schedules no rebind.
     */
    @Override
    public void setUser(@Nullable com.renvivo.app.app.ext.UserExtKt User) {
        this.mUser = User;
    }

    /**
     * The data binding runtime calls this for an observable registered through updateRegistration,
     * passing the slot given there. Slot n goes to the handler that sets bit 1 << n; for example,
     * slot 9 (practiseCnt) sets 0x200. Returning true makes the runtime request a rebind; slots
     * outside 0 to 12 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCorrectRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowLogin((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmQuesCnt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShowNickName((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmNickName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeVmSchoolName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeVmShowDiv((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmSchoolEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmShowSchool((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmPractiseCnt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmGradeName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeVmShowGrade((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeVmGradeEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true; any other id returns false and requests no
     * rebind. The twelve handlers below follow the same pattern with bits 0x2 through 0x1000.
     */
    private boolean onChangeVmCorrectRate(androidx.databinding.ObservableField<java.lang.String> VmCorrectRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowLogin(androidx.databinding.ObservableInt VmShowLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuesCnt(androidx.databinding.ObservableField<java.lang.String> VmQuesCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowNickName(androidx.databinding.ObservableInt VmShowNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickName(com.renvivo.base.callback.databind.StringObservableField VmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchoolName(com.renvivo.base.callback.databind.StringObservableField VmSchoolName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDiv(androidx.databinding.ObservableInt VmShowDiv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchoolEmpty(androidx.databinding.ObservableInt VmSchoolEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSchool(androidx.databinding.ObservableInt VmShowSchool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPractiseCnt(androidx.databinding.ObservableField<java.lang.String> VmPractiseCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGradeName(com.renvivo.base.callback.databind.StringObservableField VmGradeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowGrade(androidx.databinding.ObservableInt VmShowGrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGradeEmpty(androidx.databinding.ObservableInt VmGradeEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model's observables and writes them to the views, limited to whatever the
     * dirty bits taken at the start select.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when vm or an observable is null. Strings stay null, so setText clears the
        // text. Visibility ints stay 0, which setVisibility treats as VISIBLE.
        java.lang.String vmCorrectRateGet = null;
        int vmShowLoginGet = 0;
        java.lang.String vmQuesCntGet = null;
        int vmShowNickNameGet = 0;
        java.lang.String vmNickNameGet = null;
        java.lang.String vmSchoolNameGet = null;
        int vmShowDivGet = 0;
        int vmSchoolEmptyGet = 0;
        int vmShowSchoolGet = 0;
        java.lang.String vmPractiseCntGet = null;
        java.lang.String vmGradeNameGet = null;
        int vmShowGradeGet = 0;
        int vmGradeEmptyGet = 0;
        com.renvivo.app.ui.home.vm.ErrorBookViewModel vm = mVm;

        // 0xbfff covers bits 0 to 13 and bit 15; when none of them is set, no view model field is
        // read at all.
        if ((dirtyFlags & 0xbfffL) != 0) {

            // Each block runs for its own bit, for 0x2000 (vm replaced) or for 0x8000 (full bind).
            // Example: after only setVm, dirtyFlags is 0x2000, and 0x2000 & 0xa001 is non-zero, so
            // correctRate is read again.
            if ((dirtyFlags & 0xa001L) != 0) {
                // read vm.correctRate
                androidx.databinding.ObservableField<java.lang.String> vmCorrectRate = null;
                if (vm != null) {
                    vmCorrectRate = vm.getCorrectRate();
                }
                // Points slot 0's listener at the observable just fetched, or drops it when that
                // is null, so later changes to correctRate reach onFieldChange with local id 0.
                updateRegistration(0, vmCorrectRate);
                if (vmCorrectRate != null) {
                    vmCorrectRateGet = vmCorrectRate.get();
                }
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                // read vm.showLogin
                androidx.databinding.ObservableInt vmShowLogin = null;
                if (vm != null) {
                    vmShowLogin = vm.getShowLogin();
                }
                // Slot 1 is used the same way for showLogin, and each later block registers its
                // own observable on the next slot up to 12.
                updateRegistration(1, vmShowLogin);
                if (vmShowLogin != null) {
                    vmShowLoginGet = vmShowLogin.get();
                }
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                // read vm.quesCnt
                androidx.databinding.ObservableField<java.lang.String> vmQuesCnt = null;
                if (vm != null) {
                    vmQuesCnt = vm.getQuesCnt();
                }
                updateRegistration(2, vmQuesCnt);
                if (vmQuesCnt != null) {
                    vmQuesCntGet = vmQuesCnt.get();
                }
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                // read vm.showNickName
                androidx.databinding.ObservableInt vmShowNickName = null;
                if (vm != null) {
                    vmShowNickName = vm.getShowNickName();
                }
                updateRegistration(3, vmShowNickName);
                if (vmShowNickName != null) {
                    vmShowNickNameGet = vmShowNickName.get();
                }
            }
            if ((dirtyFlags & 0xa010L) != 0) {
                // read vm.nickName
                com.renvivo.base.callback.databind.StringObservableField vmNickName = null;
                if (vm != null) {
                    vmNickName = vm.getNickName();
                }
                updateRegistration(4, vmNickName);
                if (vmNickName != null) {
                    vmNickNameGet = vmNickName.get();
                }
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                // read vm.schoolName
                com.renvivo.base.callback.databind.StringObservableField vmSchoolName = null;
                if (vm != null) {
                    vmSchoolName = vm.getSchoolName();
                }
                updateRegistration(5, vmSchoolName);
                if (vmSchoolName != null) {
                    vmSchoolNameGet = vmSchoolName.get();
                }
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                // read vm.showDiv
                androidx.databinding.ObservableInt vmShowDiv = null;
                if (vm != null) {
                    vmShowDiv = vm.getShowDiv();
                }
                updateRegistration(6, vmShowDiv);
                if (vmShowDiv != null) {
                    vmShowDivGet = vmShowDiv.get();
                }
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                // read vm.schoolEmpty
                androidx.databinding.ObservableInt vmSchoolEmpty = null;
                if (vm != null) {
                    vmSchoolEmpty = vm.getSchoolEmpty();
                }
                updateRegistration(7, vmSchoolEmpty);
                if (vmSchoolEmpty != null) {
                    vmSchoolEmptyGet = vmSchoolEmpty.get();
                }
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                // read vm.showSchool
                androidx.databinding.ObservableInt vmShowSchool = null;
                if (vm != null) {
                    vmShowSchool = vm.getShowSchool();
                }
                updateRegistration(8, vmShowSchool);
                if (vmShowSchool != null) {
                    vmShowSchoolGet = vmShowSchool.get();
                }
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                // read vm.practiseCnt
                androidx.databinding.ObservableField<java.lang.String> vmPractiseCnt = null;
                if (vm != null) {
                    vmPractiseCnt = vm.getPractiseCnt();
                }
                updateRegistration(9, vmPractiseCnt);
                if (vmPractiseCnt != null) {
                    vmPractiseCntGet = vmPractiseCnt.get();
                }
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                // read vm.gradeName
                com.renvivo.base.callback.databind.StringObservableField vmGradeName = null;
                if (vm != null) {
                    vmGradeName = vm.getGradeName();
                }
                updateRegistration(10, vmGradeName);
                if (vmGradeName != null) {
                    vmGradeNameGet = vmGradeName.get();
                }
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                // read vm.showGrade
                androidx.databinding.ObservableInt vmShowGrade = null;
                if (vm != null) {
                    vmShowGrade = vm.getShowGrade();
                }
                updateRegistration(11, vmShowGrade);
                if (vmShowGrade != null) {
                    vmShowGradeGet = vmShowGrade.get();
                }
            }
            // The mask is 0xb000 because 0x1000 + 0x2000 + 0x8000 sums to that, unlike the 0xa0xx
            // pattern used by the lower bits.
            if ((dirtyFlags & 0xb000L) != 0) {
                // read vm.gradeEmpty
                androidx.databinding.ObservableInt vmGradeEmpty = null;
                if (vm != null) {
                    vmGradeEmpty = vm.getGradeEmpty();
                }
                updateRegistration(12, vmGradeEmpty);
                if (vmGradeEmpty != null) {
                    vmGradeEmptyGet = vmGradeEmpty.get();
                }
            }
        }
        // Only invalidateAll sets bit 0x8000, so these constant stroke widths are applied on the
        // first bind or after a full invalidate, never on a single field change.
        if ((dirtyFlags & 0x8000L) != 0) {
                com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.mboundView12, 3);
                com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.mboundView13, 3);
                com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.tvCorrectRate, 4.5f);
                com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.tvCount, 4.5f);
                com.renvivo.app.app.bind.CustomBindAdapter.setTextStrokeWidth(this.tvErrorCount, 4.5f);
        }
        // Each view is written under the same mask that read its value, so a view changes only
        // when that value was freshly read. The int comes straight from the view model and goes to
        // setVisibility with no mapping.
        if ((dirtyFlags & 0xa040L) != 0) {
            this.mboundView4.setVisibility(vmShowDivGet);
        }
        // tvCorrectRate gets correctRate, tvCount gets practiseCnt and tvErrorCount gets quesCnt;
        // which view each value goes to is set by these pairings and not by the field names.
        if ((dirtyFlags & 0xa001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorrectRate, vmCorrectRateGet);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmPractiseCntGet);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorCount, vmQuesCntGet);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, vmGradeNameGet);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            this.tvGrade.setVisibility(vmShowGradeGet);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            this.tvLogin.setVisibility(vmShowLoginGet);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, vmNickNameGet);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            this.tvNickName.setVisibility(vmShowNickNameGet);
        }
        // Grade and school each have their own visibility flags for the name view and for the "not
        // set" view. The two flags are applied independently, so the view model decides which of
        // the two views shows.
        if ((dirtyFlags & 0xb000L) != 0) {
            this.tvNotGrade.setVisibility(vmGradeEmptyGet);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            this.tvNotSchool.setVisibility(vmSchoolEmptyGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, vmSchoolNameGet);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            this.tvSchool.setVisibility(vmShowSchoolGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.correctRate
        flag 1 (0x2L): vm.showLogin
        flag 2 (0x4L): vm.quesCnt
        flag 3 (0x8L): vm.showNickName
        flag 4 (0x10L): vm.nickName
        flag 5 (0x20L): vm.schoolName
        flag 6 (0x40L): vm.showDiv
        flag 7 (0x80L): vm.schoolEmpty
        flag 8 (0x100L): vm.showSchool
        flag 9 (0x200L): vm.practiseCnt
        flag 10 (0x400L): vm.gradeName
        flag 11 (0x800L): vm.showGrade
        flag 12 (0x1000L): vm.gradeEmpty
        flag 13 (0x2000L): vm
        flag 15 (0x8000L): null
    flag mapping end*/
}
