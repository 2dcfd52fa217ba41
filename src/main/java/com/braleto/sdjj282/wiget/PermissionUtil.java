/*
 * Static helpers for Android runtime permissions and location settings. Permission checks go
 * through isAccredit and isAllAccredit, and the array check fails on the first permission not
 * granted. The three request methods share one flow: below API 23, or when everything is already
 * granted, they call onConsent at once. Otherwise they show a cancelable explanation dialog, and
 * only its positive button starts a PermissionRequest, whose result drives onConsent or onReject.
 * The other helpers open the location or app-details settings screens, and decide whether location
 * is on by choosing, through a brand and API check, between the secure setting and the GPS
 * provider.
 */
package com.braleto.sdjj282.wiget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.common.core.utils.ToastUtils;
import lib.permission.core.PermissionRequest;

import com.braleto.sdjj282.MyOApplication;

public class PermissionUtil {



    /**
     * Request codes for the startActivityForResult helpers below; distinct values let
     * onActivityResult tell the returning screens apart.
     */
    public static final int PERMISSION_REQUEST_CODE=9001;
    public static final int REQUEST_GAP_CODE=9000;
    public static final int REQUEST_GAP_CODE_GPS=9006;
    public static final int REQUEST_GAP_CODE_GPS2=9007;
    public static final int REQUEST_GAP_CODE_GPS3=9008;






