/*
 * Binds the phone-login screen's views and applies one fixed setting to its title. The public
 * constructor has mapBindings walk the root view into a ten-slot array: slot 0 is the root, slots
 * 2 to 9 are found through the id table, and slot 1, the title, is found by its binding tag. The
 * private constructor hands those slots to the base class. Its closing invalidateAll sets dirty
 * bit 0 and asks for a rebind. executeBindings later consumes that bit to give the title a stroke
 * width of 5.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.bind.CustomBindAdapter;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

    // 包含控件和布局集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件ID集合，用于通过ID获取控件
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the array mapBindings returns, and the private
        // constructor's casts read the same indices, so the two must change together.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.tvArea, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.ivDelPhone, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.cbAgree, 8);
        sViewsWithIds.put(R.id.tvAgree, 9);
    }

    // 根布局
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 0; zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The zero is the count of observed fields, matching onFieldChange, which reacts to none.
        // If the toolbar slot is empty, titleBar becomes null instead of throwing.
        super(bindingComponent, root, 0,
                (ShapeTextView) bindings[7],
                (AppCompatCheckBox) bindings[8],
                (EditText) bindings[5],
                (ImageView) bindings[6],
                (bindings[2] != null) ? IncludeToolbarBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that let mapBindings put the title in slot 1, as is done for the
        // root.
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
        // Reading and clearing under one lock means a concurrent invalidateAll either lands in
        // this pass or leaves bit 0 set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 全部失效时设置标题描边宽度
        if ((dirtyFlags & 0x1l) != 0) {
            CustomBindAdapter.setTextStrokeWidth(tvTitle, 5);
        }
    }
}
