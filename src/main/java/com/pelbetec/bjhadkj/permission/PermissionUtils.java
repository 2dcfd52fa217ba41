package com.pelbetec.bjhadkj.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.braleto.sdjj282.net.NetApplication;
import com.braleto.sdjj282.wiget.PermissionUtil;
import com.pelbetec.bjhadkj.dialog.ConfirmDialog2;

import lib.permission.core.PermissionRequest;

/**
 * Runtime permissions for the fragments. A permission denied for good is offered through the app's
 * settings page, which returns to the fragment's onActivityResult with REQUEST_CODE_SETTINGS.
 */
public class PermissionUtils {

    public static final int REQUEST_CODE_SETTINGS = PermissionUtil.PERMISSION_REQUEST_CODE;

    public static final String[] LOCATION_PERMISSIONS = PermissionUtil.PERMISSIONS_LOCATION;

    public static final String LOCATION_PERMISSION_TIP = "定位权限已被拒绝，无法显示您的位置。请在设置中开启定位权限";

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * Does nothing by default; override the answer that matters.
     */
    public static class SimpleCallback implements Callback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtil.isAllAccredit(context, permissions);
    }

    /**
     * Runs action at once when the location permissions are held, else not at all.
     */
    public static void runIfLocationGranted(Runnable action) {
        if (hasPermissions(NetApplication.getInstance(), LOCATION_PERMISSIONS)) {
            action.run();
        }
    }

    /**
     * Asks the system for the permissions that are missing. When one is denied for good, tip is
     * shown with a way to the settings page before onDenied.
     */
    public static void request(Fragment fragment, String tip, String[] permissions, Callback callback) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            callback.onGranted();
            return;
        }
        new PermissionRequest(fragment).requestEachCombined(permissions).subscribe(permission -> {
            if (permission.granted) {
                callback.onGranted();
                return;
            }
            if (permission.deniedForever && fragment.isAdded()) {
                new ConfirmDialog2.Builder(fragment.requireContext(), "权限提示", tip, "去设置")
                        .setCancelText("取消")
                        .setOnConfirmListener(() -> PermissionUtil.goFragmentIntentSetting(fragment, REQUEST_CODE_SETTINGS))
                        .show(false);
            }
            callback.onDenied();
        });
    }
}