    /**
     * Uses plain startActivity, so no result comes back. The Activity overload uses
     * startActivityForResult, so the caller can recheck location when the user returns. Neither
     * overload catches a failure to start the activity.
     */
    public static void openGPSPage(Context mContext) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mContext.startActivity(intent);
    }
    public static void openGPSPage(Activity mActivity,int RequestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mActivity.startActivityForResult(intent, RequestCode);
    }



    /**
     * 去 应用详情列表
     *
     */
    public static void goFragmentIntentSetting(Fragment mFragment,int requestCode){
        // The package-scheme URI points the app-details screen at this app, where the user can
        // change permissions that were denied permanently.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mFragment.getContext().getPackageName(), null);
        intent.setData(uri);
        try {
            // Any failure to start the screen is printed and swallowed, so in that case no result
            // callback ever arrives.
            mFragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 去 应用详情列表
     *
     */
    public static void goFragmentIntentSetting(FragmentActivity mActivity,int requestCode){
        // Same flow as the Fragment variant, but the result is delivered to the activity.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去 应用详情列表
     *
     */
    public static void goActivityIntentSetting(FragmentActivity mActivity,int requestCode){
        // Same body as goFragmentIntentSetting(FragmentActivity, int).
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * onAward fires only when both the location service and the location permissions pass. Otherwise nothing is
     * called, so the listener gets no negative signal.
     */
    public static void jumpAwardLocationPermission(PermissionAwardListener mPermissionAwardListener){

            // Uses the application instance, so no Activity is needed. The location service is
            // checked first, then every permission in PERMISSIONS_LOCATION.
            if(isLocationEnabled(MyOApplication.getInstance())) {
                if (PermissionUtil.isAllAccredit(MyOApplication.getInstance(), PermissionUtil.PERMISSIONS_LOCATION)) {
                    mPermissionAwardListener.onAward();
                }
            }


    }


    /**
     * From KitKat on, LOCATION_MODE is read, where 0 means off, and a missing setting counts as
     * off. Earlier versions treat any non-empty allowed-providers list as enabled.
     */
    public static boolean isLocationEnabled(Context mContext) {
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
        }
            return locationMode != 0;
        } else {
            locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


    /**
     * 是否开启了 GPS
     */
    public static boolean isOpenGPS(Context mContext) {
        try {
            // For the brands matched by isDeepCustomizationSystem, the overall location mode is
            // used instead of the GPS provider alone.
            if( PermissionUtil.isDeepCustomizationSystem()){
                return     PermissionUtil.isLocationEnabled(mContext);
            }
            // 获得LocationManager引用
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // 获取GPS信息
            // Only the GPS provider counts here, so network-only location reports false.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, for example a missing location service, is reported as true, so callers
            // go on as though GPS were on.
            return true;
        }
    }


    /**
     * Public and non-final, so any code can replace this label; it fits the permissionDescribe
     * argument of the request methods.
     */
    public static String locationPermissionDescribe="定位权限";



    /**
     * The dialog is shown on the child fragment manager, so it is tied to this fragment. The
     * negative button has a null listener, so it only dismisses and calls neither callback.
     */
    public static void requestFragmentPermission(Fragment fragment, String permissionDescribe, String[] permissions, OnGrantedListener grantedLis){
        Context context=fragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.isAllAccredit(context, permissions)) {
                grantedLis.onConsent();
            } else {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("权限请求");
                builder.setWidth(0.8f);
                // Because the dialog is cancelable, back or an outside tap also dismisses it
                // without any callback.
                builder.configDialog(params -> params.cancelable=true);
                builder.setMaxHeight(0.5f);
                builder.setText("当前功能需要用到" + permissionDescribe + "，请打开该权限，否则无法正常使用。");
                builder.setNegative("取消", null);
                builder.setPositive("授权", v -> {
                    // The subscriber calls onConsent when the result is granted. On denial it
                    // calls onReject only when a rationale would be shown.
                    new PermissionRequest(fragment).requestEachCombined(permissions)
                            .subscribe(permissionResult -> {
                                if (permissionResult.granted) {
                                    grantedLis.onConsent();
                                } else {
                                    // onReject is called only when a rationale is asked for. Other denials
                                    // produce no callback at all.
                                    if (permissionResult.shouldShowRequestPermissionRationale) {
                                        grantedLis.onReject();
                                    }
                                }
                            });
                    return true;
                });
                builder.show(fragment.getChildFragmentManager());
            }
        }else{
            // Below API 23, permissions are granted at install time, so consent is reported
            // without showing anything.
            grantedLis.onConsent();
        }
    }




    /**
     * Same flow as the Fragment overload, but using the activity and its support fragment manager.
     * A denial without a rationale again produces no callback.
     */
    public static void requestFragmentPermission(FragmentActivity activity, String permissionDescribe, String[] permissions, OnGrantedListener grantedLis){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.isAllAccredit(activity, permissions)) {
                grantedLis.onConsent();
            } else {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("权限请求");
                builder.setWidth(0.8f);
                builder.configDialog(params -> params.cancelable=true);
                builder.setMaxHeight(0.5f);
                builder.setText("当前功能需要用到" + permissionDescribe + "，请打开该权限，否则无法正常使用。");
                builder.setNegative("取消", null);
                builder.setPositive("授权", v -> {
                            new PermissionRequest(activity).requestEachCombined(permissions)
                                    .subscribe(permissionResult -> {
                                        if (permissionResult.granted) {
                                            grantedLis.onConsent();
                                        } else {
                                            if (permissionResult.shouldShowRequestPermissionRationale) {
                                                grantedLis.onReject();
                                            }
                                        }
                                    });
                            return true;
                        });
                builder.show(activity.getSupportFragmentManager());
            }
        }else{
            grantedLis.onConsent();
        }
    }
    /**
     * Unlike the two methods above, every denial calls onReject, and the rationale case also shows a
     * toast first.
     */
    public static void requestPermission(FragmentActivity activity, String permissionDescribe, String[] permissions, OnGrantedListener grantedLis){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.isAllAccredit(activity, permissions)) {
                grantedLis.onConsent();
            } else {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("权限请求");
                builder.setWidth(0.8f);
                builder.configDialog(params -> params.cancelable=true);
                builder.setMaxHeight(0.5f);
                builder.setText("当前功能需要用到" + permissionDescribe + "，请打开该权限，否则无法正常使用。");
                builder.setNegative("取消", null);
                builder.setPositive("授权", v -> {
                            new PermissionRequest(activity).requestEachCombined(permissions)
                                    .subscribe(permissionResult -> {
                                        if (permissionResult.granted) {
                                            grantedLis.onConsent();
                                        } else {
                                            if (permissionResult.shouldShowRequestPermissionRationale) {
                                                // The toast appears only in the rationale case. The
                                                // permanent-denial branch below calls onReject
                                                // silently.
                                                ToastUtils.show(activity, "授权失败", 0);
                                                grantedLis.onReject();
                                            }else{
                                                grantedLis.onReject();
                                            }
                                        }
                                    });
                            return true;
                        });
                builder.show(activity.getSupportFragmentManager());
            }
        }else{
            // Pre-M devices report consent immediately, as in the other two request methods.
            grantedLis.onConsent();
        }
    }



    /**
     * 申请定位权限
     *
     */
    public static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };



    public static boolean isAccredit(Context context,String permission){
        // Checks against the application context, so the result does not depend on which Activity
        // or Fragment context is passed.
        int permissionCheck= ContextCompat.checkSelfPermission(context.getApplicationContext(),permission);
        return PackageManager.PERMISSION_GRANTED==permissionCheck;
    }



    /**
     * 是否 全部授权
     * @param permission
     */
    public static boolean isAllAccredit(Context context,String[] permission){
        // Stops at the first permission not granted. An empty array returns true, so the request
        // methods call onConsent straight away.
        for(String p:permission){
            if(!isAccredit(context,p))  return false;
        }

        return true;
    }


    /**
     * 是否深度定制的系统
     */
    public static boolean isDeepCustomizationSystem(){

        // BRAND is compared case-insensitively against two brand names, and only on API levels
        // below 26.
        String BRAND = Build.BRAND;

        if(android.os.Build.VERSION.SDK_INT < 26 && ( BRAND.equalsIgnoreCase("oppo") ||  BRAND.equalsIgnoreCase("vivo"))) {
            return true;
        }else{
            return false;
        }

    }




    /**
     * Has a single method, so a lambda can implement it.
     */
    public interface PermissionAwardListener {
        void onAward();
    }



    /**
     * onConsent means every requested permission is held. onReject fires according to the rules of
     * whichever request method was used.
     */
    public interface OnGrantedListener {
        void onConsent();
        void onReject();
    }
    /**
     * No-op adapter: subclass it and override only the callback you need.
     */
    public static class OnGrantedListenerRealize implements OnGrantedListener {
        public void onConsent(){}
        public void onReject(){}
    }
}
