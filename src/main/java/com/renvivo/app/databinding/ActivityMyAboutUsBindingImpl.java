/*
 * Implements the about-us binding as a plain view lookup. mapBindings walks the root once into a
 * twelve-slot array, with slot 0 the root LinearLayout and slots 1 to 11 matched by id. The
 * private constructor casts those slots into the base-class fields. No view is given a value here,
 * so executeBindings only clears the dirty flag, and invalidateAll and hasPendingBindings just set
 * and report it.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.renvivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityMyAboutUsBindingImpl extends ActivityMyAboutUsBinding {

    // 包含控件和布局集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件ID集合，用于通过ID获取控件
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view here, the toolbar included, is found by id, so unlike the login screens no
        // slot is filled from a binding tag.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
        sViewsWithIds.put(R.id.tvVersionName, 4);
        sViewsWithIds.put(R.id.tvUpdate, 5);
        sViewsWithIds.put(R.id.tvLike, 6);
        sViewsWithIds.put(R.id.tvUserAgreement, 7);
        sViewsWithIds.put(R.id.tvPrivacyPolicySummary, 8);
        sViewsWithIds.put(R.id.tvUserPeivacy, 9);
        sViewsWithIds.put(R.id.tvUserBabyPeivacy, 10);
        sViewsWithIds.put(R.id.tvServiceHotline, 11);
    }

    // 根布局
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityMyAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMyAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots appear out of sequence; for
        // example, slot 11 (tvServiceHotline) is passed sixth.
        super(bindingComponent, root, 0,
                (RoundedImageView) bindings[2],
                (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[3],
                (SuperTextView) bindings[6],
                (SuperTextView) bindings[8],
                (SuperTextView) bindings[11],
                (TextView) bindings[5],
                (SuperTextView) bindings[7],
                (SuperTextView) bindings[10],
                (SuperTextView) bindings[9],
                (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does, which keeps hasPendingBindings false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
