/*
 * Shows a Baidu street view page in an AgentWeb view. A non-empty url extra is loaded directly.
 * Otherwise the latitude and longitude are converted by CoordinateConverter and sent to a Baidu
 * lookup over HttpManager. The answer comes back as an EventBus event, and its first pid is turned
 * into a street view page URL. Once a page starts, a Handler loop runs every 50 ms and injects
 * scripts that hide elements with pano-logo classes. onDestroy stops that loop and releases the
 * web view, the EventBus registration and the banner.
 */
package com.pelbetec.bjhadkj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.braleto.sdjj282.net.HttpManager;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.AdBannerManager;
import com.zalroro.siweisjdt.R;

import java.util.Map;

import lib.app.core.util.CoordinateConverter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends plain Activity rather than BaseActivity, so it registers with EventBus and manages its
 * banner itself.
 */
public class WebBaiActivity extends Activity implements View.OnClickListener {
    /**
     * Stays null until loadWebPage runs. Each later call to loadWebPage builds a new instance and
     * replaces this reference.
     */
    private AgentWeb agentWeb;

    /**
     * 解析街景查询结果，取第一个条目的 ID
     *
     * @param result 街景查询结果
     * @return 街景的 pid，没有条目时为空字符串，解析失败时为 null
     */
    private String parseFirstContentId(String result) {
        // Expects a body shaped like {"content":[{"ID":...}]} and uses only the first entry. A
        // missing or empty array or a non-object first entry yields an empty string, invalid JSON
        // null.
        String pid = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray contentArray = jsonObject.optJSONArray("content");
            if (contentArray != null && contentArray.length() > 0) {
                JSONObject firstObject = contentArray.optJSONObject(0);
                if (firstObject != null) {
                    // optString gives an empty string when the first entry has no ID. For example,
                    // {"content":[{}]} and {"content":[]} both yield "", and "not json" yields
                    // null.
                    pid = firstObject.optString("ID");
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return pid;
    }

    /**
     * 隐藏百度logo
     */
    private void hideBaiduLogo() {
        // Each script hides only the first element with the given class. If there is no match,
        // adDiv[0] is undefined and the script fails inside the page, with no effect on the app.
        String hideJsForWebView = "javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}hideLogo()";
        agentWeb.getWebCreator().getWebView().loadUrl(hideJsForWebView);
        hideJsForWebView = "javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}hideLogo()";
        agentWeb.getWebCreator().getWebView().loadUrl(hideJsForWebView);
        hideJsForWebView = "javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}hideLogo()";
        agentWeb.getWebCreator().getWebView().loadUrl(hideJsForWebView);

        // The first load only defines hideLogo in the page, and the second load calls it, so these
        // two loads must stay in this order.
        String js = "javascript:function " + "hideLogo() "
                + "{var btnRight = document.getElementsByClassName(\'pano-logo\');" +
                "btnRight[0].style.display='none'}";
        agentWeb.getUrlLoader().loadUrl(js);
        js = "javascript:hideLogo()";
        agentWeb.getUrlLoader().loadUrl(js);

    }

    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity. Each
     * message hides the logos and posts itself again after 50 ms, which keeps the loop going until
     * onDestroy clears the queue.
     */
    private Handler hideLogoHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideBaiduLogo();
            sendEmptyMessageDelayed(1, 50);
        }
    };

