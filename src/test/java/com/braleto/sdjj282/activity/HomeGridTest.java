package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.adapter.DataListAdapter;
import com.braleto.sdjj282.dialog.DialogCityVipHintNew282;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.StandInServer;

/** The home grid of MOneMainActivity282: filled on the main thread; a VIP spot asks for VIP, a free one opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {
    private StandInServer server;
    private ActivityController<MOneMainActivity282> controller;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        // Relies on the test having assigned controller; the screen is closed before the server it
        // talks to stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void gridFillsOnTheMainThread_vipSpotAsksForVip_freeSpotOpens() {
        controller = Robolectric.buildActivity(MOneMainActivity282.class).create();
        MOneMainActivity282 activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        DataListAdapter adapter = (DataListAdapter) grid.getAdapter();
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals; the |= keeps a single off-thread change recorded.
        boolean[] offMain = {false};
        // Registered after create but before start and resume, so it sees the changes that loading
        // the spots causes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                offMain[0] |= Looper.myLooper() != Looper.getMainLooper();
            }
        });
        controller.start().resume().visible();
        // 15 domestic and 15 foreign spots were asked for, 15 each at most
        TestHost.waitUntil(() -> adapter.getItemCount() == 30);
        assertTrue("the adapter changed off the main thread", !offMain[0]);
        assertTrue(adapter.scenicSpots.get(0).isVip());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogCityVipHintNew")
                instanceof DialogCityVipHintNew282);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The search starts at index 2 and walks forward to the first spot that is not VIP; if
        // none is free, get throws IndexOutOfBoundsException.
        int free = 2;
        while (adapter.scenicSpots.get(free).isVip()) free++;
        grid.scrollToPosition(free);
        // Lets the scroll lay out the target row, since findViewHolderForAdapterPosition returns
        // null for a position with no bound view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(free).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity282.class.getName(), next.getComponent().getClassName());
        assertEquals(adapter.scenicSpots.get(free).getTitle(),
                ((ScenicSpotVO) next.getSerializableExtra("ScenicSpotVO")).getTitle());
    }
}
