/*
 * Implements the SMS verification binding: it locates the layout's views once and sets the title's
 * stroke width on each full rebind. mapBindings fills a six-slot array, with slot 0 the root
 * ConstraintLayout, slots 2 to 5 found by id and slot 1, the title, found by its binding tag. The
 * private constructor casts each slot into the base-class fields. The only state is one dirty bit:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings consumes it.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.bind.CustomBindAdapter;
import com.renvivo.app.app.weight.text.VerifyCodeView;

public class ActivityLoginSmsVerificationBindingImpl extends ActivityLoginSmsVerificationBinding {

    // 包含控件和布局集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件ID集合，用于通过ID获取控件
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor; for example,
        // etCode at 4 becomes the VerifyCodeView argument.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.etCode, 4);
        sViewsWithIds.put(R.id.tvCountdown, 5);
    }

    // 根布局
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLoginSmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginSmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        super(bindingComponent, root, 0,
                (VerifyCodeView) bindings[4],
                (bindings[2] != null) ? IncludeToolbarBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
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
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps an invalidateAll arriving mid-pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 全部失效时设置标题描边宽度
        if ((dirtyFlags & 0x1l) != 0) {
            // Runs only when bit 0 was set, which happens at construction and on each
            // invalidateAll; the width 5 is fixed and not read from any variable.
            CustomBindAdapter.setTextStrokeWidth(tvTitle, 5);
        }
    }
}
