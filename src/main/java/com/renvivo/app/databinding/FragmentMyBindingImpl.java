/*
 * Binds a profile screen's views to a MyViewModel: fourteen observables set the visibility of
 * several views and the text of three labels. Each observable has a local field id and a dirty bit
 * equal to 1 << id; bit 14 marks a new model and bit 15 a full invalidation. Change callbacks
 * reach onFieldChange, which sets the matching bit under a lock on this object, while setVm and
 * invalidateAll set the model-wide bits. executeBindings later takes and clears the bits, re-reads
 * only the observables whose own bit or a model-wide bit is set, re-registers listeners on them,
 * and then pushes the values to the views.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Null, so mapBindings fills no slots from included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 38-entry array that mapBindings fills; these ids
        // take slots 15 to 37, while slots 0 to 14 hold the views the layout marks for binding,
        // with the root at 0. A slot number here must match the index the private constructor
        // casts, or construction fails with a ClassCastException or hands the wrong view to a
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 15);
        sViewsWithIds.put(R.id.layoutInfo, 16);
        sViewsWithIds.put(R.id.viewDivider, 17);
        sViewsWithIds.put(R.id.ivShare, 18);
        sViewsWithIds.put(R.id.vipLayout, 19);
        sViewsWithIds.put(R.id.ivVip, 20);
        sViewsWithIds.put(R.id.tvVipTitle, 21);
        sViewsWithIds.put(R.id.tvVipContent, 22);
        sViewsWithIds.put(R.id.equityLayout, 23);
        sViewsWithIds.put(R.id.tvEquity1, 24);
        sViewsWithIds.put(R.id.tvEquity2, 25);
        sViewsWithIds.put(R.id.tvEquity3, 26);
        sViewsWithIds.put(R.id.tvEquity4, 27);
        sViewsWithIds.put(R.id.space, 28);
        sViewsWithIds.put(R.id.tvOrder, 29);
        sViewsWithIds.put(R.id.menuLayout, 30);
        sViewsWithIds.put(R.id.tvLike, 31);
        sViewsWithIds.put(R.id.tvService, 32);
        sViewsWithIds.put(R.id.tvHelp, 33);
        sViewsWithIds.put(R.id.tvInvite, 34);
        sViewsWithIds.put(R.id.tvFeedBack, 35);
        sViewsWithIds.put(R.id.tvQuestion, 36);
        sViewsWithIds.put(R.id.tvSet, 37);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The root scroll view (slot 0) and the linear layout in slot 4 have no superclass field, so
     * only this class holds them; mboundView4's visibility follows showDiv in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Walks the inflated hierarchy once through mapBindings into an array of 38 views, indices 0
     * to 37, and hands it to the private constructor, which does the wiring.
     */
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the local field count, one listener slot per observable id 0 to 13 used by
        // updateRegistration and onFieldChange; the casts that follow must stay in the order of
        // the superclass constructor's parameters.
        super(bindingComponent, root, 14
            , (com.allen.library.shape.ShapeTextView) bindings[23]
            , (com.allen.library.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.lihang.ShadowLayout) bindings[30]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Space) bindings[28]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[24]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[25]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[26]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[27]
            , (com.allen.library.SuperTextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[33]
            , (com.allen.library.SuperTextView) bindings[34]
            , (com.allen.library.SuperTextView) bindings[31]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            , (com.allen.library.SuperTextView) bindings[29]
            , (com.allen.library.SuperTextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[32]
            , (com.allen.library.SuperTextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        // Clearing the tags on the bound views removes the markers that mapBindings matched to
        // place them in their slots.
        this.ivVipArrow.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.orderLayout.setTag(null);
        this.progressBar.setTag(null);
        this.stvCircle1.setTag(null);
        this.stvCircle2.setTag(null);
        this.tvCLoudSpace.setTag(null);
        this.tvGrade.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNickName.setTag(null);
        this.tvNotGrade.setTag(null);
        this.tvNotSchool.setTag(null);
        this.tvOpen.setTag(null);
        this.tvSchool.setTag(null);
        // Attaches this binding to the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Runs last so every field is assigned before the first pass; it replaces the all-ones
        // starting value of mDirtyFlags with bit 15, which every mask in executeBindings includes,
        // so the first pass reads and applies all fourteen observables.
        invalidateAll();
    }

    /**
     * Sets rather than ORs the flags: pending single bits are dropped, but nothing is lost because
     * bit 15 (0x8000) is part of every mask in executeBindings, so the coming pass refreshes
     * everything. requestRebind schedules that pass instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is between a change or setVm and the next
     * executeBindings, which clears the flags at its start.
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
     * Accepts only variable id 3 and routes it to setVm; the cast throws ClassCastException for an
     * object that is not a MyViewModel, while null passes through. Any other id returns false to
     * tell the caller this binding did not take the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.renvivo.app.ui.my.vm.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 14 (0x4000); since that bit is in every mask, the next pass
     * re-reads every observable from the new model and moves each listener onto it. Passing null
     * makes each registration drop its observable, each visibility fall back to 0 (View.VISIBLE)
     * and each bound text be set to null. notifyPropertyChanged(3) lets listeners on this binding
     * see the change before the rebind is requested.
     */
    @Override
    public void setVm(@Nullable com.renvivo.app.ui.my.vm.MyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches a change callback by the local field id given to updateRegistration; ids 0 to 13
     * follow the bit order of the flag mapping, and the cast must match the type registered under
     * that id. A true result tells the base class to schedule a rebind; an unknown id returns
     * false and no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowProgressBar((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmShowLogin((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmShowOpenBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmShowUnpaidOrderView((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmShowNickName((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmNickName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeVmSchoolName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeVmShowDiv((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmSchoolEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmShowSchool((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmGradeName((com.renvivo.base.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeVmShowGrade((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeVmGradeEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeVmShowAutoRenewalBtn((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only field id 0, the id ObservableInt reports when
     * its value is set, marks the bit for its observable, here 0x1 for showProgressBar; any other
     * id returns false. The bit is ORed in under the lock so changes arriving before the next pass
     * accumulate.
     */
    private boolean onChangeVmShowProgressBar(androidx.databinding.ObservableInt VmShowProgressBar, int fieldId) {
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
    private boolean onChangeVmShowOpenBtn(androidx.databinding.ObservableInt VmShowOpenBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowUnpaidOrderView(androidx.databinding.ObservableInt VmShowUnpaidOrderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowNickName(androidx.databinding.ObservableInt VmShowNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * nickName sets bit 0x20, which drives only the text of tvNickName; its visibility comes from
     * showNickName under bit 0x10, so either can change without touching the other.
     */
    private boolean onChangeVmNickName(com.renvivo.base.callback.databind.StringObservableField VmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchoolName(com.renvivo.base.callback.databind.StringObservableField VmSchoolName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDiv(androidx.databinding.ObservableInt VmShowDiv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchoolEmpty(androidx.databinding.ObservableInt VmSchoolEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSchool(androidx.databinding.ObservableInt VmShowSchool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * gradeName's bit 0x400 drives tvGrade's text, while showGrade's bit 0x800 drives its
     * visibility.
     */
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
     * showAutoRenewalBtn's bit 0x2000 drives only ivVipArrow's visibility.
     */
    private boolean onChangeVmShowAutoRenewalBtn(androidx.databinding.ObservableInt VmShowAutoRenewalBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads each dirty observable into a local, then, after the
     * batch, writes those locals to the views, so every view write uses values taken in this one
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; a change that arrives while this pass runs
        // sets a fresh bit and schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowProgressBarGetValue = 0;
        androidx.databinding.ObservableInt vmShowProgressBar = null;
        int vmShowLoginGetValue = 0;
        androidx.databinding.ObservableInt vmShowLogin = null;
        int vmShowOpenBtnGetValue = 0;
        androidx.databinding.ObservableInt vmShowOpenBtn = null;
        int vmShowUnpaidOrderViewGetValue = 0;
        androidx.databinding.ObservableInt vmShowUnpaidOrderView = null;
        int vmShowNickNameGetValue = 0;
        androidx.databinding.ObservableInt vmShowNickName = null;
        java.lang.String vmNickNameGet = null;
        com.renvivo.base.callback.databind.StringObservableField vmNickName = null;
        java.lang.String vmSchoolNameGet = null;
        com.renvivo.base.callback.databind.StringObservableField vmSchoolName = null;
        int vmShowDivGetValue = 0;
        androidx.databinding.ObservableInt vmShowDiv = null;
        int vmSchoolEmptyGetValue = 0;
        androidx.databinding.ObservableInt vmSchoolEmpty = null;
        int vmShowSchoolGetValue = 0;
        androidx.databinding.ObservableInt vmShowSchool = null;
        java.lang.String vmGradeNameGet = null;
        com.renvivo.base.callback.databind.StringObservableField vmGradeName = null;
        int vmShowGradeGetValue = 0;
        androidx.databinding.ObservableInt vmShowGrade = null;
        int vmGradeEmptyGetValue = 0;
        androidx.databinding.ObservableInt vmGradeEmpty = null;
        int vmShowAutoRenewalBtnGetValue = 0;
        androidx.databinding.ObservableInt vmShowAutoRenewalBtn = null;
        // Reads mVm once so the whole pass works against one model even if setVm replaces it
        // meanwhile.
        com.renvivo.app.ui.my.vm.MyViewModel vm = mVm;

        // Each block tests its own bit plus bits 14 and 15 (0xc000). Example: showLogin fires, so
        // onChangeVmShowLogin sets 0x2; here 0x2 & 0xc001 is 0 and this block is skipped, while
        // 0x2 & 0xc002 is nonzero and only the showLogin block runs.
        if ((dirtyFlags & 0xc001L) != 0) {

                if (vm != null) {
                    // read vm.showProgressBar
                    vmShowProgressBar = vm.getShowProgressBar();
                }
                // Registration comes before the read and runs even when vm is null: it swaps the
                // listener for slot 0 to the current observable, and with null it drops the old
                // one so a discarded model no longer triggers rebinds.
                updateRegistration(0, vmShowProgressBar);


                // A missing observable leaves the value at 0, which setVisibility treats as
                // View.VISIBLE.
                if (vmShowProgressBar != null) {
                    // read vm.showProgressBar.get()
                    vmShowProgressBarGetValue = vmShowProgressBar.get();
                }
        }
        if ((dirtyFlags & 0xc002L) != 0) {

                if (vm != null) {
                    // read vm.showLogin
                    vmShowLogin = vm.getShowLogin();
                }
                updateRegistration(1, vmShowLogin);


                if (vmShowLogin != null) {
                    // read vm.showLogin.get()
                    vmShowLoginGetValue = vmShowLogin.get();
                }
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                if (vm != null) {
                    // read vm.showOpenBtn
                    vmShowOpenBtn = vm.getShowOpenBtn();
                }
                updateRegistration(2, vmShowOpenBtn);


                if (vmShowOpenBtn != null) {
                    // read vm.showOpenBtn.get()
                    vmShowOpenBtnGetValue = vmShowOpenBtn.get();
                }
        }
        if ((dirtyFlags & 0xc008L) != 0) {

                if (vm != null) {
                    // read vm.showUnpaidOrderView
                    vmShowUnpaidOrderView = vm.getShowUnpaidOrderView();
                }
                updateRegistration(3, vmShowUnpaidOrderView);


                if (vmShowUnpaidOrderView != null) {
                    // read vm.showUnpaidOrderView.get()
                    vmShowUnpaidOrderViewGetValue = vmShowUnpaidOrderView.get();
                }
        }
        if ((dirtyFlags & 0xc010L) != 0) {

                if (vm != null) {
                    // read vm.showNickName
                    vmShowNickName = vm.getShowNickName();
                }
                updateRegistration(4, vmShowNickName);


                if (vmShowNickName != null) {
                    // read vm.showNickName.get()
                    vmShowNickNameGetValue = vmShowNickName.get();
                }
        }
        // String blocks follow the same shape; with no model or no field the text stays null and
        // is passed to the adapter as null.
        if ((dirtyFlags & 0xc020L) != 0) {

                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
                updateRegistration(5, vmNickName);


                if (vmNickName != null) {
                    // read vm.nickName.get()
                    vmNickNameGet = vmNickName.get();
                }
        }
        if ((dirtyFlags & 0xc040L) != 0) {

                if (vm != null) {
                    // read vm.schoolName
                    vmSchoolName = vm.getSchoolName();
                }
                updateRegistration(6, vmSchoolName);


                if (vmSchoolName != null) {
                    // read vm.schoolName.get()
                    vmSchoolNameGet = vmSchoolName.get();
                }
        }
        if ((dirtyFlags & 0xc080L) != 0) {

                if (vm != null) {
                    // read vm.showDiv
                    vmShowDiv = vm.getShowDiv();
                }
                updateRegistration(7, vmShowDiv);


                if (vmShowDiv != null) {
                    // read vm.showDiv.get()
                    vmShowDivGetValue = vmShowDiv.get();
                }
        }
        if ((dirtyFlags & 0xc100L) != 0) {

                if (vm != null) {
                    // read vm.schoolEmpty
                    vmSchoolEmpty = vm.getSchoolEmpty();
                }
                updateRegistration(8, vmSchoolEmpty);


                if (vmSchoolEmpty != null) {
                    // read vm.schoolEmpty.get()
                    vmSchoolEmptyGetValue = vmSchoolEmpty.get();
                }
        }
        if ((dirtyFlags & 0xc200L) != 0) {

                if (vm != null) {
                    // read vm.showSchool
                    vmShowSchool = vm.getShowSchool();
                }
                updateRegistration(9, vmShowSchool);


                if (vmShowSchool != null) {
                    // read vm.showSchool.get()
                    vmShowSchoolGetValue = vmShowSchool.get();
                }
        }
        if ((dirtyFlags & 0xc400L) != 0) {

                if (vm != null) {
                    // read vm.gradeName
                    vmGradeName = vm.getGradeName();
                }
                updateRegistration(10, vmGradeName);


                if (vmGradeName != null) {
                    // read vm.gradeName.get()
                    vmGradeNameGet = vmGradeName.get();
                }
        }
        if ((dirtyFlags & 0xc800L) != 0) {

                if (vm != null) {
                    // read vm.showGrade
                    vmShowGrade = vm.getShowGrade();
                }
                updateRegistration(11, vmShowGrade);


                if (vmShowGrade != null) {
                    // read vm.showGrade.get()
                    vmShowGradeGetValue = vmShowGrade.get();
                }
        }
        // 0xd000 is bit 12 (gradeEmpty) plus bits 14 and 15.
        if ((dirtyFlags & 0xd000L) != 0) {

                if (vm != null) {
                    // read vm.gradeEmpty
                    vmGradeEmpty = vm.getGradeEmpty();
                }
                updateRegistration(12, vmGradeEmpty);


                if (vmGradeEmpty != null) {
                    // read vm.gradeEmpty.get()
                    vmGradeEmptyGetValue = vmGradeEmpty.get();
                }
        }
        // 0xe000 is bit 13 (showAutoRenewalBtn) plus bits 14 and 15.
        if ((dirtyFlags & 0xe000L) != 0) {

                if (vm != null) {
                    // read vm.showAutoRenewalBtn
                    vmShowAutoRenewalBtn = vm.getShowAutoRenewalBtn();
                }
                updateRegistration(13, vmShowAutoRenewalBtn);


                if (vmShowAutoRenewalBtn != null) {
                    // read vm.showAutoRenewalBtn.get()
                    vmShowAutoRenewalBtnGetValue = vmShowAutoRenewalBtn.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe000L) != 0) {
            // Write phase: each view update reuses the mask of the block that read its value, so a
            // view is touched only when its source was re-read. The ints go straight to
            // setVisibility, so the model must hold View.VISIBLE, INVISIBLE or GONE.
            this.ivVipArrow.setVisibility(vmShowAutoRenewalBtnGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.mboundView4.setVisibility(vmShowDivGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.orderLayout.setVisibility(vmShowUnpaidOrderViewGetValue);
        }
        // One observable drives two views: the progress bar and tvCLoudSpace always share
        // visibility.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.progressBar.setVisibility(vmShowProgressBarGetValue);
            this.tvCLoudSpace.setVisibility(vmShowProgressBarGetValue);
        }
        // stvCircle1, stvCircle2 and tvLogin all follow showLogin together.
        if ((dirtyFlags & 0xc002L) != 0) {
            this.stvCircle1.setVisibility(vmShowLoginGetValue);
            this.stvCircle2.setVisibility(vmShowLoginGetValue);
            this.tvLogin.setVisibility(vmShowLoginGetValue);
        }
        // The adapter skips the call when the new text equals the current one, avoiding a needless
        // relayout.
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, vmGradeNameGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.tvGrade.setVisibility(vmShowGradeGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, vmNickNameGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.tvNickName.setVisibility(vmShowNickNameGetValue);
        }
        // tvNotGrade's visibility is taken from gradeEmpty alone and tvGrade's from showGrade, so
        // this code does not keep the two opposite; the model decides both.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.tvNotGrade.setVisibility(vmGradeEmptyGetValue);
        }
        // Likewise tvNotSchool follows schoolEmpty, independent of tvSchool's showSchool bit.
        if ((dirtyFlags & 0xc100L) != 0) {
            this.tvNotSchool.setVisibility(vmSchoolEmptyGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.tvOpen.setVisibility(vmShowOpenBtnGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, vmSchoolNameGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.tvSchool.setVisibility(vmShowSchoolGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showProgressBar
        flag 1 (0x2L): vm.showLogin
        flag 2 (0x4L): vm.showOpenBtn
        flag 3 (0x8L): vm.showUnpaidOrderView
        flag 4 (0x10L): vm.showNickName
        flag 5 (0x20L): vm.nickName
        flag 6 (0x40L): vm.schoolName
        flag 7 (0x80L): vm.showDiv
        flag 8 (0x100L): vm.schoolEmpty
        flag 9 (0x200L): vm.showSchool
        flag 10 (0x400L): vm.gradeName
        flag 11 (0x800L): vm.showGrade
        flag 12 (0x1000L): vm.gradeEmpty
        flag 13 (0x2000L): vm.showAutoRenewalBtn
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): null
    flag mapping end*/
}