    /**
     * 加载百度街景页面
     *
     * @param lat       纬度
     * @param longitude 经度
     */
    private void loadStreetViewByLocation(double lat, double longitude) {
        // The converter receives longitude first, then latitude. Its x and y values are cut to
        // whole numbers, so 12958175.6 becomes 12958175 in the query.
        Map<String, Double> values = CoordinateConverter.convert(longitude, lat);
        int x = values.get("x").intValue();
        int y = values.get("y").intValue();

        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        // The response arrives later as a BaiduLocationMessageEvent on EventBus and is handled in
        // processBaiduLocationData.
        HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    /**
     * 用 AgentWeb 加载街景页面
     *
     * @param pageUrl 页面地址
     */
    private void loadWebPage(String pageUrl) {

        System.out.println("-----" + pageUrl);


        // The web view fills the web_layout container.
        LinearLayout container = findViewById(R.id.web_layout);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()

                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // onPageStarted fires for every page load. The hasMessages check lets only
                        // one repeating hide loop run at a time.
                        if (!hideLogoHandler.hasMessages(1)) {
                            hideBaiduLogo();
                            hideLogoHandler.sendEmptyMessageDelayed(1, 50);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String urlStr = request.getUrl().toString();
                        // Any URL starting with baidumap is consumed and never loaded in the web
                        // view.
                        if (!TextUtils.isEmpty(urlStr) && urlStr.startsWith("baidumap")) {
                            // The flag lives in shared preferences, so the single reload of
                            // pageUrl happens once per install, not once per screen. Later
                            // launches simply swallow the baidumap URL.
                            boolean isFirstLoad = (Boolean) SharePreferenceUtils.get("isFirstLoad", true);

                            if (isFirstLoad) {
                                agentWeb.getUrlLoader().loadUrl(pageUrl);//重新加载一次
                                SharePreferenceUtils.put("isFirstLoad", false);//之后不再重新加载
                            }

                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                        WebSettings webSettings = this.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        // JavaScript must be on, or the injected hideLogo scripts would not run.
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        //设置自适应屏幕，两者合用
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        // Every load bypasses the web cache.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                        // The site sees this fixed iPhone Safari user agent instead of the
                        // WebView's default one.
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) " +
                                "AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");

                    }
                })
                .createAgentWeb()
                .ready()
                .go(pageUrl);
    }


    private AdBannerManager adBanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_jingse);
        // The check keeps a second register call from running if the activity is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adBanner = new AdBannerManager();
        adBanner.showBanner(findViewById(R.id.adLinearLayout), this);
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        // Handler messages are removed before the web view is destroyed, so hideBaiduLogo cannot
        // run against a destroyed AgentWeb.
        super.onDestroy();
        if (hideLogoHandler != null) {
            hideLogoHandler.removeCallbacksAndMessages(null);
        }
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adBanner != null) {
            adBanner.destroy();
        }
    }

    /**
     * 解析意图数据
     */
    protected void loadIntentData() {
        Intent intent = getIntent();
        // Missing coordinates default to 0.0, and these are still sent to the lookup when no url
        // is given.
        double lat = intent.getDoubleExtra("latitude", 0.0);
        double lon = intent.getDoubleExtra("longitude", 0.0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout titleContainer = findViewById(R.id.llTitleContainer);
        titleContainer.setBackgroundColor(Color.parseColor("#000000"));
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // A non-empty url takes precedence over any coordinates.
        if (!TextUtils.isEmpty(url)) {
            loadWebPage(url);
        } else {
            loadStreetViewByLocation(lat, lon);
        }

    }

    /**
     * 处理百度街景信息事件
     *
     * @param event BaiduLocationMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event) {
        // Runs on the main thread, so building the AgentWeb from here is allowed. A failed request,
        // an empty body and one that is not JSON show the same error toast.
        if (event.success) {
            String result = event.result;
            if (TextUtils.isEmpty(result)) {
                ToastUtil.show("加载街景出错");
                return;
            }
            String pid = parseFirstContentId(result);
            // Only invalid JSON stops here. An empty pid still goes on to build and load the page
            // URL.
            if (pid == null) {
                ToastUtil.show("加载街景出错");
                return;
            }
            // The pid is appended as the last query parameter, while the heading and pitch stay
            // fixed values.
            String streetViewUrl = "https://map.baidu.com/mobile/webapp/index/streetview/ss_" +
                    "heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&" +
                    "pid=" + pid;
            loadWebPage(streetViewUrl);
        } else {
            ToastUtil.show("加载街景出错");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Launches without a title, so the title text from the layout stays as it is.
     */
    public static void startByCoordinates(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, WebBaiActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    public static void startByUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBaiActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The same as startByCoordinates, but it also sets the title text shown in tv_title.
     */
    public static void startByCoordinatesWithTitle(Context context, double latitude, double longitude, String title) {
        Intent intent = new Intent(context, WebBaiActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
