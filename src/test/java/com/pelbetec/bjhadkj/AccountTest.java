/*
 * Exercises login, registration, the settings screen, account deletion and the VIP prompt on a
 * spot list, with requests answered by the server PelTest starts before each test. The helpers
 * type into fields, click, and wait for the newest toast. logIn opens a fresh LoginActivity,
 * enters the demo user name with the given password, ticks the agreement box and clicks. The
 * caller then waits either for a toast or for the activity to finish. CacheUtils holds the login
 * state, which each test checks after its steps.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.activity.HttpPrivacy2Activity;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.event.PayResultEvent;
import com.pelbetec.bjhadkj.activity.LoginActivity;
import com.pelbetec.bjhadkj.activity.PayActivity;
import com.pelbetec.bjhadkj.activity.RegisterActivity;
import com.pelbetec.bjhadkj.activity.SettingActivity;
import com.pelbetec.bjhadkj.activity.VistaActivity;
import com.pelbetec.bjhadkj.event.LoginSucceedEvent;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends PelTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The toast record is reset first because toast() only waits for a non-null latest toast.
     * Without the reset, a message left from an earlier step would be returned at once.
     */
    private static String toastAfterClick(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        return toast();
    }

    private static String toast() {
        // Polls rather than reading once, so a toast raised after the click returns is still
        // caught. The login replies later in this file arrive this way.
        TestHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private LoginActivity logIn(String password) {
        // Resetting here means a caller's toast() sees only the message from this attempt.
        ShadowToast.reset();
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.userNameEdit, "demo");
        type(activity, R.id.passwordEdit, password);
        ((CheckBox) activity.findViewById(R.id.protocolCheckBox)).setChecked(true);
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    @Test
    public void loginChecksTheFieldsThenLogsIn() {
        // The checks are reached in this order: user name length, password length, letters and
        // digits only, then the agreement box. Each step fixes one field so the next check is
        // reached. "de" has 2 characters, below 3 to 11. "12345" has 5, below 6 to 16. "demo12#"
        // contains '#'.
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.userNameEdit, "de");
        assertEquals("请输入3-11位的用户名", toastAfterClick(activity, R.id.loginButton));
        type(activity, R.id.userNameEdit, "demo");
        type(activity, R.id.passwordEdit, "12345");
        assertEquals("请输入6-16位的密码", toastAfterClick(activity, R.id.loginButton));
        type(activity, R.id.passwordEdit, "demo12#");
        assertEquals("密码只能输入字母和数字", toastAfterClick(activity, R.id.loginButton));
        type(activity, R.id.passwordEdit, "demo123");
        assertEquals("请先勾选同意用户协议和隐私政策", toastAfterClick(activity, R.id.loginButton));

        // A wrong password gets the server's error toast and stores no login.
        logIn("wrong99");
        assertEquals("密码错误", toast());
        assertFalse(CacheUtils.isLogin());
        LoginActivity done = logIn("demo123");
        TestHost.waitUntil(done::isFinishing);
        // The token prefix shows the stored login data is the server's reply, unlike
        // PelTest.login, which writes a token of "t".
        assertTrue(CacheUtils.getLoginData().getToken().startsWith("t-"));
    }

    @Test
    public void loginLinksToTheAgreementsAndToRegister() {
        LoginActivity activity = open(LoginActivity.class);
        TextView protocol = activity.findViewById(R.id.protocolCheckBox);
        // The first two clickable spans in the checkbox text are the two agreement links.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        // Worked example: i = 0 must open HttpPrivacy2Activity with type 1, and i = 1 with type 2.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(protocol);
            Intent intent = next(activity);
            assertEquals(HttpPrivacy2Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("type", 0));
        }
        activity.findViewById(R.id.registerText).performClick();
        // Registration is started for a result. Its request is kept so receiveResult can deliver
        // the new account back to the login screen.
        Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // receiveResult acts as if RegisterActivity returned RESULT_OK, and the login screen fills
        // its user name field from the returned extras.
        shadowOf(activity).receiveResult(register, Activity.RESULT_OK, new Intent().putExtra("username", "newbie").putExtra("password", "pass123"));
        assertEquals("newbie", ((EditText) activity.findViewById(R.id.userNameEdit)).getText().toString());
    }

    @Test
    public void registerChecksTheFieldsThenHandsTheAccountBack() {
        // The order is a mismatched confirmation first, then a name the server already has
        // ("demo"), then success. Success finishes the activity with RESULT_OK and the user name
        // in the result intent.
        RegisterActivity activity = open(RegisterActivity.class);
        type(activity, R.id.etUsername, "newbie");
        type(activity, R.id.etPassword, "pass123");
        type(activity, R.id.etPasswordConfirm, "pass124");
        assertEquals("两次输入的密码不一致", toastAfterClick(activity, R.id.btnRegister));
        type(activity, R.id.etPasswordConfirm, "pass123");
        type(activity, R.id.etUsername, "demo");
        assertEquals("用户名已存在", toastAfterClick(activity, R.id.btnRegister));
        type(activity, R.id.etUsername, "newbie");
        activity.findViewById(R.id.btnRegister).performClick();
        TestHost.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("newbie", shadowOf(activity).getResultIntent().getStringExtra("username"));
    }

    @Test
    public void vipPromptGoesOnToPaymentAfterEachLogin() {
        VistaActivity activity = open(VistaActivity.class);
        // Waits for 20 rows and taps row 19. When no one is logged in, that tap raises the VIP
        // prompt dialog.
        RecyclerView list = VistaListsTest.loaded(activity.getWindow().getDecorView(), 20);
        // the list keeps one prompt and shows it again
        for (int time = 0; time < 2; time++) {
            CacheUtils.exitLogin();
            VistaListsTest.spot(list, 19).findViewById(R.id.item_layout).performClick();
            Dialog prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.cardGoVip).performClick();
            assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
            LoginActivity login = logIn("demo123");
            TestHost.waitUntil(login::isFinishing);
            assertEquals(PayActivity.class.getName(), next(activity).getComponent().getClassName());
            assertFalse(prompt.isShowing());
        }
        // Logging in grants no MAP_VR by itself, since no payment was made.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void settingsFollowTheLoginAndPayEventsAndLogOut() {
        // The screen follows EventBus events. login(false) writes the cache, and LoginSucceedEvent
        // makes the screen show the name and the plain badge. login(true) followed by
        // PayResultEvent switches the badge to the VIP icon. Drawables are compared by constant
        // state because each getDrawable call returns a new instance.
        SettingActivity activity = open(SettingActivity.class);
        TextView account = activity.findViewById(R.id.tvUserName);
        assertEquals("还未登录？", account.getText().toString());
        // With no login, the exit row only raises a toast.
        assertEquals("请先登录", toastAfterClick(activity, R.id.llExit));

        login(false);
        EventBus.getDefault().post(new LoginSucceedEvent());
        assertEquals("用户名：demo", account.getText().toString());
        ImageView badge = activity.findViewById(R.id.tvUserType);
        assertEquals(activity.getDrawable(R.drawable.login_type_icon).getConstantState(), badge.getDrawable().getConstantState());
        login(true);
        EventBus.getDefault().post(new PayResultEvent(true, "开通成功"));
        assertEquals(activity.getDrawable(R.drawable.vip_type_icon).getConstantState(), badge.getDrawable().getConstantState());

        activity.findViewById(R.id.llExit).performClick();
        // Logging out asks for confirmation first. The positive button clears the login and
        // restores the logged-out label.
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(CacheUtils.isLogin());
        assertEquals("还未登录？", account.getText().toString());
    }

    @Test
    public void deleteAccountRemovesTheUser() {
        // Deletion needs a login the server knows, so this uses logIn rather than PelTest.login.
        LoginActivity login = logIn("demo123");
        TestHost.waitUntil(login::isFinishing);
        SettingActivity activity = open(SettingActivity.class);
        activity.findViewById(R.id.llDeleteAccount).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's first EditText takes the password, and its confirm button is found by its
        // text.
        find(dialog, EditText.class, null).setText("demo123");
        find(dialog, Button.class, "确认注销").performClick();
        TextView account = activity.findViewById(R.id.tvUserName);
        // Waits on the label because the deletion reply arrives asynchronously.
        TestHost.waitUntil(() -> "还未登录？".contentEquals(account.getText()));
        assertFalse(CacheUtils.isLogin());
        // After deletion the same credentials are rejected as an unknown user.
        logIn("demo123");
        assertEquals("用户不存在", toast());
    }
}
