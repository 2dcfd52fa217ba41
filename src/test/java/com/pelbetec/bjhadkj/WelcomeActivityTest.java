/*
 * Tests the agreement dialog of WelcomeActivity: agreeing loads configs, logs in with stored
 * credentials, opens MainActivity and finishes; disagreeing only finishes.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.braleto.sdjj282.net.CacheUtils;
import com.pelbetec.bjhadkj.activity.MainActivity;
import com.pelbetec.bjhadkj.activity.WelcomeActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;

public class WelcomeActivityTest extends PelTest {

    @Test
    public void agreeLoadsConfigsLogsInWithStoredCredentialsAndOpensMain() {
        // Credentials are stored before the screen opens, so the login after agreeing has a name
        // and password to use.
        CacheUtils.setUserNamePassword("demo", "demo123");
        WelcomeActivity activity = open(WelcomeActivity.class);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertNotNull(CacheUtils.getConfig("wxappId", null));
        // A token starting with "t-" shows that the login answer was saved.
        assertTrue(CacheUtils.getLoginData().getToken().startsWith("t-"));
        assertTrue(activity.isFinishing());
        // analytics counts the start under the manifest's channel
        assertEquals("local", UMConfigure.getChannel());
    }

    @Test
    public void disagreeCloses() {
        WelcomeActivity activity = open(WelcomeActivity.class);
        // Pressing the negative button must finish the screen.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
