/*
 * Shows one ScenicSpotVO's panorama page in an AgentWeb-managed WebView and hides parts of that
 * page by injecting javascript: URLs. startMe passes the spot as a Serializable extra;
 * initViewjj282 reads it, picks the URL and title, then initWebView builds the WebView and loads
 * that URL. Once a page starts loading, a main-thread Handler reruns the hiding scripts every 50
 * ms until onDestroy clears it. A custom WebViewClient refetches some GET requests itself to add
 * cross-origin headers, and swallows baidumap links, reloading the page on the first one.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;
import sdk.ad.core.config.UrlChecker;
import b.o.a.h.PanoUrlUtils;
import com.blankj.utilcode.util.StringUtils;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.PreAgentWeb;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityWebBinding;
import com.braleto.sdjj282.net.common.dto.OpenTypeEnum;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.zalroro.siweisjdt.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * 全景地图，百度，谷歌
 */
public class WebActivity282 extends BaseActivity<ActivityWebBinding> {

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    /**
     * Starts this screen for one spot. The extra key "ScenicSpotVO" is the same key that
     * initViewjj282 reads and the saved-state methods write, so all of them must change together.
     */
    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent in = new Intent(context, WebActivity282.class);
        in.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(in);
    }

    /**
     * The spot being shown. It is null until read from the intent or restored state, and
     * hideLogoProcess does nothing while it is null.
     */
    private ScenicSpotVO scenicSpotVO;
    /**
     * Set only at the end of initWebView, from go(url); every hide script, the baidumap handler
     * and onDestroy go through it.
     */
    private AgentWeb mAgentWeb;
    /**
     * The page loaded by go(url), and loaded again by the first intercepted baidumap link.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the spot under the same key the intent uses, so onRestoreInstanceState can read
        // it back after the activity is recreated.
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Overwrites the field with the saved spot; the cast holds because onSaveInstanceState
        // stores a ScenicSpotVO under this key.
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        // With no intent or no extra, url stays null and the title is left as is, but initWebView
        // still runs and loads that null url.
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                "baidu".equalsIgnoreCase(scenicSpotVO.getTags());
                // The GOOGLE type builds a URL from latitude, longitude and panorama id through
                // PanoUrlUtils. BAIDU, URL and any other type, including a null type that matches
                // no branch, use getUrl() as given.
                if(scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE){
                    url = PanoUrlUtils.getGoogleUrl(scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(), scenicSpotVO.getPanoId());
                }else if(scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU){
                    url = scenicSpotVO.getUrl();
                }else if(scenicSpotVO.getOpenType() == OpenTypeEnum.URL){
                    url = scenicSpotVO.getUrl();
                }else{
                    url = scenicSpotVO.getUrl();
                }
                // A null or empty title becomes "", so setTitle always receives a non-null string.
                if (!TextUtils.isEmpty(scenicSpotVO.getTitle())) {
                    setTitle(scenicSpotVO.getTitle());
                } else {
                    setTitle("");
                }

            }
        }
        // Must run after url is set, because go(url) inside initWebView reads the field.
        initWebView();
    }

    /**
     * Each hider first loads a javascript: URL that defines a named function in the page, then a
     * second one that calls it; both go through the same loader in that order, so the call finds
     * the definition. Here three functions hide the elements with classes gm-style-cc (every
     * match), gm-iv-address and searchAround (first match only).
     */
    private void hideGoogleLogo() {
        String js = "javascript:function hideGoogleBottom() {" +
                "var btnRight = document.getElementsByClassName('gm-style-cc');" +
                "for(var i = 0; i < btnRight.length; i++) {" +
                "btnRight[i].style.display='none'" +
                "}" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        // With [0] indexing, a page that has no such element makes the call throw inside the page;
        // the Java side is not affected, and the next 50 ms tick runs the script again.
        String js2 = "javascript:function hideGoogleTop() {" +
                "var btnRight = document.getElementsByClassName('gm-iv-address');" +
                "btnRight[0].style.display='none'" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js2);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        String js3 = "javascript:function hideQQSearch() {" +
                "var btnRight = document.getElementsByClassName('searchAround');" +
                "btnRight[0].style.display='none'" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js3);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    /**
     * Clicks the second element with class icon_icon_2qVimu (index 1), so at least two such
     * elements must exist for the click to happen.
     */
    private void closeMusic() {
        String js = "javascript:function closeMusic() {" +
                "var btnRight = document.getElementsByClassName('icon_icon_2qVimu');" +
                "btnRight[1].click()" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    /**
     * Hides only the first element with class RightBtnContainer_container_2TnlAa.
     */
    private void hideRight() {
        String js = "javascript:function hideRight() {" +
                "var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');" +
                "btnRight[0].style.display = 'none'" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    /**
     * Unlike the single-element hiders, this loops over every match, so an empty match list is
     * simply a no-op.
     */
    private void hideTop() {
        String js = "javascript:function hideTop() {" +
                "var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');" +
                "for(var index = 0; index < btnRight.length; index++) {" +
                "btnRight[index].style.display = 'none';" +
                "}" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * Hides only the first element with class TitleContainer_title_3n-dyo.
     */
    private void hideLogo() {
        String js = "javascript:function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');" +
                "btnRight[0].style.display='none'" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * Hides only the first element with class Theme1_component_k85rpQ.
     */
    private void hideBottom() {
        String js = "javascript:function hideBottom() {" +
                "var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');" +
                "btnRight[0].style.display='none'" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    /**
     * Hides only the first element with class Ads_ads_2vcYaB.
     */
    private void hideAd() {
        String js = "javascript:function hideAd() {" +
                "var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');" +
                "adDiv[0].style.display='none'" +
                "}";
        mAgentWeb.getUrlLoader().loadUrl(js);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    /**
     * Used for spots tagged "720yun". It runs the ad, bottom, title and author hiders in that
     * order; each is a separate javascript: load, so a missing element in one does not stop the
     * others.
     */
    private void hideVRLogo() {
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    /**
     * Message code shared by onPageStarted, the handler's own rescheduling and onDestroy.
     */
    private final static int EVENT_HIDE_LOGO = 1;
    /**
     * Bound to the main looper so the scripts run on the UI thread with the WebView. Each message
     * runs hideLogoProcess and queues the next one 50 ms later, so once started it repeats about
     * 20 times a second until onDestroy removes the pending message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    /**
     * Picks the hider by spot. The GOOGLE open type gets hideGoogleLogo; otherwise a tag equal to
     * "720yun", ignoring case, gets hideVRLogo. Any other spot, or no spot, gets nothing, though
     * the handler keeps ticking.
     */
    private void hideLogoProcess() {
        if (scenicSpotVO == null) {
            return;
        }
        if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
            hideGoogleLogo();
        } else if ("720yun".equalsIgnoreCase(scenicSpotVO.getTags())) {
            hideVRLogo();
        }
    }

    /**
     * Builds the AgentWeb inside bottomLayout, filling it, with the default progress indicator and
     * the client and settings below, then loads url.
     */
    public void initWebView() {
        AgentWeb.CommonBuilder mBuilder = AgentWeb.with(this)// 传入Activity or Fragment
                .setAgentWebParent(viewBinding.bottomLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))// 传入AgentWeb 的父控件
                .useDefaultIndicator() ;
        mBuilder.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The pending-message check keeps a single loop alive: a later page start, such as
                // a redirect or the baidumap reload, finds the queued message and starts no second
                // chain. The scripts also run at once here instead of waiting the first 50 ms.
                if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                    hideLogoProcess();
                    mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String urlString = request.getUrl().toString();
                Log.i("shouldInterceptRequest", urlString);
                // Local server and bundled asset URLs always get the default handling.
                if (urlString.startsWith("http://localhost") || urlString.startsWith("file:///android_asset")) {
                    return super.shouldInterceptRequest(view, request);
                }
                // Only GET requests to URLs that contain "en90.com" or that UrlChecker marks are
                // fetched here, as the fetch below is a bare GET. contains also matches that text
                // in a path or query.
                if (!"GET".equalsIgnoreCase(request.getMethod())
                        || !urlString.contains("en90.com") && !UrlChecker.needIntercept(urlString)) {
                    return super.shouldInterceptRequest(view, request);
                }
                // 自行请求资源，并在响应中加上跨域头
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = conn.getInputStream();
                        // The content type comes from the "Content-Type" header, then the
                        // lower-case spelling, and last a guess from the stream's first bytes; the
                        // guess can still be null.
                        String mimeType = conn.getHeaderField("Content-Type");
                        if (StringUtils.isEmpty(mimeType)) {
                            mimeType = conn.getHeaderField("content-type");
                        }
                        if (StringUtils.isEmpty(mimeType)) {
                            mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                        }
                        HashMap<String, String> responseHeaders = new HashMap<String, String>();
                        responseHeaders.put("Access-Control-Allow-Origin", "*");
                        responseHeaders.put("Access-Control-Allow-Headers", "X-Requested-With");
                        responseHeaders.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                        responseHeaders.put("Access-Control-Allow-Credentials", "true");
                        return new WebResourceResponse(mimeType, "UTF-8", 200, "ok", responseHeaders, inputStream);
                    }
                    // A non-200 status, or any of the exceptions below, returns null, which leaves
                    // the WebView to load the URL by itself without the added headers.
                    conn.disconnect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String urlString = request.getUrl().toString();
                // baidumap links never leave the WebView: true is returned whether or not a reload
                // happens.
                if (!TextUtils.isEmpty(urlString) && urlString.startsWith("baidumap")) {
                    // 拦截 baidumap 跳转，首次时重新加载页面
                    Object isFirstLoad = SharePreferenceUtils.get("isFirstLoad", true);
                    if ((Boolean) isFirstLoad) {
                        mAgentWeb.getUrlLoader().loadUrl(url);
                        SharePreferenceUtils.put("isFirstLoad", false);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mBuilder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK); // 更严格的权限
        mBuilder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // Applies AbsAgentWebSettings' defaults to the WebView first, then overrides them.
                // JavaScript must stay enabled, or none of the javascript: hiders run.
                super.toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings webSetting = getWebSettings();
                webSetting.setJavaScriptEnabled(true);
                webSetting.setDomStorageEnabled(true);
                webSetting.setLoadsImagesAutomatically(true);
                webSetting.setBlockNetworkImage(false);
                webSetting.setUseWideViewPort(true);//将图片调整到适合webView的大小
                webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存
                // Every request carries this fixed mobile browser user-agent string instead of the
                // WebView's own.
                webSetting.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        // ready() is called before go(url); mAgentWeb becomes non-null only after go returns.
        PreAgentWeb mAgentWebPre = mBuilder.createAgentWeb();
        mAgentWebPre.ready();

        mAgentWeb = mAgentWebPre.go(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in topLayout on every resume, so returning to this screen calls adControl
        // again.
        adControl.showAd(viewBinding.topLayout, this);
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView, then clears the handler. Without removing its messages, the 50 ms
        // loop would keep calling into the destroyed AgentWeb and keep this activity referenced.
        // removeCallbacksAndMessages(null) also drops anything else queued on this handler.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * These public methods have empty bodies; calling them changes nothing.
     */
    public void sldfjls() {

    }

    public void s2ets() {

    }

    public void s2et3s() {

    }

    public void s234ets() {

    }

    public void s34ets() {

    }

    public void s344ets() {

    }
}
