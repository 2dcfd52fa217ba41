package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import sdk.privacy.core.dialog.PrivacyPolicyDialog;
import standin.StandInServer;

/** The start: the launcher asks for privacy consent once, then goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class M282ActivityTest {

    private StandInServer server;
    private ActivityController<M282Activity> controller;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        // controller is null when no launch happened, and the first test has already destroyed its
        // first screen itself.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        server.stop();
    }

    /** Launches the manifest's launcher, as the host does. */
    private M282Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is a different activity.
        assertEquals(M282Activity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(M282Activity.class, intent).setup();
        return controller.get();
    }

    /** Lets the clock run (up to 8 s) until the splash opens the next screen. */
    private Intent nextScreen(M282Activity activity) throws InterruptedException {
        // Each round sleeps 50 ms of real time and moves the main looper 100 ms, so 80 rounds give
        // 8 s of looper time. peek leaves the intent in place for the get below, which returns
        // null if nothing started.
        for (int i = 0; i < 80 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consentOpensTheMainScreenAndLaterRunsSkipTheDialog() throws Exception {
        M282Activity first = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = nextScreen(first);
        assertEquals(MOneMainActivity282.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));

        controller.pause().stop().destroy();
        M282Activity later = launch();
        // The latest dialog is still the one from the first launch, so the later launch showed
        // none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MOneMainActivity282.class.getName(), nextScreen(later).getComponent().getClassName());
    }

    @Test
    public void rejectClosesTheAppWithoutGoingOn() throws Exception {
        M282Activity activity = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the main-looper work posted by the button click before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNull(nextScreen(activity));
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }
}
