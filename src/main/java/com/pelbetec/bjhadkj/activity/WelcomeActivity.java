/*
 * Runs the launch sequence. On first run a privacy dialog must be accepted before anything else
 * starts, and initAll then starts a 10 second fallback timer, analytics, crash reporting and the
 * app SDK before fetching remote configs. When that call finishes, ad config is loaded off the
 * main thread and a splash ad is shown if enabled. Timer expiry, ad dismissal, a fourth ad
 * failure, or returning after an ad click each call login, which isToMain lets through only once.
 * login re-logs in with cached credentials if there are any, then opens MainActivity.
 */
package com.pelbetec.bjhadkj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelbetec.bjhadkj.base.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.pelbetec.bjhadkj.databinding.ActivityWelcomeBinding;
import com.pelbetec.bjhadkj.request.ApiClient;
import com.pelbetec.bjhadkj.request.ResultCallback;
import com.pelbetec.network.BaseDto;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.DataResponse;
import com.pelbetec.network.common.dto.RegisterUserDto;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.util.AdUtil;
import com.yingyongduoduo.ad.interfaces.AdCallback;
import com.zalroro.siweisjdt.R;

import sdk.privacy.core.dialog.PrivacyPolicyDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {
    private Disposable disposable;
    private int failCount;
    /**
     * isToMain makes login one-shot. isClickAd marks that the user left through an ad, so onResume
     * drives navigation instead of ad dismissal.
     */
    private boolean isToMain, isClickAd = false;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.pel_activity_welcome;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After an ad click the user comes back here from the ad's destination, and that return is
        // what moves on to the main screen.
        if (isClickAd) {
            login();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * This is left empty so Back cannot leave or skip the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tvAppName)).setText(PublicUtil.getAppName(context));
        ((ImageView) findViewById(R.id.ivIcon)).setImageResource(PublicUtil.getAppInfo(context).applicationInfo.icon);
        // The stored flag defaults to false, so a fresh install always sees the dialog. onConsent
        // writes it as true and calls initAll.
        if (!((Boolean) SharePreferenceUtils.get("IS_READ_PRIVACY", false))) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        cancelCountDown();
        super.onDestroy();
    }

    private void initAll() {
        // The fallback timer starts first so the screen cannot hang. initUmeng must run before
        // initBugly because it supplies the channel.
        countDownInMain();
        String channel = initUmeng();
        initBugly(getApplicationContext(), channel);
        MyOApplication.getInstance().initSdk();
        initAds();
    }

    // 10秒后无论广告状态如何都进入主页
    private void countDownInMain() {
        // This fires once on the main thread after 10 s. For example, if neither the configs nor
        // the ad respond, login runs at 10 s. If an ad has already shown, onAdShow has disposed
        // the timer.
        disposable = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        login();
                        cancelCountDown();
                    }
                });
    }

    private void cancelCountDown() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void showSplashOrLogin() {
        if (AdUtil.isShowSplashAd()) {
            adControl.showSplashAd(WelcomeActivity.this, viewBinding.rootLayout, null, listener);
        } else {
            login();
        }
    }

    private void loadSplashAd() {
        AdUtil.initConfig(this, "daohang");
        // This runs on showAd's worker thread, so showing the ad or navigating is posted back to
        // the UI thread.
        runOnUiThread(this::showSplashOrLogin);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes, and trim strips them because
            // String.trim removes characters up to U+0020. Any failure returns null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initAds() {
        ApiClient.subscribeDataResponse(context, false, ApiClient.getService().configs(new BaseDto()), new ResultCallback<DataResponse<Map<String, String>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                showAd();
            }

            @Override
            public void onSuccess(DataResponse<Map<String, String>> dataResponse) {
                CacheUtils.setConfigs(dataResponse.getData());
            }
        });
    }

    private void initBugly(Context context, String channel) {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);  //设置渠道
        strategy.setAppPackageName(context.getPackageName());  //App的包名
        // Only the main process reports, and its name equals the package name. An unknown name is
        // treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName)); // 设置是否为上报进程
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy); //自定义策略生效
    }

    private String initUmeng() {
        String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // The channel value 360 is reported as c360 to both analytics and crash reporting.
        if ("360".equals(channel)) {
            channel = "c360";
        }
        //友盟统计
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 自动页面采集
        return channel;
    }

    private void jump() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void login() {
        if (isToMain) {
            return;
        }
        // The flag is set before the network call, so a second trigger during the request, such as
        // the timer firing while login is pending, returns early.
        isToMain = true;
        final String userName = CacheUtils.getUserPassword().getUserName();
        final String password = CacheUtils.getUserPassword().getPassword();
        // Both cached credentials must be non-empty to re-login; otherwise MainActivity opens
        // directly. The jump happens in onFinish, while data is saved only in onSuccess.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            ApiClient.subscribeDataResponse(context, false, ApiClient.getService().login(new RegisterUserDto(userName, password)), new ResultCallback<DataResponse<LoginVO>>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    jump();
                }

                @Override
                public void onSuccess(DataResponse<LoginVO> dataResponse) {
                    CacheUtils.setLoginData(dataResponse.getData());
                    CacheUtils.setUserNamePassword(userName, password);
                }
            });
        } else {
            jump();
        }
    }

    private void showAd() {
        new Thread(this::loadSplashAd).start();
    }

    AdCallback listener = new AdCallback() {
        @Override
        public void onAdDismissed() {
            // After a click the dismissal is ignored, leaving navigation to onResume.
            if (isClickAd) return;
            login();
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(String message) {
            // Failures one to three retry the splash. The fourth makes failCount 4, which exceeds
            // 3, so login runs.
            failCount++;
            if (failCount > 3) {
                login();
            } else {
                adControl.showSplashAd(WelcomeActivity.this, viewBinding.rootLayout, null, listener);
            }
        }

        @Override
        public void onAdShow() {
            // Once an ad is visible the 10 s fallback is dropped, so only dismissal, a click or a
            // failure can move on.
            cancelCountDown();
        }

        @Override
        public void onAdTick(long millisUntilFinished) {

        }
    };

    private void showPrivacyDialog() {
        PrivacyPolicyDialog privacyDialog = new PrivacyPolicyDialog(this);
        privacyDialog.setCallback(new PrivacyPolicyDialog.Listener() {
            @Override
            public void onConsent() {
                SharePreferenceUtils.put("IS_READ_PRIVACY", true);
                initAll();
            }

            @Override
            public void onReject() {
                // Rejecting closes the screen without initializing any SDK.
                finish();
            }
        });
        privacyDialog.show();
    }
}
