/*
 * Exercises the account screen against the local server: logging in and out through dialogs,
 * showing VIP state, and deleting an account. Login state is held in CacheUtils, so tearDown
 * clears it after each test. Results of the dialogs' server calls arrive asynchronously, so
 * assertions wait with TestHost.waitUntil, and the direct LoginInterface calls are run on new
 * threads and awaited. The static helpers find inputs, buttons and visible texts by walking a
 * dialog's view tree.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private StandInServer server;
    private ActivityController<MineActivity> controller;
    private MineActivity activity;

    @Before
    public void setUp() {
        server = TestHost.startServer();
        controller = Robolectric.buildActivity(MineActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        CacheUtils.exitLogin(); // the store outlives the test's application
    }

    @Test
    public void logsInWithTheServerAndOutAgain() {
        assertEquals("还未登录？", text(R.id.tvUserName));
        assertEquals("去登录/注册", text(R.id.tvLoginHeaderStatue));
        assertEquals(View.GONE, activity.findViewById(R.id.clickOutLogin).getVisibility());

        activity.findViewById(R.id.tvLoginHeaderStatue).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        // A wrong password must keep the dialog open and leave the header unchanged; the wait
        // checks only visible TextViews for the error text.
        fill(login, "demo", "wrong");
        click(login, "登录");
        TestHost.waitUntil(() -> visibleTexts(login).contains("密码错误"));
        assertTrue(login.isShowing());
        assertEquals("还未登录？", text(R.id.tvUserName));

        fill(login, "demo", "demo123");
        click(login, "登录");
        // A successful login is signalled by the dialog closing.
        TestHost.waitUntil(() -> !login.isShowing());
        assertEquals("用户名: demo", text(R.id.tvUserName));
        assertEquals("普通用户", text(R.id.tvLoginHeaderStatue));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linLoginNotVip).getVisibility());

        activity.findViewById(R.id.clickOutLogin).performClick();
        // The header is checked right after clicking, with no wait, so logout is expected to
        // update it synchronously.
        click(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("还未登录？", text(R.id.tvUserName));
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void showsVipStateOfThePaidUser() {
        // Logs in directly, bypassing the dialog, and waits until CacheUtils holds a valid token.
        new Thread(() -> LoginInterface.doLogin("traveler", "trip2024")).start();
        TestHost.waitUntil(CacheUtils::isTokenValid);
        makeVip();
        // Pause and resume make the screen show the stored login again after makeVip has changed
        // it.
        controller.pause().resume();
        assertEquals("VIP会员", text(R.id.tvLoginHeaderStatue));
        assertEquals(View.GONE, activity.findViewById(R.id.linLoginNotVip).getVisibility());
    }

    @Test
    public void deletesTheAccountOnTheServer() {
        activity.findViewById(R.id.linLoginNotVip).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        fill(login, "gone1", "pw1");
        // The not-VIP row opens the login dialog while logged out; here its register button
        // creates the account.
        click(login, "注册");
        TestHost.waitUntil(() -> !login.isShowing());
        assertEquals("用户名: gone1", text(R.id.tvUserName));

        activity.findViewById(R.id.clickLogOut).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        fill(delete, "pw1");
        click(delete, "确认注销");
        TestHost.waitUntil(() -> !delete.isShowing());
        assertEquals("还未登录？", text(R.id.tvUserName));
        // A one-element array lets the thread's lambda write the result; it starts as true, so a
        // login call that throws and never writes still fails the assertion.
        boolean[] loggedIn = {true};
        Thread t = new Thread(() -> loggedIn[0] = LoginInterface.doLogin("gone1", "pw1").success());
        t.start();
        TestHost.waitUntil(() -> !t.isAlive());
        assertFalse(loggedIn[0]);
    }

    /** Test-only: writes a paid MAP_VR feature into the stored login, as a paid order would. */
    static void makeVip() {
        // Round-trips the stored LoginVO through a Gson JsonObject so one field can be replaced
        // without rebuilding the rest, then parses it back and stores it.
        JsonObject login = new Gson().toJsonTree(CacheUtils.getLoginData()).getAsJsonObject();
        login.add("userFeatures", JsonParser.parseString("[{\"feature\":\"MAP_VR\",\"expireTime\":0}]"));
        CacheUtils.setLoginData(new Gson().fromJson(login, LoginVO.class));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills EditTexts in view-tree order, one value each; passing more values than there are
     * inputs throws IndexOutOfBoundsException.
     */
    static void fill(Dialog dialog, String... values) {
        List<EditText> inputs = views(dialog.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < values.length; i++) inputs.get(i).setText(values[i]);
    }

    /**
     * Clicks the first Button whose text equals label exactly, or fails the test with an
     * AssertionError when none does.
     */
    static void click(Dialog dialog, String label) {
        for (Button b : views(dialog.getWindow().getDecorView(), Button.class)) {
            if (label.contentEquals(b.getText())) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    static List<String> visibleTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        // Only each view's own visibility is checked, so a VISIBLE view inside a hidden parent is
        // still counted.
        for (TextView v : views(dialog.getWindow().getDecorView(), TextView.class)) {
            if (v.getVisibility() == View.VISIBLE) texts.add(v.getText().toString());
        }
        return texts;
    }

    /**
     * Collects matches depth first, root before its children, so the list follows layout order,
     * which is the order fill depends on.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
