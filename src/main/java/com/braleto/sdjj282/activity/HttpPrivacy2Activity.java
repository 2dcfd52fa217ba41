/*
 * Shows one legal document in a WebView, chosen by the "type" extra given to startIntent. Type 1
 * loads the bundled user agreement, type 2 loads the remote privacy page with the app name,
 * company name and support QQ filled into its query, and any other value loads the bundled
 * combined document. The same three values are also exposed to page scripts through
 * PrivacyJsBridge under the name "DuanZiObject".
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityPrivacyBinding;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.wiget.LollipopFixedWebView;
import com.zalroro.siweisjdt.R;

public class HttpPrivacy2Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * Values of the "type" extra.
     */
    public final static int USER_AGREEMENT = 1;
    public final static int PROTOCOL = 2;
    private int type = USER_AGREEMENT;
    private String userAgreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * The three %s slots are filled in order by app name, company name and support QQ.
     */
    private String privacyUrlTemplate = "http://privacy.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public void initViewjj282() {
        if (getIntent() != null) {
            // A missing extra falls back to the user agreement.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        LollipopFixedWebView mWebView = findViewById(R.id.webView);
        // Only the bridge's @JavascriptInterface methods can be called from the page's JavaScript,
        // and they return values fixed at construction.
        mWebView.addJavascriptInterface(new PrivacyJsBridge(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject"); //为网页提供App信息的桥梁
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the page to call the bridge.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // These names are removed so only the bridge added above remains reachable from the page.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setTitle("用户协议");
            mWebView.loadUrl(userAgreementUrl);
        } else if (type == PROTOCOL) {
            setTitle("隐私政策");
            // Argument order matches the template: app name, company, QQ.
            String urlWithParam = String.format(privacyUrlTemplate, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ"));
            mWebView.loadUrl(urlWithParam);
        } else {
            setTitle("用户协议和隐私政策");
            mWebView.loadUrl(agreementAndPrivacyUrl);//加载自定义html
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }


    /**
     * Being static, the bridge holds no reference to the activity, only the three strings.
     */
    public static class PrivacyJsBridge {
        public String appName, kefuQQ, company;

        public PrivacyJsBridge(Context context, String appName, String companyName, String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = companyName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }

}
