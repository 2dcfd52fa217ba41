/*
 * Drives M282Activity's start against TestHost's server and checks its automatic login through the
 * AutoLoginEvent it posts. setUp clears the login and configs and registers on the default
 * EventBus, so onLogin records the event that start() waits for. Checks then read CacheUtils and
 * the shown views.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.event.AutoLoginEvent;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The start's automatic login: M282Activity loads the configs or logs the saved user in. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    /**
     * Snackbar text ("initialization failed, please quit and reopen the app") that shows()
     * searches for. contentEquals needs an exact match.
     */
    private static final String FAILED = "初始化失败，请退出应用重新进入！";
    private StandInServer server;
    private ActivityController<M282Activity> controller;
    /**
     * Volatile because the subscriber may run on the posting thread while the test thread polls
     * the field in waitUntil.
     */
    private volatile AutoLoginEvent event;

    @Subscribe
    public void onLogin(AutoLoginEvent e) {
        event = e;
    }

    @Before
    public void setUp() {
        server = TestHost.startServer();
        CacheUtils.exitLogin(); // the store outlives the test's application
        CacheUtils.setConfigs(null);
        SharePreferenceUtils.put("isReadPrivacy", true);
        // Registered only after the store is reset, so no event from an earlier state lands in the
        // field.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Destroys whichever activity start() built last; the two-login test destroys its first
        // one itself.
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Starts the splash and waits for the login's answer on the main screen thread. */
    private M282Activity start() {
        controller = Robolectric.buildActivity(M282Activity.class).setup();
        TestHost.waitUntil(() -> event != null);
        TestHost.waitUntil(() -> true);
        return controller.get();
    }

    private static boolean shows(View view, String text) {
        // A matching TextView counts only if it and all its ancestors are visible. A hidden match
        // returns false, so the loop in the parent goes on to later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void withoutUserTheConfigsLoad() {
        M282Activity activity = start();
        assertTrue(event.isSuccess());
        // The configs come from the server even with no saved user, while the user stays logged
        // out.
        assertEquals("1", CacheUtils.getConfig("need_pay", null));
        assertFalse(CacheUtils.isLogin());
        assertFalse(shows(activity.getWindow().getDecorView(), FAILED));
    }

    @Test
    public void savedUserLogsInButStaysUnpaid_unknownUserIsForgotten() {
        CacheUtils.setUserNamePassword("demo", "demo123");
        start();
        assertTrue(event.isSuccess());
        assertTrue(CacheUtils.isTokenValid());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        controller.pause().stop().destroy();
        // Cleared so the second start waits for the new login's event instead of returning at once
        // on the old one.
        event = null;
        CacheUtils.setUserNamePassword("ghost", "nopass");
        start();
        assertFalse(CacheUtils.isLogin());
        assertFalse(CacheUtils.isTokenValid());
    }

    @Test
    public void unreachableServerShowsTheSnackbar() {
        // Stopped before the activity starts, so the first request already fails and the event
        // reports no success.
        server.stop();
        M282Activity activity = start();
        assertFalse(event.isSuccess());
        assertTrue(shows(activity.getWindow().getDecorView(), FAILED));
    }
}
