/*
 * Robolectric tests for the spot lists: VistaActivity for each list index, VistaAllActivity with
 * its home and abroad tabs, and SearchVistaActivity. Each test opens a screen with PelTest's open
 * and waits through loaded until the list holds the expected number of rows. It then clicks a row,
 * or the search button, and checks the Intent that next reports for the activity. The failure
 * tests stop the shared server field, wait for the network error toast, then start a new server
 * and point the app at it before retrying. loaded must run before spot, because spot only finds
 * rows that loaded's layout pass bound.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.TestHost;
import com.pelbetec.bjhadkj.activity.SearchVistaActivity;
import com.pelbetec.bjhadkj.activity.VistaActivity;
import com.pelbetec.bjhadkj.activity.VistaAllActivity;
import com.pelbetec.bjhadkj.activity.WebBaiActivity;
import com.pelbetec.bjhadkj.activity.WebGooActivity;
import com.pelbetec.bjhadkj.activity.WebVrActivity;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class VistaListsTest extends PelTest {

    /**
     * Waits until the adapter holds exactly count items, then measures and lays out the list in a
     * 1080 by 4000 px box so that view holders exist; a count that is off by one (20 instead of
     * 21) keeps the wait going.
     */
    static RecyclerView loaded(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recyclerview);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Gives the bound row at position; a position outside what loaded laid out has no holder, so
     * this throws a NullPointerException instead of returning null.
     */
    static View spot(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachListShowsItsSpotsAndOpensThemInTheirViewer() {
        // viewers and sizes are parallel and indexed by the "index" extra: index 2 has 4 rows and
        // opens WebVrActivity, while indexes 0 and 3 both open WebBaiActivity.
        Class<?>[] viewers = {WebBaiActivity.class, WebGooActivity.class, WebVrActivity.class, WebBaiActivity.class};
        int[] sizes = {20, 20, 4, 20};
        for (int index = 0; index < viewers.length; index++) {
            VistaActivity activity = open(VistaActivity.class, new Intent().putExtra("index", index));
            RecyclerView list = loaded(activity.getWindow().getDecorView(), sizes[index]);
            // The click goes to the row's item_layout child, not to itemView itself.
            spot(list, 0).findViewById(R.id.item_layout).performClick();
            assertEquals(viewers[index].getName(), next(activity).getComponent().getClassName());
            // Closes the screens so that the next index starts from a fresh activity and an empty
            // list of started activities.
            closeAll();
        }
    }

    @Test
    public void vipSpotAsksAnUnpaidUserToPay() {
        // Without an "index" extra the screen is expected to show a 20-row list.
        VistaActivity activity = open(VistaActivity.class);
        RecyclerView list = loaded(activity.getWindow().getDecorView(), 20);
        // free spots first, the VIP ones last
        spot(list, 19).findViewById(R.id.item_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPromptDialog);
        // The prompt must replace navigation, so no activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refreshAndLoadMoreRecoverAfterAFailedRequest() {
        // Stopping the server before the screen opens makes its first load fail.
        server.stop();
        VistaActivity activity = open(VistaActivity.class);
        TestHost.waitUntil(() -> "网络出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        server = StandInServer.start(); // on the same bus, that the screen has registered with
        server.pointAppHere();
        // Pulling down starts a refresh against the new server, which must fill the list with 20
        // rows.
        pullDown(activity.findViewById(R.id.refresh_layout));
        loaded(activity.getWindow().getDecorView(), 20);

        server.stop();
        SmartRefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        // Clears the first failure's toast so that the wait below only passes on a new error
        // toast.
        ShadowToast.reset();
        layout.autoLoadMore();
        TestHost.waitUntil(() -> "网络出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        server = StandInServer.start();
        server.pointAppHere();
        // After the failed load more, the layout must accept another one; the 21 rows expected
        // below are the refreshed 20 plus one loaded-more row.
        assertTrue(layout.autoLoadMore());
        loaded(activity.getWindow().getDecorView(), 21);
    }

    @Test
    public void allSpotsSwitchBetweenHomeAndAbroad() {
        VistaAllActivity activity = open(VistaAllActivity.class);
        loaded(activity.getWindow().getDecorView(), 20);
        activity.findViewById(R.id.tab2).performClick();
        // Runs pending main-thread work so that the fragment transaction from the tab click is
        // committed before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView abroad = loaded(activity.getSupportFragmentManager().findFragmentByTag("VistaFragment2").requireView(), 20);
        assertEquals("东京塔", ((TextView) spot(abroad, 0).findViewById(R.id.tvName)).getText().toString());
        activity.findViewById(R.id.search).performClick();
        // Search is opened from the abroad tab, which the test expects to pass type 1.
        Intent intent = next(activity);
        assertEquals(SearchVistaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));
    }

    @Test
    public void keywordSearchFindsSpotsAfterAFailedRequest() {
        SearchVistaActivity activity = open(SearchVistaActivity.class, new Intent().putExtra("type", 0));
        activity.findViewById(R.id.btn_search).performClick();
        // The empty keyword is rejected at once with a prompt toast, before any request is made.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search)).setText("故宫");
        server.stop();
        activity.findViewById(R.id.btn_search).performClick();
        TestHost.waitUntil(() -> "网络出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        server = StandInServer.start();
        server.pointAppHere();
        activity.findViewById(R.id.btn_search).performClick();
        // The keyword search is expected to return exactly one spot.
        RecyclerView list = loaded(activity.getWindow().getDecorView(), 1);
        spot(list, 0).findViewById(R.id.item_layout).performClick();
        assertEquals(WebBaiActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Sends one downward drag at x 100 from y 10 to y 1500, as four events 10 ms apart that share
     * the same down time; the last move and the up are at the same y.
     */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 400, 1500, 1500};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }
}
