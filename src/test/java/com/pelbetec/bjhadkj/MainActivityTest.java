/*
 * Checks three behaviours of MainActivity. The bottom menu drives the ViewPager2 page.
 * AssetHttpServer lives only as long as the screen. A second back press exits the app.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.pelbetec.bjhadkj.activity.MainActivity;
import com.pelbetec.bjhadkj.server.AssetHttpServer;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class MainActivityTest extends PelTest {

    @Test
    public void tabsSwitchThePages() {
        MainActivity activity = open(MainActivity.class);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        activity.findViewById(R.id.menu2).performClick();
        // menu1 to menu3 map to pages 0 to 2, in any order of clicks.
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.menu3).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.menu1).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void localServerServesTheAssetsWhileMainRuns() throws IOException {
        open(MainActivity.class);
        String url = "http://localhost:" + AssetHttpServer.PORT + "/user_agreement.html";
        // The asset server answers on localhost at its fixed port while the activity lives. After
        // closeAll destroys the activity, the same request must throw IOException.
        assertTrue(get(url).contains("<html"));
        closeAll();
        try {
            get(url);
            fail("the server outlived the screen");
        } catch (IOException expected) {
        }
    }

    @Test
    public void secondBackWithinAMomentExits() {
        MainActivity activity = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first press only shows a toast and keeps the activity. A press right after it
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static String get(String url) throws IOException {
        // NO_PROXY keeps a system proxy setting from routing the localhost request elsewhere.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        // The stream is closed either way. A refused connection surfaces as IOException, which the
        // server test expects once the screen is gone.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
