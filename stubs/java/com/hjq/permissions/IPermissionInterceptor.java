// Stand-in for XXPermissions (com.hjq.permissions): hooks around a permission request. The default
// launch asks the system through a headless fragment; the default finish does nothing.
package com.hjq.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface IPermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        XXPermissions.RequestFragment.launch((FragmentActivity) activity, allPermissions, this, callback);
    }

    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}
