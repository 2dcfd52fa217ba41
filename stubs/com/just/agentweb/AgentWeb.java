// Stand-in for AgentWeb (com.just.agentweb.AgentWeb) over android.webkit.WebView: the builder puts
// a WebView (with a thin progress bar on top when useDefaultIndicator is asked for) into the given
// parent, gives it the caller's WebViewClient and settings, and loads URLs in it.
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    /**
     * Recorded only: this stand-in adds no JavaScript interfaces to the WebView, which is what
     * the strict check guards.
     */
    public enum SecurityType {
        /**
         * Only STRICT_CHECK exists here, whereas AgentWeb's SecurityType also has DEFAULT_CHECK.
         */
        STRICT_CHECK
    }

    private final CommonBuilder builder;
    private final WebView webView;
    private final View view;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        webView = new WebView(builder.activity);
        webView.setWebViewClient(builder.webViewClient != null
                ? builder.webViewClient : new android.webkit.WebViewClient());
        // Without the indicator this stub sets no WebChromeClient at all. AgentWeb always installs
        // its own chrome client, which also answers file choosers and geolocation prompts; here
        // those go unanswered.
        if (builder.indicator) {
            FrameLayout frame = new FrameLayout(builder.activity);
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) (3 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
            view = frame;
        } else {
            view = webView;
        }
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    /** Adds the web view to its parent and applies the settings (PreAgentWeb.ready). */
    void attach() {
        builder.parent.addView(view, builder.layoutParams);
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
        }
        if (builder.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) builder.settings).bindAgentWebSupport(this);
        }
    }

    public IUrlLoader getUrlLoader() {
        return url -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.loadUrl(url);
            } else {
                webView.post(() -> webView.loadUrl(url));
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Stops loading, takes the web view out of its parent and frees it. */
    public void destroy() {
        webView.stopLoading();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private android.webkit.WebViewClient webViewClient;
        private SecurityType securityType;
        private IAgentWebSettings settings;

        private CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public CommonBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
