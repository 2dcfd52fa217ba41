// Stand-in for the maker's toast / location-service helper: shows toasts, and gates location
// features on the device's location service, offering its settings page when it is off.
package com.common.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ToastUtils {

    private static final String DIALOG_TAG = "location_service_dialog";

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    /**
     * True when the location service is on. Otherwise shows (once) a dialog that leads to the
     * location settings, and answers false.
     */
    public static boolean checkLocationService(Activity activity, FragmentManager fragmentManager) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
            return true;
        }
        if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null && !fragmentManager.isStateSaved()) {
            new LocationServiceDialog().show(fragmentManager, DIALOG_TAG);
        }
        return false;
    }

    public static class LocationServiceDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle("定位服务未开启")
                    .setMessage("请打开手机的定位服务（GPS）后再使用该功能")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", (dialog, which) -> {
                        try {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    })
                    .create();
        }
    }
}
