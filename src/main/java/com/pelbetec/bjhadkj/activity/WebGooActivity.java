/*
 * Shows a web page from the url and title extras that start() puts in the Intent, inside an
 * AgentWeb view under a title bar and a banner ad. When a page starts, the client launches a 50 ms
 * handler loop that keeps injecting scripts to hide elements with the classes gm-style-cc,
 * gm-iv-address and searchAround, so elements the page adds later are caught as well. Requests
 * whose URL matches a fixed host fragment or AdUtil.shouldInterceptUrl are fetched directly and
 * returned with permissive CORS headers. onDestroy stops the loop before tearing down the web view
 * and the ad.
 */
package com.pelbetec.bjhadkj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.yingyongduoduo.ad.AdHelper;
import com.yingyongduoduo.ad.util.AdUtil;
import com.zalroro.siweisjdt.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebGooActivity extends Activity implements View.OnClickListener {
    private AgentWeb agentWeb;
    private AdHelper adHelper;

    /**
     * Every page load in this activity uses this client. It reads handler only when called, and
     * handler is already set by then because both fields are initialized when the activity is
     * constructed.
     */
    private final WebViewClient webViewClient=new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loop reschedules itself with no end, so this check stops a later page start,
            // such as a redirect, from launching a parallel loop. Only the first start schedules
            // anything.
            if(!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            Log.i("shouldInterceptRequest", url);
            if (url.startsWith("http://localhost")) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            } else if (url.contains("en90.com") || AdUtil.shouldInterceptUrl(url)) {
                try {
                    // The request is sent again as a plain GET, and the page's original method,
                    // headers and body are not carried over.
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setRequestMethod("GET");
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The stream is buffered because guessContentTypeFromStream needs
                        // mark/reset support to peek at the first bytes without consuming them.
                        InputStream input = new BufferedInputStream(urlConnection.getInputStream());
                        String contentType = urlConnection.getHeaderField("Content-Type");
                        if (StringUtils.isEmpty(contentType)) {
                            contentType = urlConnection.getHeaderField("content-type");
                        }
                        if (StringUtils.isEmpty(contentType)) {
                            // 响应头没有类型时，用系统方法从流中猜测
                            contentType = URLConnection.guessContentTypeFromStream(input);
                        }

                        Map<String, String> headers = new HashMap<>();
                        // These headers let page scripts from another origin read the fetched
                        // body. The response always reports status 200 and UTF-8, whatever the
                        // server declared beyond passing the 200 check.
                        headers.put("Access-Control-Allow-Origin", "*");
                        headers.put("Access-Control-Allow-Headers", "X-Requested-With");
                        headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                        headers.put("Access-Control-Allow-Credentials", "true");

                        return new WebResourceResponse(contentType, "UTF-8", 200, "ok", headers, input);
                    }
                    // A non-200 reply releases the connection and falls back to the WebView's own
                    // load.
                    urlConnection.disconnect();
                    return null;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    };

    // 每50毫秒重复注入脚本隐藏页面元素
    private Handler handler=new Handler(){
        // Any message triggers one injection pass and queues the next message 1, giving a steady
        // 50 ms cycle until onDestroy clears the queue.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideGoogleElements();
            sendEmptyMessageDelayed(1, 50);
        }
    };

    /**
     * Each element takes two javascript: loads: the first defines a global function in the page
     * and the second calls it, so their order matters. The gm-style-cc function hides every match,
     * while the other two touch only the first match. They take effect once such an element
     * exists, and the next pass retries until then.
     */
    private void hideGoogleElements() {
        agentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        agentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        agentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    /**
     * The two extra keys written here must match the ones initAgentWeb reads.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebGooActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    protected void initAgentWeb() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView backIv = findViewById(R.id.iv_back);
        backIv.setOnClickListener(this);
        TextView titleTv = findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        LinearLayout linearLayout=findViewById(R.id.web_layout);

        // This builds the web view inside web_layout, installs the intercepting client and loads
        // url at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings(){
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        // JavaScript must stay enabled for the injected javascript: scripts to
                        // run. Here wide viewport is off and normal caching is used.
                        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(false);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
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
        // The layout must be set first because both the banner container and initAgentWeb look up
        // views in it.
        setContentView(R.layout.activity_web_jingse);
        adHelper = new AdHelper();
        adHelper.showBannerAd(findViewById(R.id.adLinearLayout), this);
        initAgentWeb();
    }

    @Override
    protected void onDestroy() {
        // Pending loop messages are removed before the web view is destroyed, so no injection pass
        // runs against a torn-down AgentWeb.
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
