/*
 * Binds the test screen's layout to an OnClick handler so that each of 24 buttons forwards its
 * click to one handler method. The constructor looks up 26 views by slot, hands the named buttons
 * and the toolbar binding to the superclass, and creates one numbered callback per button.
 * invalidateAll then sets dirty bit 0x2, and the next executeBindings attaches all 24 listeners in
 * one pass. A click comes back through _internalCallbackOnClick with the callback's number, and
 * the switch there picks the handler method. The handler is read from mClick at click time, and
 * mDirtyFlags is only read or written inside synchronized(this).
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

/**
 * Implements the callback Listener so that every numbered OnClickListener created in the
 * constructor can call back into this object with its own id; that id is the only thing that tells
 * the buttons apart.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding implements com.renvivo.app.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no layout here is bound through the include table; the toolbar in slot 25
     * is bound by hand in the private constructor with IncludeToolbarBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view whose id is R.id.titleBar to slot 25, so mapBindings puts the toolbar view
        // at bindings[25]; this slot must stay below the 26 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three buttons in slots 22 to 24 have no public field on the superclass; they are kept
     * here only so executeBindings can give them callbacks 22 to 24, which call btnJump5, btnJump6
     * and btnJump7.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView22;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView24;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener field is final and is created once in the constructor with a fixed id from 1
     * to 24; the field's number and its id always match, and the id must match a case in
     * _internalCallbackOnClick or clicks on that button do nothing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Asks mapBindings for 26 slots (indices 0 to 25): slot 0 is the root LinearLayout, 1 to 24
     * are the buttons, and 25 is the toolbar from sViewsWithIds. Raising the number of views means
     * raising this count too.
     */
    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because no observable fields are watched (see onFieldChange). The
        // buttons are not passed in slot order, since bindings[12] comes first and bindings[1]
        // comes eleventh, so the argument order must follow the superclass constructor's
        // parameters and not the indices. If no view sits in slot 25, the toolbar binding becomes
        // null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , bindings[25] != null ? IncludeToolbarBinding.bind((android.view.View) bindings[25]) : null
            );
        // Clears the tag on every mapped view once lookup is done, so these views start with no
        // tag.
        this.btnBgWhite.setTag(null);
        this.btnBlueWhite.setTag(null);
        this.btnDialog1.setTag(null);
        this.btnDialog2.setTag(null);
        this.btnDialog3.setTag(null);
        this.btnDialog4.setTag(null);
        this.btnJump1.setTag(null);
        this.btnJump2.setTag(null);
        this.btnJump3.setTag(null);
        this.btnJump4.setTag(null);
        this.btnRn.setTag(null);
        this.btnShowErrorDialog.setTag(null);
        this.btnShowErrorToast.setTag(null);
        this.btnShowLoadingDialog.setTag(null);
        this.btnShowLoadingDialogNoText.setTag(null);
        this.btnShowSuccessDialog.setTag(null);
        this.btnShowSuccessToast.setTag(null);
        this.btnShowToast.setTag(null);
        this.btnShowWarnDialog.setTag(null);
        this.btnShowWarnToast.setTag(null);
        this.btnUnClick.setTag(null);
        // Slot 0 holds the layout root; it gets no listener and is kept only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatButton) bindings[24];
        this.mboundView24.setTag(null);
        // Records this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.renvivo.app.generated.callback.OnClickListener(this, 17);
        // Each OnClickListener holds this object and a number; on a click it calls
        // _internalCallbackOnClick with that number and the clicked view, so the number is the
        // route from button to handler method.
        mCallback15 = new com.renvivo.app.generated.callback.OnClickListener(this, 15);
        mCallback23 = new com.renvivo.app.generated.callback.OnClickListener(this, 23);
        mCallback13 = new com.renvivo.app.generated.callback.OnClickListener(this, 13);
        mCallback21 = new com.renvivo.app.generated.callback.OnClickListener(this, 21);
        mCallback11 = new com.renvivo.app.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.renvivo.app.generated.callback.OnClickListener(this, 19);
        mCallback8 = new com.renvivo.app.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.renvivo.app.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.renvivo.app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.renvivo.app.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.renvivo.app.generated.callback.OnClickListener(this, 20);
        mCallback16 = new com.renvivo.app.generated.callback.OnClickListener(this, 16);
        mCallback14 = new com.renvivo.app.generated.callback.OnClickListener(this, 14);
        mCallback12 = new com.renvivo.app.generated.callback.OnClickListener(this, 12);
        mCallback24 = new com.renvivo.app.generated.callback.OnClickListener(this, 24);
        mCallback10 = new com.renvivo.app.generated.callback.OnClickListener(this, 10);
        mCallback22 = new com.renvivo.app.generated.callback.OnClickListener(this, 22);
        mCallback9 = new com.renvivo.app.generated.callback.OnClickListener(this, 9);
        mCallback18 = new com.renvivo.app.generated.callback.OnClickListener(this, 18);
        mCallback7 = new com.renvivo.app.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.renvivo.app.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.renvivo.app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.renvivo.app.generated.callback.OnClickListener(this, 1);
        // Runs last, after every listener field is set, so the first executeBindings finds all 24
        // callbacks ready to attach.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in, so any pending 0x1 bit is dropped; this loses nothing,
     * because 0x2 is the only bit executeBindings acts on, and it re-attaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. mDirtyFlags starts as all ones, so this is
     * true even before invalidateAll, and it becomes false once executeBindings has taken and
     * cleared the flags.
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
     * Only variable id 1 is known here, and it sets the click handler; any other id returns false
     * so the caller can tell the variable does not belong to this layout. An object that is not a
     * TestActivity.OnClick throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.renvivo.app.ui.test.TestActivity.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, reports property 1 as changed and asks for a rebind. No
     * listener is re-attached for 0x1 alone, and none needs to be, because each click reads mClick
     * afresh: a new handler works from the next click, and null makes every button do nothing.
     */
    @Override
    public void setClick(@Nullable com.renvivo.app.ui.test.TestActivity.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Copies the flags and zeroes them inside the lock, so any setClick or invalidateAll that
     * arrives during this pass sets fresh bits for the next pass. Example: after setClick alone
     * the copy is 0x1, so nothing below runs; after invalidateAll it is 0x2, and all 24 listeners
     * are attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvivo.app.ui.test.TestActivity.OnClick mClick = this.mClick;
        // Listeners are attached only on a full invalidation. The pairs must stay in step with the
        // switch cases: btnRn gets callback 1 and so btnRn(), btnBgWhite gets 12 and so
        // btnBgWhite(), and the unnamed buttons in slots 22 to 24 get 22 to 24.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBgWhite.setOnClickListener(mCallback12);
            this.btnBlueWhite.setOnClickListener(mCallback13);
            this.btnDialog1.setOnClickListener(mCallback14);
            this.btnDialog2.setOnClickListener(mCallback15);
            this.btnDialog3.setOnClickListener(mCallback16);
            this.btnDialog4.setOnClickListener(mCallback17);
            this.btnJump1.setOnClickListener(mCallback18);
            this.btnJump2.setOnClickListener(mCallback19);
            this.btnJump3.setOnClickListener(mCallback20);
            this.btnJump4.setOnClickListener(mCallback21);
            this.btnRn.setOnClickListener(mCallback1);
            this.btnShowErrorDialog.setOnClickListener(mCallback9);
            this.btnShowErrorToast.setOnClickListener(mCallback4);
            this.btnShowLoadingDialog.setOnClickListener(mCallback7);
            this.btnShowLoadingDialogNoText.setOnClickListener(mCallback6);
            this.btnShowSuccessDialog.setOnClickListener(mCallback8);
            this.btnShowSuccessToast.setOnClickListener(mCallback3);
            this.btnShowToast.setOnClickListener(mCallback2);
            this.btnShowWarnDialog.setOnClickListener(mCallback10);
            this.btnShowWarnToast.setOnClickListener(mCallback5);
            this.btnUnClick.setOnClickListener(mCallback11);
            this.mboundView22.setOnClickListener(mCallback22);
            this.mboundView23.setOnClickListener(mCallback23);
            this.mboundView24.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Chooses the handler method by the callback id; ids 1 to 24 are handled and any other id
        // falls through and does nothing. The clicked view is passed in but never used. Every case
        // reads mClick into a local once, so a concurrent setClick(null) between the null check
        // and the call cannot cause a NullPointerException.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnRn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowToast();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowSuccessToast();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowErrorToast();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowWarnToast();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowLoadingDialogNoText();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowLoadingDialog();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowSuccessDialog();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowErrorDialog();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnShowWarnDialog();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnUnClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnBgWhite();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnBlueWhite();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnDialog1();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnDialog2();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnDialog3();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnDialog4();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump1();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump2();
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump3();
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump4();
                }
                break;
            }
            // Cases 22 to 24 serve the three buttons held only in this class (mboundView22 to
            // mboundView24) and call btnJump5 to btnJump7, which go on from the named btnJump1 to
            // btnJump4 buttons.
            case 22: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump5();
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump6();
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.btnJump7();
                }
                break;
            }
        }
    }

    /**
     * Always returns false, because the superclass was given 0 local fields, so no observable
     * field is registered and no field change can cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
