// Stand-in for XXPermissions (com.hjq.permissions): checks the requested permissions, reports them
// granted at once when they are, and otherwise asks the system from a headless fragment of the
// hosting FragmentActivity, reporting granted and denied permissions to the callback. Without a
// FragmentActivity the missing permissions are reported denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor hooks = interceptor != null ? interceptor : new IPermissionInterceptor() {};
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        if (denied(context, all).isEmpty()) {
            if (activity != null) hooks.finishPermissionRequest(activity, all, true, callback);
            if (callback != null) callback.onGranted(all, true);
        } else if (activity instanceof FragmentActivity) {
            hooks.launchPermissionRequest(activity, all, callback);
        } else if (callback != null) {
            callback.onDenied(denied(context, all), false);
        }
    }

    /**
     * The permissions argument is ignored, so this always opens the app's details page in system
     * settings, whereas XXPermissions picks a settings page that suits the permissions it is
     * given.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every permission, MANAGE_EXTERNAL_STORAGE included, is checked here with checkSelfPermission
     * and later asked for in one runtime request, whereas XXPermissions checks and requests
     * special permissions such as that one through their own system settings page.
     */
    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks the system for the permissions and reports the outcome. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private List<String> permissions;
        private IPermissionInterceptor interceptor;
        private OnPermissionCallback callback;

        static void launch(FragmentActivity activity, List<String> permissions, IPermissionInterceptor interceptor,
                           OnPermissionCallback callback) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.interceptor = interceptor;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system after the request was lost: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || permissions == null) return;
            Activity activity = requireActivity();
            List<String> denied = denied(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) doNotAskAgain = true;
            }
            interceptor.finishPermissionRequest(activity, permissions, false, callback);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
