/*
 * WebView subclass that swaps in a fresh configuration context on API 21–22 on every constructor
 * path, then applies fixed settings, a touch listener that swallows a quick second tap, and a
 * WebViewClient. The client reports page start, page finish and navigation decisions to an
 * optional onPageFinishListener. For URLs matched by a domain substring or by UrlChecker, it
 * fetches the resource itself with HttpURLConnection and returns it with added CORS headers. All
 * other requests, including localhost and bundled asset URLs, get the default handling. The
 * listener field is read inside each callback, so it can be set after construction.
 */
package com.braleto.sdjj282.wiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.StringUtils;
import sdk.ad.core.config.UrlChecker;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class LollipopFixedWebView extends WebView {

    /**
     * Only SDK 21 and 22 (LOLLIPOP up to but not including M) get a context built from an empty
     * Configuration; every other version gets the caller's context unchanged. The method is static
     * so the constructors can call it inside super(...).
     */
    public static Context getFixedContext(Context context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
    /**
     * Runs at the end of every constructor, after the superclass has finished, so getSettings and
     * setWebViewClient act on a fully built view.
     */
    private void init(){
        WebSettings webSettings = getSettings();
        //启用JavaScript，默认false
        webSettings.setJavaScriptEnabled(true);
        //H5 localStorage  和 sessionStorage
        webSettings.setDomStorageEnabled(true);
        // 设置是否可以加载图片
        webSettings.setBlockNetworkImage(false);
        // 设置加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Replaces the default user agent for every page this view loads, so servers see this
        // mobile Safari-style string instead of the WebView one.
        String ua = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110";
        webSettings.setUserAgentString(ua);

        this.setOnTouchListener(new OnTouchListener() {
            // Starts at 0, so the first ACTION_DOWN always gives a huge gap and is never
            // swallowed.
            private long lastDownTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is timed, and false is returned otherwise, so scrolling and
                // single taps still reach the WebView. For example, downs at 1000 ms and 1250 ms
                // give a gap of 250, which is below 300, so the second down is consumed.
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    //当前手指触摸下去的时间
                    long currentTime = System.currentTimeMillis();
                    //两次触摸的差值
                    long clickDis = currentTime - lastDownTime;
                    //将当前时间赋值给保存上次时间的变量
                    lastDownTime = currentTime;
                    //当两次连续点击的间隔是小于300的时候就认为是双击
                    if (clickDis < 300) {
                        //如果是双击，return true，将事件拦截，这样事件就不往下传递。就屏蔽了双击事件。
                        System.out.println("------ontouch intercept");
                        return true;
                    }
                }
                return false;
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onPageFinishListener != null){
                    onPageFinishListener.onPageFinish(url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (onPageFinishListener != null){
                    onPageFinishListener.onPageStart();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this method off the UI thread, so the blocking connection below
                // does not stall the UI.
                String url = request.getUrl().toString();//请求链接
                Log.i("shouldInterceptRequest", url);

                // Local server and bundled asset URLs skip the custom fetch entirely.
                if (url.startsWith("http://localhost") ||url.startsWith("file:///android_asset")) {
                    return super.shouldInterceptRequest(view, request);
                }
                // This is a plain substring test, so any URL containing that text, whether in the
                // host, path or query, takes the direct-fetch path.
                if (url.contains("en90.com")||UrlChecker.needIntercept(url)) {
                    HttpURLConnection conn = null;
                    try {

                        conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(5000);
                        // The original request's method, headers and body are not forwarded, so
                        // every matched resource is fetched as a plain GET with a 5 s connect
                        // timeout.
                        conn.setRequestMethod("GET");

                        // Any code other than 200 falls through to the disconnect and the null
                        // return below.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream is = conn.getInputStream();
                            // Both header spellings are tried before sniffing the stream, and the
                            // sniff can still leave contentType null.
                            String contentType = conn.getHeaderField("Content-Type");
                            if (StringUtils.isEmpty(contentType)) {
                                contentType = conn.getHeaderField("content-type");
                            }
                            if (StringUtils.isEmpty(contentType)) {
                                contentType = URLConnection.guessContentTypeFromStream(is);//接下来获取指定文件的ContentType
                            }

                            Map<String, String> headers = new HashMap<>();

                            headers.put("Access-Control-Allow-Origin", "*");//设置允许访问的服务器（这里允许全部）

                            headers.put("Access-Control-Allow-Headers", "X-Requested-With");//设置允许产生响应的头（X-Requested-With）是允许的头

                            headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");

                            headers.put("Access-Control-Allow-Credentials", "true");//是否允许访问的数据携带cookie

                            //将数据以流的形式返回，放入WebResourceResponse中
                            return new WebResourceResponse(contentType, "UTF-8", 200, "ok", headers, is); //设置请求成功
                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (ProtocolException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    // Reached only after an exception or a non-200 code; the success path has
                    // already returned and left the connection open.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // A null response makes WebView load the URL itself, as though it had not been
                    // intercepted.
                    return null;

                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A true from onShouldOverride cancels WebView's own load of that URL; otherwise
                // the default decision applies.
                if (onPageFinishListener != null){
                    if (onPageFinishListener.onShouldOverride(request.getUrl().toString())){
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }


    /**
     * Every constructor passes the result of getFixedContext to super and then calls init, so all
     * inflation paths end up configured the same way.
     */
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
        init();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs){
        super(getFixedContext(context), attrs);
        init();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr){
        super(getFixedContext(context), attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
        init();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing){
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
        init();
    }

    /**
     * Optional; every callback null-checks it, so leaving it unset only skips the notifications.
     */
    private onPageFinishListener onPageFinishListener;

    public onPageFinishListener getOnPageFinishListener() {
        return onPageFinishListener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LollipopFixedWebView setOnPageFinishListener(LollipopFixedWebView.onPageFinishListener onPageFinishListener) {
        this.onPageFinishListener = onPageFinishListener;
        return this;
    }

    /**
     * onPageStart receives no URL, unlike onPageFinish. onShouldOverride returning true stops the
     * WebView from loading the URL.
     */
    public interface onPageFinishListener{

        void onPageFinish(String url);

        void onPageStart();

        boolean onShouldOverride(String url);
    }

}
