/*
 * Checks the hometown list and the keyword search screens against TestHost's server by reading
 * their adapters and the visibility of their result and empty views. Each test keeps its
 * activity's controller in the field so tearDown can destroy it before the server stops. The
 * hometown tests page with SmartRefreshLayout's autoLoadMore, one of them after a first request
 * that cannot reach the server. The search tests type a keyword, click the search icon, then wait
 * on the adapter or the empty view.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.adapter.MainSearchAdapter;
import com.braleto.sdjj282.adapter.SearchListTabAdapter;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

/** The hometown list (MainSearchActivity282) and the keyword search (MainTabSearchStreetActivity282). */
@RunWith(RobolectricTestRunner.class)
public class StreetSearchTest {
    private StandInServer server;
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private static List<String> titles(List<ScenicSpotVO> spots) {
        List<String> titles = new ArrayList<>();
        for (ScenicSpotVO spot : spots) titles.add(spot.getTitle());
        return titles;
    }

    @Test
    public void hometownListsUploadsAndPages() {
        ActivityController<MainSearchActivity282> c = Robolectric.buildActivity(MainSearchActivity282.class,
                new Intent().putExtra("type", 1)).setup();
        controller = c;
        MainSearchActivity282 activity = c.get();
        MainSearchAdapter adapter = (MainSearchAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // The hometown list fills a full first page of 20. It lacks "故宫", the domestic list's
        // first spot, so its spots come from another source.
        TestHost.waitUntil(() -> adapter.getItemCount() == 20);
        assertEquals("我的家乡婺源", adapter.items.get(0).getTitle());
        assertFalse(titles(adapter.items).contains("故宫"));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Page two holds one spot, 20 + 1 = 21, and that short page stops further loading.
        assertTrue(refresh.autoLoadMore());
        TestHost.waitUntil(() -> adapter.getItemCount() == 21);
        assertEquals("家乡和顺古镇", adapter.items.get(20).getTitle());
        assertFalse(refresh.autoLoadMore());

        activity.findViewById(R.id.searchCard).performClick();
        // The search card opens the general SearchActivity282 rather than the typed street search.
        assertEquals(SearchActivity282.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts hometown answers, failed ones included. Only pageAfterAFailedFirstPage registers for
     * them, to know when the first request has finished.
     */
    private final AtomicInteger hometownAnswers = new AtomicInteger();

    @Subscribe
    public void hometownAnswered(StreetMessageEvent.SearchHometownListMessageEvent event) {
        hometownAnswers.incrementAndGet();
    }

    /** The first page fails; the next one, loaded on its own, shows its spot that has no name. */
    @Test
    public void pageAfterAFailedFirstPage() {
        // Set before the activity is built so its first request goes to a port where no server
        // listens.
        System.setProperty("api.base.url", "http://127.0.0.1:1");
        EventBus.getDefault().register(this);
        ActivityController<MainSearchActivity282> c = Robolectric.buildActivity(MainSearchActivity282.class,
                new Intent().putExtra("type", 1)).setup();
        controller = c;
        TestHost.waitUntil(() -> hometownAnswers.get() == 1);
        // Restored only after the first answer has come, so just the load-more request reaches the
        // server.
        server.pointAppHere();
        assertTrue(((SmartRefreshLayout) c.get().findViewById(R.id.refreshLayout)).autoLoadMore());
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        // With page one failed, the list holds only page two's single row. Its tvAddress shows the
        // text that is item 20 in the full hometown list.
        TestHost.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("家乡和顺古镇", ((TextView) list.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString());
    }

    private MainTabSearchStreetActivity282 search(int type) {
        ActivityController<MainTabSearchStreetActivity282> c = Robolectric.buildActivity(MainTabSearchStreetActivity282.class,
                new Intent().putExtra("type", type)).setup();
        controller = c;
        return c.get();
    }

    private static void type(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(keyword);
        activity.findViewById(R.id.ivSearch).performClick();
    }

    @Test
    public void keywordFindsMatchingTitlesOfTheType_blankKeywordIsRefused() {
        MainTabSearchStreetActivity282 activity = search(2);
        assertEquals("请输入国外街景关键词", ((EditText) activity.findViewById(R.id.etSearch)).getHint().toString());
        SearchListTabAdapter adapter = (SearchListTabAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // a blank keyword sends nothing, so it does not hold up the search after it
        type(activity, "  ");
        type(activity, "巴黎");
        // Only the three foreign titles containing "巴黎" match. The result container shows and the
        // empty view hides.
        TestHost.waitUntil(() -> adapter.getItemCount() == 3);
        assertEquals(List.of("巴黎埃菲尔铁塔", "巴黎卢浮宫", "巴黎凯旋门"), titles(adapter.items));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        controller.pause().stop().destroy();

        MainTabSearchStreetActivity282 domestic = search(1);
        type(domestic, "巴黎");
        // The same keyword on the domestic type finds nothing, so the search is confined to the
        // screen's type and the empty view replaces the results.
        TestHost.waitUntil(() -> domestic.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, domestic.findViewById(R.id.resultContainer).getVisibility());
    }

    @Test
    public void anEmptyLaterPageKeepsTheResultsShown() {
        MainTabSearchStreetActivity282 activity = search(2);
        SearchListTabAdapter adapter = (SearchListTabAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // twenty foreign titles hold 京: a full page, and nothing after it
        type(activity, "京");
        TestHost.waitUntil(() -> adapter.getItemCount() == 20);
        // A full page of 20 lets load-more start even though nothing follows.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore());
        // Taken right after load-more begins; its hiding marks the end of the later request, whose
        // empty answer must leave the 20 rows and the result view as they were.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestHost.waitUntil(() -> !progress.isShowing());
        assertEquals(20, adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}
