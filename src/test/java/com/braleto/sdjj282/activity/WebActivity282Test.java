/*
 * Opens WebActivity282 through Robolectric with a spot parsed from JSON, then checks the title it
 * shows and the last URL its WebView was asked to load. The helper open passes the spot under the
 * "ScenicSpotVO" extra, reads both values, and destroys the activity before returning, so several
 * opens in one test do not affect each other. The single test covers three openType values. For
 * GOOGLE the page is built from latitude and longitude, with panoId and url left empty. For BAIDU
 * and URL the spot's own url is loaded unchanged.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.google.gson.Gson;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The panorama viewer: which page it loads for each kind of spot. */
@RunWith(RobolectricTestRunner.class)
public class WebActivity282Test {

    /**
     * Depth-first search for the first WebView under view, returning null when the tree holds
     * none. The first check lets R.id.webview be either the WebView itself or a container that
     * holds it.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the viewer for the spot in json, as a list does, and answers the title and the URL it loads. */
    private static String[] open(String json) {
        // Gson fills the same ScenicSpotVO the viewer reads, so the JSON keys must match that
        // class's field names.
        ScenicSpotVO spot = new Gson().fromJson(json, ScenicSpotVO.class);
        Intent intent = new Intent().putExtra("ScenicSpotVO", spot);
        ActivityController<WebActivity282> controller = Robolectric.buildActivity(WebActivity282.class, intent).setup();
        WebActivity282 activity = controller.get();
        TestHost.waitUntil(() -> true);
        // The title is read before teardown. The URL comes from Robolectric's shadow WebView,
        // which records the last loadUrl argument without fetching anything.
        String[] shown = {((TextView) activity.findViewById(R.id.tvTitle)).getText().toString(),
                shadowOf(webView(activity.findViewById(R.id.webview))).getLastLoadedUrl()};
        // Taking the activity through pause, stop and destroy ends it here, so the next open
        // starts from a fresh activity.
        controller.pause().stop().destroy();
        return shown;
    }

    @Test
    public void googleSpotOpensStreetViewAtItsPoint_baiduAndUrlSpotsOpenTheirUrl() {
        // Worked example: latitude 35.6586 and longitude 139.7454 appear in the viewpoint
        // parameter joined by %2C, the URL-encoded comma. Because panoId and url are empty, the
        // Google path must not depend on either.
        String[] google = open("{\"title\":\"东京塔\",\"openType\":\"GOOGLE\",\"latitude\":35.6586,\"longitude\":139.7454,\"panoId\":\"\",\"url\":\"\"}");
        assertEquals("东京塔", google[0]);
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=35.6586%2C139.7454", google[1]);
        // For BAIDU the expected address is exactly the url field, so the panoId is not turned
        // into a different address.
        assertEquals("http://127.0.0.1:1/pano/09002200121902131547309085B",
                open("{\"title\":\"故宫\",\"openType\":\"BAIDU\",\"tags\":\"baidu\",\"panoId\":\"09002200121902131547309085B\",\"url\":\"http://127.0.0.1:1/pano/09002200121902131547309085B\"}")[1]);
        assertEquals("http://127.0.0.1:1/pano/720yun-a1b2c3",
                open("{\"title\":\"八达岭长城VR全景\",\"openType\":\"URL\",\"tags\":\"720yun\",\"url\":\"http://127.0.0.1:1/pano/720yun-a1b2c3\"}")[1]);
    }
}
