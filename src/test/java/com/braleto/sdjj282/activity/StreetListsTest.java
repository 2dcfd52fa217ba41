/*
 * Opens the street-view list screens against TestHost's server and checks what their lists hold
 * after each asynchronous load. start() builds an activity through full setup and keeps its
 * controller for tearDown, which destroys it before stopping the server; a test that opens a
 * second screen destroys the first itself. Each check first waits on the adapter data the screen
 * fills, then asserts titles, toolbar text and paging, where autoLoadMore returns true while more
 * can come and false once a short page has arrived. find and click reach rows by their shown text,
 * so choices go through the rows' own click listeners.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.adapter.SearchListTabAdapter;
import com.braleto.sdjj282.bean.BannerScenicSpotVOListAdapterBean;
import com.braleto.sdjj282.bean.MoreCountryAdapterBean;
import com.braleto.sdjj282.net.InterfaceManager;
import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The street-view lists: MainTabListActivity282 (types 1, 2, 3), ForeignActivity, CountrySubActivity. */
@RunWith(RobolectricTestRunner.class)
public class StreetListsTest {
    private StandInServer server;
    /**
     * Wildcard type lets start() store the controller of any activity class for tearDown.
     */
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

    private <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and first
        // request exist on return.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        controller = c;
        return c.get();
    }

    private MainTabListActivity282 startList(int type) {
        return start(MainTabListActivity282.class, new Intent().putExtra("type", type));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static List<String> titles(List<?> spots) {
        List<String> titles = new ArrayList<>();
        // Takes ScenicSpotVO titles or CountryVO names in one list; any other element type fails
        // the cast.
        for (Object spot : spots) titles.add(spot instanceof ScenicSpotVO ? ((ScenicSpotVO) spot).getTitle() : ((CountryVO) spot).getName());
        return titles;
    }

    /** Clicks the list row that shows text, as a finger would. */
    private static void click(View root, String text) {
        // The text must be on screen and some ancestor must have a click listener; otherwise find
        // returns null or the climb leaves the view tree and the cast fails.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first in child order, so the first matching TextView wins when a text appears
        // twice.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void domesticListShowsBannerAndGrid_loadMoreAppendsPageTwo() {
        MainTabListActivity282 activity = startList(1);
        List<ScenicSpotVO> grid = activity.scenicSpotVOItemOutBinder.adapter.getData();
        // Page one holds 20 spots; the grid adapter's list is read live, so the wait sees it fill.
        TestHost.waitUntil(() -> grid.size() == 20);
        assertEquals("国内街景", title(activity));
        List<Object> rows = ((BaseBinderAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
        // Row 1 of the outer list is the banner bean, which carries its own 20 spots next to the
        // grid.
        assertEquals(20, ((BannerScenicSpotVOListAdapterBean) rows.get(1)).list.size());
        assertEquals("故宫", grid.get(0).getTitle());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // A full page of 20 lets load-more run again. Page two brings a single spot, 20 + 1 = 21,
        // and that short page ends paging.
        assertTrue(refresh.autoLoadMore());
        TestHost.waitUntil(() -> grid.size() == 21);
        assertEquals("哈尔滨中央大街", grid.get(20).getTitle());
        assertFalse("a short page is the last", refresh.autoLoadMore());
    }

    @Test
    public void foreignListShowsTheChosenCountrysGoogleViews_moreAndCollapseToggleTheCountries() {
        assertTrue(InterfaceManager.LoginInterface.fetchConfigs()); // as the start does: China's id
        MainTabListActivity282 activity = startList(2);
        assertEquals("国外街景", title(activity));
        List<ScenicSpotVO> grid = activity.scenicSpotVOItemOutBinder.adapter.getData();
        // the first country, China, is chosen when the countries come: its Google views alone
        List<String> china = List.of("香港维多利亚港", "香港太平山顶", "澳门大三巴牌坊");
        // Five entries are four countries plus the "more" toggle row, which is itself a CountryVO
        // so titles() can read it.
        TestHost.waitUntil(() -> activity.moreCountryOutBinder.adapter.getData().size() == 5 && titles(grid).equals(china));
        assertEquals(List.of("中国", "日本", "法国", "美国", "更多 ∨"), titles(activity.moreCountryOutBinder.adapter.getData()));
        // China has only three Google views, fewer than a page, so load-more is refused at once.
        assertFalse("a short page is the last", ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore());

        View root = activity.getWindow().getDecorView();
        click(root, "更多 ∨");
        TestHost.waitUntil(() -> true);
        // Expanded: seven countries and the collapse row replaces the "more" row. Collapsing goes
        // back to the five entries.
        assertEquals(List.of("中国", "日本", "法国", "美国", "韩国", "英国", "意大利", "收起 ∧"),
                titles(activity.moreCountryOutBinder.adapter.getData()));
        click(root, "收起 ∧");
        TestHost.waitUntil(() -> true);
        assertEquals(5, activity.moreCountryOutBinder.adapter.getData().size());

        click(root, "日本");
        // Choosing Japan replaces China's three views with Japan's first full page of 20. Index 1
        // is marked checked.
        TestHost.waitUntil(() -> grid.size() == 20 && titles(grid.subList(0, 3)).equals(List.of("东京塔", "京都清水寺", "富士山")));
        assertTrue(((CountryVO) activity.moreCountryOutBinder.adapter.getData().get(1)).isCheck());
        // load-more pages on in the chosen country
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore());
        TestHost.waitUntil(() -> grid.size() > 20);
        // Japan's page two holds one spot, so the grid grows from 20 to exactly 21.
        assertEquals(21, grid.size());
        assertEquals("京都平安神宫", grid.get(20).getTitle());
    }

    @Test
    public void vrListIsAGridAlone_searchOpensForItsType() {
        MainTabListActivity282 activity = startList(3);
        List<ScenicSpotVO> grid = activity.scenicSpotVOItemOutBinder.adapter.getData();
        TestHost.waitUntil(() -> grid.size() == 4);
        assertEquals("VR全景", title(activity));
        // The VR screen's outer list holds one row, the grid, with no banner row as in type 1.
        assertEquals(1, ((BaseBinderAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        assertEquals("八达岭长城VR全景", grid.get(0).getTitle());

        activity.findViewById(R.id.ivRightImage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabSearchStreetActivity282.class.getName(), next.getComponent().getClassName());
        // The search screen is told the list's type, 3, through the "type" extra.
        assertEquals(3, next.getIntExtra("type", 0));
    }

    @Test
    public void foreignScreenListsTheWorld_countryScreenListsOneCountry() {
        ForeignActivity foreign = start(ForeignActivity.class, new Intent().putExtra("type", 2));
        SearchListTabAdapter adapter = (SearchListTabAdapter) ((RecyclerView) foreign.findViewById(R.id.recyclerView)).getAdapter();
        TestHost.waitUntil(() -> adapter.getItemCount() == 20);
        assertEquals("国外景点", title(foreign));
        assertEquals("东京塔", adapter.items.get(0).getTitle());
        // Destroyed here because controller is about to be overwritten and tearDown would only
        // reach the second screen.
        controller.pause().stop().destroy();

        // A CountryVO with only id and name is enough to open the country screen; its title reads
        // the name followed by "街景".
        CountryVO france = new Gson().fromJson("{\"id\":3,\"name\":\"法国\"}", CountryVO.class);
        CountrySubActivity country = start(CountrySubActivity.class, new Intent().putExtra("countryVO", france));
        SearchListTabAdapter countryAdapter = (SearchListTabAdapter) ((RecyclerView) country.findViewById(R.id.recyclerView)).getAdapter();
        TestHost.waitUntil(() -> countryAdapter.getItemCount() == 3);
        assertEquals("法国街景", title(country));
        assertEquals(List.of("巴黎埃菲尔铁塔", "巴黎卢浮宫", "巴黎凯旋门"), titles(countryAdapter.items));
    }
}
