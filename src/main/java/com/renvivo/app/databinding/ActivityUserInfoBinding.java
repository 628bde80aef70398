/*
 * Holds the views of the user-info layout, namely an avatar image, five ShapeLinearLayout rows and
 * the toolbar binding, together with the UserInfoViewModel variable kept in mVm. A subclass
 * receives these views through the constructor and implements setVm. The static inflate and bind
 * methods all resolve to R.layout.activity_user_info, using either the default binding component
 * or one the caller supplies.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeLinearLayout;
import com.renvivo.app.R;
import com.renvivo.app.ui.my.vm.UserInfoViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ShapeLinearLayout sllAvatar;
    @NonNull
    public final ShapeLinearLayout sllBindPhone;
    @NonNull
    public final ShapeLinearLayout sllGrade;
    @NonNull
    public final ShapeLinearLayout sllNickname;
    @NonNull
    public final ShapeLinearLayout sllSchool;
    @NonNull
    public final IncludeToolbarBinding titleBar;
    @Bindable
    protected UserInfoViewModel mVm;

    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivAvatar, ShapeLinearLayout sllAvatar, ShapeLinearLayout sllBindPhone,
         ShapeLinearLayout sllGrade, ShapeLinearLayout sllNickname, ShapeLinearLayout sllSchool,
         IncludeToolbarBinding titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.sllAvatar = sllAvatar;
        this.sllBindPhone = sllBindPhone;
        this.sllGrade = sllGrade;
        this.sllNickname = sllNickname;
        this.sllSchool = sllSchool;
        this.titleBar = titleBar;
    }

    /**
     * The subclass decides how setting the view model stores mVm and triggers a rebind; null is
     * accepted.
     */
    public abstract void setVm(@Nullable UserInfoViewModel vm);

    @Nullable
    public UserInfoViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot is passed through unchanged, so with a
        // null parent the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_user_info; the cast assumes that
        // layout, so the view must come from it.
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
