/*
 * Checks the VIP purchase flow from MineActivity: the product dialog behind the VIP hint, the
 * login needed first, and how both WeChat pay entry activities turn a PayResp into PayEvent and
 * PayResultEvent. setUp starts the server and MineActivity, then registers on the default
 * EventBus, so events collects pay events in arrival order. tearDown unregisters first, then
 * destroys the activity, stops the server and logs out. respond() builds an entry activity and
 * calls its onResp directly with a chosen errCode and order number.
 */
package com.braleto.sdjj282.activity;

import static com.braleto.sdjj282.activity.MineActivityTest.click;
import static com.braleto.sdjj282.activity.MineActivityTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.event.PayEvent;
import com.braleto.sdjj282.net.event.PayResultEvent;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
public class VipPayTest {
    private StandInServer server;
    private ActivityController<MineActivity> controller;
    private MineActivity mine;
    /**
     * Shared by both subscribers so the order of PayEvent and PayResultEvent across types is kept.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(PayEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(PayResultEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        server = TestHost.startServer();
        controller = Robolectric.buildActivity(MineActivity.class).setup();
        mine = controller.get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        server.stop();
        CacheUtils.exitLogin();
    }

    private void login() {
        // The login runs on its own thread while the test thread polls until CacheUtils reports a
        // valid token.
        new Thread(() -> LoginInterface.doLogin("demo", "demo123")).start();
        TestHost.waitUntil(CacheUtils::isTokenValid);
    }

    @Test
    public void vipHintListsProductsAndWeChatPayLeavesUserUnpaid() {
        login();
        clickVipHintOk();
        Dialog pay = ShadowDialog.getLatestDialog();
        TestHost.waitUntil(() -> visibleTexts(pay).contains("终身"));
        // Prices and durations appear only after the product list arrives, so the wait keys on the
        // lifetime entry first.
        assertTrue(visibleTexts(pay).containsAll(List.of("18", "68", "128", "1个月", "1年")));

        click(pay, "微信支付");
        // The pay dialog shows this message when WeChat is missing or too old, as the test
        // environment requires.
        TestHost.waitUntil(() -> visibleTexts(pay).contains("未安装微信或微信版本过低，无法支付"));
        // WeChat's answer still comes through the entry activity: the server finds the order unpaid.
        respond(com.braleto.sdjj282.wxapi.WXPayEntryActivity.class, 0, null);
        TestHost.waitUntil(() -> visibleTexts(pay).contains("订单未支付"));
        // The last collected event is the PayResultEvent from the server's unpaid answer, so no
        // feature unlocks and the header stays at the ordinary-user label.
        assertFalse(((PayResultEvent) events.get(events.size() - 1)).isSuccess());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals("普通用户", ((TextView) mine.findViewById(R.id.tvLoginHeaderStatue)).getText().toString());
    }

    @Test
    public void vipHintAsksForLoginFirst() {
        clickVipHintOk();
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog()).contains("请先登录"));
    }

    @Test
    public void bothEntryActivitiesTurnPayResponsesIntoPayEventsAndMineRefreshes() {
        login();
        MineActivityTest.makeVip();
        for (Class<? extends Activity> entry : List.of(com.braleto.sdjj282.wxapi.WXPayEntryActivity.class,
                com.zalroro.aoweisjdt.wxapi.WXPayEntryActivity.class)) {
            events.clear();
            // errCode 0 with an order number yields a succeeded PayEvent carrying "o-test", and
            // the entry activity finishes. -2 maps to "已取消" and -1 to "支付失败", giving three events
            // per class.
            assertTrue(respond(entry, 0, "o-test").isFinishing());
            respond(entry, -2, null);
            respond(entry, -1, null);
            assertEquals(3, events.size());
            PayEvent paid = (PayEvent) events.get(0);
            assertTrue(paid.isSucceed());
            assertEquals("o-test", paid.getOrderNo());
            assertEquals("已取消", ((PayEvent) events.get(1)).getMsg());
            assertEquals("支付失败", ((PayEvent) events.get(2)).getMsg());
        }
        // the refresh follows the server's answer to the merge request
        TestHost.waitUntil(() -> "VIP会员".contentEquals(((TextView) mine.findViewById(R.id.tvLoginHeaderStatue)).getText()));
    }

    private void clickVipHintOk() {
        mine.showVipDialog();
        // Idling the main looper commits the dialog fragment transaction, so findFragmentByTag can
        // see it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment hint = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("DialogCityVipHintNew");
        // requireView throws if the hint's view was never created.
        hint.requireView().findViewById(R.id.clickOk).performClick();
    }

    private Activity respond(Class<? extends Activity> entry, int errCode, String orderNo) {
        // The entry activity is built through full setup before the response, as when WeChat opens
        // it.
        Activity activity = Robolectric.buildActivity(entry).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderNo;
        ((IWXAPIEventHandler) activity).onResp(resp);
        return activity;
    }
}
