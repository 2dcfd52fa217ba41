/*
 * Shows a web page from the url and title extras in an AgentWeb view with a banner ad, and keeps
 * hiding parts of it. When a page starts and no loop is pending, a hiding pass runs at once, and a
 * handler then repeats hideAllElements every 50 ms until onDestroy clears it. Each pass injects
 * scripts that hide elements by CSS class: an ad block and a button, a bottom component, a title
 * and the author entries. Unlike WebGooActivity it intercepts no requests, uses a wide viewport
 * and bypasses the cache.
 */
package com.pelbetec.bjhadkj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.yingyongduoduo.ad.AdHelper;
import com.zalroro.siweisjdt.R;

public class WebVrActivity extends Activity implements View.OnClickListener {
    private AgentWeb agentWeb;
    private AdHelper adHelper;

    private WebViewClient webViewClient=new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only the first page start runs the immediate pass. Later starts find the loop's
            // pending message and rely on it instead.
            if(!handler.hasMessages(1)) {
                hideAllElements();
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }
    };

    // 每50毫秒重复注入脚本隐藏页面元素
    private Handler handler=new Handler(){
        // This is the same self-rescheduling cycle the page-start branch begins: one pass, then
        // the next message 1 after 50 ms.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideAllElements();
            sendEmptyMessageDelayed(1, 50);
        }
    };

    private void hideAds() {
        // This definition goes straight to the WebView and is replaced by the hideAd defined on
        // the next line, so only the second version is called. That version also hides the first
        // Button_btn_3I1HLL element.
        agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');if(adDiv != null) {adDiv[0].style.display='none';} else { alert('addiv is null')}document.getElementsByClassName('Button_btn_3I1HLL')[0].style.display = 'none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideAd();");
    }

    private void hideBottom() {
        agentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideLogo() {
        agentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    private void hideTop(){
        // The author entries are hidden for every match, while the other helpers touch only the
        // first match of their class.
        agentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * Each helper defines its own global function and then calls it, so the helpers do not depend
     * on one another.
     */
    private void hideAllElements() {
        hideAds();
        hideBottom();
        hideLogo();
        hideTop();
    }

    private void initAgentWeb() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView backIv = findViewById(R.id.iv_back);
        backIv.setOnClickListener(this);
        TextView titleTv = findViewById(R.id.tv_title);

        // The title is set without a check, so a missing extra replaces the layout's own text.
        titleTv.setText(title);
        LinearLayout linearLayout=findViewById(R.id.web_layout);

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings(){
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        // Wide viewport with overview mode fits the page to the screen width, and
                        // LOAD_NO_CACHE fetches every resource from the network.
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebVrActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_back == v.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_jingse);
        adHelper = new AdHelper();
        adHelper.showBannerAd(findViewById(R.id.adLinearLayout), this);
        initAgentWeb();
    }

    @Override
    protected void onDestroy() {
        // The handler queue is cleared before the web view is destroyed, so no pass runs against a
        // destroyed AgentWeb.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(agentWeb != null){
            agentWeb.destroy();
        }
        if(adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroy();
    }
}
