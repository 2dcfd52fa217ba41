/*
 * Runs the welcome screen: after privacy consent it starts the map SDK, login and the splash
 * advert, then opens MOneMainActivity282. initAll arms a 7-second fallback (message 2) and starts
 * setup. initAds moves crash reporting and UrlChecker setup to a worker thread, which posts
 * showSplashAd back to the UI thread. The ad listener then cancels the fallback, retries, or
 * schedules the 1-second jump (message 1), and the handler finishes this activity when either
 * message fires.
 */
package com.braleto.sdjj282.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import sdk.ad.core.AppState;
import sdk.ad.core.config.UrlChecker;
import sdk.ad.core.support.AdListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import sdk.privacy.core.dialog.PrivacyPolicyDialog;

import com.bumptech.glide.Priority;
import com.google.android.material.snackbar.Snackbar;
import com.tencent.bugly.crashreport.CrashReport;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.databinding.ActivityWelcomeBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;
import com.braleto.sdjj282.net.event.AutoLoginEvent;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class M282Activity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {

    /**
     * Container that the splash ad is shown in, and also the anchor for the login-failure
     * snackbar.
     */
    private RelativeLayout relBanner;
    /**
     * Counts splash ad failures and is never reset, so the retry limit covers every attempt in
     * this activity.
     */
    private int failCount;
    private PrivacyPolicyDialog privacyPolicyDialog;
    /**
     * Guards initAds against overlapping starts; it is true from the request until the worker
     * thread has posted the ad step.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Without a stored user name only the configs are loaded; otherwise the stored name and
     * password are used to log in.
     */
    private void autoLogin() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            //用户名为空
            LoginInterface.loadConfigs();
        } else {
            //自动登录
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    /**
     * Runs on the worker thread started by initAds; the splash ad has to be shown on the UI
     * thread, hence runOnUiThread.
     */
    private void initBackgroundServices() {
        // 1. 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 2. 初始化URL检查器
        UrlChecker.init(this);

        // 回到主线程显示开屏广告
        runOnUiThread(() -> showSplashAd());
        // Cleared once the UI task is posted, not when it runs, so a later initAds call is
        // accepted from that point.
        isLoading.set(false);
    }

    private void initAds() {
        //如果正在初始化，则忽略本次请求
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);
        new Thread(() -> {
            initBackgroundServices();
        }).start();
    }

    private void initAll() {
        // Fallback: if no ad loads within 7000 ms, message 2 opens the main screen; onAdLoaded
        // removes it.
        handler.sendEmptyMessageDelayed(2, 7000);
        MyOApplication.getInstance().initMapSdk();
        autoLogin();
        initAds();
    }

    /**
     * requestWindowFeature has to come before any content is set, so both window calls precede
     * super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        // Registered here and unregistered in onDestroy; loginEvent then receives login results on
        // the main thread.
        EventBus.getDefault().register(this);
        // 加载圆角应用图标
        int drawable = PublicUtil.getIconDrawable(this);
        // The icon loads with high priority, disk caching of both source and result, and corners
        // rounded by 12 pixels.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(12));
        Glide.with(this).load(drawable).apply(options).into(viewBinding.icons);
        relBanner = findViewById(R.id.relBann);
        // Setup runs only after consent: on first launch onConsent calls initAll, and later
        // launches call it directly.
        if (!(boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }


    private void showSplashAd() {
        // With splash ads disabled, the main screen opens after jumpDelay's 1-second delay.
        if (UrlChecker.isSplashAdEnabled()) {
            adControl.showSplashAd(M282Activity.this, relBanner, null, listener);
        } else {
            jumpDelay();
        }
    }

    /**
     * Once set by a click, dismissal re-arms the 7-second fallback instead of jumping, and coming
     * back to this activity jumps through onResume.
     */
    private boolean isClickAd = false;

    public AdListener listener = new AdListener() {

        @Override
        public void onAdCountdown(long millisUntilFinished) {

        }

        @Override
        public void onAdDismissed() {
            //广告关闭回调
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                if (handler != null)
                    handler.sendEmptyMessageDelayed(2, 7000);

            }
        }

        @Override
        public void onAdFailed(String message) {
            //广告失败后回调,广告有三次默认刷新
            failCount++;
            // One first attempt plus three retries: failCount becomes 1, 2 and 3 on the first
            // three failures, and each of those retries. The fourth failure makes it 4, which
            // exceeds 3 and schedules the jump.
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(M282Activity.this, relBanner, null, listener);
            }
        }

        @Override
        public void onAdLoaded() {
            //广告加载完成,停掉定时入口
            if (handler != null)
                handler.removeMessages(2);
        }

        @Override
        public void onAdClicked() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }
    };

    private void jumpDelay() {
        // The ISGiveHaoping flag from the userinfo preferences is copied to
        // AppState.hasGivenRating, false when absent.
        AppState.hasGivenRating = getSharedPreferences("userinfo", MODE_PRIVATE).getBoolean("ISGiveHaoping",
                false);
        if (handler != null) {
            // Any pending message 1 is dropped before re-sending, so repeated calls, such as
            // dismissal followed by onResume, leave a single 1000 ms timer.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }


    private void jumpWhenCanClick() {
        jumpDelay();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only a failed login is shown; success needs nothing here.
        if (event != null) {
            if (!event.isSuccess()) {
                Snackbar.make(relBanner, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeCallbacksAndMessages(null); // 清除所有延迟消息
        }
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    // 消息1、2都跳转到主页面
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            M282Activity act = M282Activity.this;
            // Whichever message fires first starts the main screen and finishes this activity;
            // onDestroy then removes the other.
            switch (msg.what) {
                case 1:
                    Intent intent1 = new Intent(act, MOneMainActivity282.class);
                    act.startActivity(intent1);
                    act.finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(act, MOneMainActivity282.class);
                    act.startActivity(intent2);
                    act.finish();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (isClickAd) {
            jumpDelay();
        }
    }

    /**
     * Left empty so the back key cannot leave the welcome screen before it moves on.
     */
    @Override
    public void onBackPressed() {
    }

    private void showPrivacyDialog() {
        // The dialog is created once and reused; rejecting finishes this activity, and consenting
        // stores isReadPrivacy and runs initAll.
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyPolicyDialog(M282Activity.this);
            privacyPolicyDialog.setCallback(new PrivacyPolicyDialog.Listener() {
                @Override
                public void onReject() {
                    finish();
                }

                @Override
                public void onConsent() {
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    initAll();
                }
            });
        }
        // Keeps the same dialog from being shown twice.
        if (!privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.show();
        }
    }


}
