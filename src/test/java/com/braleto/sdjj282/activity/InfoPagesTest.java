package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameVersionAndSupportQq() {
        ActivityController<About282Activity> controller = Robolectric.buildActivity(About282Activity.class).setup();
        Activity about = controller.get();
        assertEquals("关于我们", text(about, R.id.tvTitle));
        assertEquals("街景地图", text(about, R.id.tvAppName));
        assertEquals("V1.0.0", text(about, R.id.tvVersion));
        assertEquals("客服QQ：10000", text(about, R.id.tvQq));
        // Each test closes its own screen, since the class has no tearDown.
        controller.pause().stop().destroy();
    }

    @Test
    public void aimDescriptionsShowsItsTitle() {
        ActivityController<AimDescriptionsActivity282> controller = Robolectric.buildActivity(AimDescriptionsActivity282.class).setup();
        assertEquals("校准说明", text(controller.get(), R.id.tvTitle));
        controller.pause().stop().destroy();
    }

    @Test
    public void privacyPageLoadsThePageOfItsType() throws IOException {
        // Types 1 and 3 load bundled asset pages; only type 2 loads this remote URL, whose query
        // names the app, the company and the contact number.
        String privacy = "http://privacy.example/earthdq.html?n=街景地图&gs=街景地图工作室&qq=10000";
        assertPage(1, "用户协议", "file:///android_asset/user_agreement.html");
        assertPage(2, "隐私政策", privacy);
        assertPage(3, "用户协议和隐私政策", "file:///android_asset/user_agreement_and_privacy.html");

        // the privacy page's request gets the policy of the app, company and QQ that it names
        StandInServer server = TestHost.startServer();
        // Try-with-resources closes the response, and finally stops the server even when the
        // request or an assertion fails.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(privacy).build()).execute()) {
            String html = page.body().string();
            // The page text is the failure message, so a failure shows what came back.
            assertTrue(html, html.contains("<h1>街景地图隐私政策</h1>") && html.contains("街景地图工作室") && html.contains("QQ：10000"));
        } finally {
            server.stop();
        }
    }

    private void assertPage(int type, String title, String url) {
        // The page type travels in the intent extra "type".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HttpPrivacy2Activity.class).putExtra("type", type);
        ActivityController<HttpPrivacy2Activity> controller = Robolectric.buildActivity(HttpPrivacy2Activity.class, intent).setup();
        Activity page = controller.get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(title, text(page, R.id.tvTitle));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The bridge is fetched under the name the page registers it as; joining its three values
        // with "|" checks them in one assertion.
        HttpPrivacy2Activity.PrivacyJsBridge bridge =
                (HttpPrivacy2Activity.PrivacyJsBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
        assertEquals("街景地图|街景地图工作室|10000", bridge.getAppName() + "|" + bridge.getCompany() + "|" + bridge.getKefuQQ());
        controller.pause().stop().destroy();
    }
}
