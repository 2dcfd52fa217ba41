// Stand-in for the maker's share helper: shares a plain-text recommendation of the app through
// the system share sheet, with the download link from the app's cached server config when given.
package com.common.core.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.braleto.sdjj282.net.CacheUtils;

public class ShareUtils {

    public static void shareDefault(Activity activity) {
        share(activity, "推荐一款好用的应用：" + appName(activity));
    }

    public static void shareDownloadUrl(Activity activity) {
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        share(activity, "推荐一款好用的应用：" + appName(activity) + "，下载地址：" + url);
    }

    private static String appName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "没有可以分享的应用", Toast.LENGTH_SHORT);
        }
    }
}
