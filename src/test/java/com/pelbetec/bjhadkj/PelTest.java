package com.pelbetec.bjhadkj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.util.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * What the other version's tests share: the stand-in server, a logged-out user, and the screens
 * they built, destroyed afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PelTest {
    protected StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = TestHost.startServer();
        // the cache outlives the application between tests
        CacheUtils.exitLogin();
        CacheUtils.setConfigs(null);
    }

    @After
    public void stopServer() {
        closeAll();
        server.stop();
    }

    /** Dismisses the dialogs and destroys the screens built so far. */
    protected void closeAll() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Waits for the next screen that activity starts and returns its intent. */
    protected static Intent next(Activity activity) {
        TestHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog on top; it answers on the main looper. */
    protected static void press(int button) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view of type under root that shows text (any text when null). */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in as demo; paid makes the user VIP, written into the stored login data by the test. */
    protected static void login(boolean paid) {
        String features = paid ? "[{\"feature\":\"MAP_VR\",\"expireTime\":0}]" : "[]";
        CacheUtils.setUserNamePassword("demo", "demo123");
        CacheUtils.setLoginData(GsonUtil.fromJson("{\"token\":\"t\",\"userFeatures\":" + features + "}", LoginVO.class));
    }
}
