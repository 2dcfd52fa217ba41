/*
 * Displays Baidu street view in an AgentWeb web view. When the intent carries a url extra, that
 * page loads directly. Otherwise the latitude and longitude extras are converted with
 * CoordinateConverter and sent to Baidu's street view data service. The reply arrives on the main
 * thread as a BaiduLocationMessageEvent, and its panorama id is put into a mobile street view URL
 * and loaded. The activity registers with EventBus in initViewjj282 and unregisters in onDestroy,
 * where the web view is also destroyed.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.PreAgentWeb;
import com.braleto.sdjj282.BaseActivity;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivityBaiduStreetviewBinding;
import com.braleto.sdjj282.net.HttpManager;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.zalroro.siweisjdt.R;

import java.util.Map;

import lib.app.core.util.CoordinateConverter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduStreetViewActivity extends BaseActivity<ActivityBaiduStreetviewBinding> implements View.OnClickListener {

    /**
     * Created in loadStreetByUrl and also used by the web client to reload the first page; it
     * stays null if nothing was loaded.
     */
    private AgentWeb mAgentWeb;

    /**
     * Reads the ID of the first entry in the content array: a reply of {"content":[{"ID":"p1"}]}
     * gives p1. A missing or empty array, a non-object entry or malformed JSON gives an empty
     * string.
     */
    private String getBaiduStreetId(String data) {
        JSONObject json;
        try {
            json = new JSONObject(data);
            JSONArray array = json.optJSONArray("content");
            if (array != null && array.length() > 0) {
                JSONObject jsonObject = array.optJSONObject(0);
                if (jsonObject != null) return jsonObject.optString("ID");
            }
        } catch (JSONException e) {

        }
        return "";
    }

    /**
     * Only coordinates are passed, so a screen launched this way always takes the lookup path
     * rather than the url path.
     */
    public static void startMe(Context context, double lat, double lng) {
        Intent mIntent = new Intent(context, BaiduStreetViewActivity.class);
        mIntent.putExtra("longitude", lng);
        mIntent.putExtra("latitude", lat);
        context.startActivity(mIntent);
    }

    private void loadStreetByUrl(String url) {
        System.out.println("-----" + url);
        LinearLayout layout = findViewById(R.id.web_layout);
        AgentWeb.CommonBuilder agentBuilder = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();

                // Links starting with baidumap are never handed to the WebView. The first such
                // link seen, tracked by the persisted isFirstLoad preference, reloads the original
                // url instead; later ones are simply dropped.
                if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("baidumap")) {
                    boolean isFirst = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                    if (isFirst) {
                        mAgentWeb.getUrlLoader().loadUrl(url);
                        SharePreferenceUtils.put("isFirstLoad", false);
                    }
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        agentBuilder.setWebViewClient(client);

        agentBuilder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        agentBuilder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agent) {
                // Applies AgentWeb's default settings to the WebView first, so the calls below
                // override them.
                super.toSetting(agent.getWebCreator().getWebView());

                WebSettings webSettings = this.getWebSettings();

                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setBlockNetworkImage(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // With no cache, each visit fetches the page afresh, and the fixed mobile user
                // agent string is sent with every request.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setUserAgentString(
                        "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });

        PreAgentWeb agentPreparer = agentBuilder.createAgentWeb();

        // ready must precede go, which starts loading the url and returns the AgentWeb kept in
        // mAgentWeb.
        agentPreparer.ready();

        mAgentWeb = agentPreparer.go(url);
    }

    private void loadStreetData(double lat, double lng) {
        // The converter takes longitude first and returns x and y. intValue drops the fractions,
        // so an x of 1234.9 becomes 1234 in the query.
        Map<String, Double> mDataMap = CoordinateConverter.convert(lng, lat);
        int gdLng = mDataMap.get("x").intValue();
        int gdLat = mDataMap.get("y").intValue();
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", gdLng, gdLat);
        // The answer comes back asynchronously through EventBus to processBaiduLocationData, which
        // needs this activity registered.
        HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    @Override
    public void initViewjj282() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent mIntent = getIntent();
        // Missing extras default to 0.
        double lat = mIntent.getDoubleExtra("latitude", 0D);
        double lng = mIntent.getDoubleExtra("longitude", 0D);

        String url = mIntent.getStringExtra("url");
        String title = mIntent.getStringExtra("title");

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        TextView mTvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // A non-empty url wins, and the coordinates are then ignored.
        if (!TextUtils.isEmpty(url)) {
            loadStreetByUrl(url);
        } else {
            loadStreetData(lat, lng);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed only if it was created. Unregistering is guarded by
        // isRegistered, so it is attempted only when registration happened.
        if (mAgentWeb != null) mAgentWeb.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event) {
        // A failed request or an empty body shows the same error toast. Otherwise the first
        // panorama id from the reply is appended as pid to a fixed street view URL and loaded.
        if (event.success) {
            String data = event.result;
            //解析百度街景ID
            if (TextUtils.isEmpty(data)) {
                Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
                return;
            }
            String panoId = getBaiduStreetId(data);
            String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + panoId;
            loadStreetByUrl(url);
        } else {
            Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
        }
    }

}
