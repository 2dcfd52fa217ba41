/*
 * Covers place search, the place screen and the street-view screen against the local server, with
 * the device placed by HomeMapTest.locateAt before each test. Every activity is started through
 * launch, which records its controller so tearDown can destroy it, then clears the login and stops
 * the server unless a test has already stopped it. Tests type into the search box and wait on
 * adapter counts, open the place screen with a PoiModel built by openPoi, check map state and the
 * VIP gate on the panorama entry, and read the URL loaded by the street-view WebView.
 */
package com.braleto.sdjj282.activity;

import static com.braleto.sdjj282.activity.HomeMapTest.find;
import static com.braleto.sdjj282.activity.HomeMapTest.locateAt;
import static com.braleto.sdjj282.activity.HomeMapTest.makeVip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.adapter.SearchAddressAdapter282;
import com.braleto.sdjj282.bean.PoiModel;
import com.braleto.sdjj282.net.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.dialog.PoiDialog;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    private StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestHost.startServer();
        locateAt(39.9147, 116.4109, true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        CacheUtils.exitLogin();
        // The null check covers the test that stops the server itself and clears the field.
        if (server != null) server.stop();
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        TestHost.waitUntil(() -> true);
        return controller.get();
    }

    private AddressPoiActivity282 openPoi(String name, double lat, double lng) {
        PoiModel poi = new PoiModel();
        poi.setName(name);
        poi.setAddress("北京市东城区");
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        // The place is passed as a Parcelable extra under "mPoi", the same key the search screen
        // uses when it opens a result.
        return launch(AddressPoiActivity282.class, new Intent().putExtra("mPoi", poi));
    }

    /**
     * Returns null until a WebView exists under web_layout, so callers can poll until a URL
     * appears.
     */
    private static String loadedUrl(Activity activity) {
        WebView web = find(activity.findViewById(R.id.web_layout), WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void typingSearchesPlacesAndPickingOneOpensItOnTheMap() {
        SearchActivity282 search = launch(SearchActivity282.class, new Intent().putExtra("type", 1));
        ((EditText) search.findViewById(R.id.etSearch)).setText("天");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultLayout).getVisibility());
        // Measuring and laying out by hand gives the RecyclerView a 1000 by 2000 size so it
        // creates row views; without this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("天安门", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // the place service answers under a page, so no more is offered
        assertFalse(((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore());

        // The click must start the place screen with the chosen result, including its coordinates.
        row.findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AddressPoiActivity282.class.getName(), next.getComponent().getClassName());
        PoiModel poi = next.getParcelableExtra("mPoi");
        assertEquals("天安门", poi.getName());
        assertEquals(39.9151, poi.getLatitude(), 1e-9);

        ((EditText) search.findViewById(R.id.etSearch)).setText("不存在的地方");
        // A search with no results shows emptyView and a toast.
        TestHost.waitUntil(() -> search.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAddsTheNextPage_textTypedDuringASearchIsSearchedAfterIt() {
        SearchActivity282 search = launch(SearchActivity282.class, new Intent().putExtra("type", 1));
        EditText text = search.findViewById(R.id.etSearch);
        SearchAddressAdapter282 adapter = (SearchAddressAdapter282) ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter();
        // 21 stations in China: a full page of 20, then one
        text.setText("站");
        TestHost.waitUntil(() -> adapter.getItemCount() == 20);
        // A full page of 20 makes autoLoadMore start another request, after which the single
        // remaining station is appended at index 20.
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore());
        TestHost.waitUntil(() -> adapter.getItemCount() > 20);
        assertEquals(21, adapter.getItemCount());
        assertEquals("昆明南站", adapter.addresses.get(20).getName());

        // Two texts are set back to back, so the second arrives while the first search may still
        // be running; the final list must match "天坛" alone, not the results for "天".
        text.setText("天");
        text.setText("天坛");
        TestHost.waitUntil(() -> adapter.getItemCount() == 1 && "天坛公园".equals(adapter.addresses.get(0).getName()));
    }

    @Test
    public void placeWithPanoramaShowsItAndOpensStreetViewForVipOnly() {
        AddressPoiActivity282 poi = openPoi("天坛公园", 39.8822, 116.4066);
        // The panorama layout only changes once the lookup answers, so the test waits for VISIBLE.
        TestHost.waitUntil(() -> poi.findViewById(R.id.layoutPanorama).getVisibility() == View.VISIBLE);
        BaiduMap map = ((MapView) poi.findViewById(R.id.mapView)).getMap();
        assertEquals("天坛公园", ((TextView) poi.findViewById(R.id.tvName)).getText().toString());
        // The place opens on a satellite map at zoom 15 with a marker at its latitude, and the
        // map-type button switches it to normal.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals(39.8822, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        poi.findViewById(R.id.ivMapType).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        poi.findViewById(R.id.cardGoThere).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PoiDialog);

        // Without VIP, the click adds the fragment tagged "DialogCityVipHintNew" and starts
        // nothing; after makeVip, the same click starts BaiduStreetViewActivity with the place's
        // coordinates.
        poi.findViewById(R.id.tvCurrentPanorama).performClick();
        TestHost.waitUntil(() -> true);
        assertTrue(poi.getSupportFragmentManager().findFragmentByTag("DialogCityVipHintNew") != null);
        assertNull(shadowOf(poi).getNextStartedActivity());
        makeVip();
        poi.findViewById(R.id.tvCurrentPanorama).performClick();
        Intent street = shadowOf(poi).getNextStartedActivity();
        assertEquals(BaiduStreetViewActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(39.8822, street.getDoubleExtra("latitude", 0), 1e-9);

        BaiduStreetViewActivity view = launch(BaiduStreetViewActivity.class, street);
        TestHost.waitUntil(() -> loadedUrl(view) != null);
        // The page URL must end with the panorama id passed as pid.
        assertTrue(loadedUrl(view).startsWith("https://map.baidu.com/mobile/webapp/index/streetview/"));
        assertTrue(loadedUrl(view).endsWith("&pid=09002200121812140915338027A"));
    }

    @Test
    public void placeWithoutPanoramaHidesTheEntry() {
        AddressPoiActivity282 poi = openPoi("天安门", 39.9151, 116.4039);
        // For a place without a panorama the entry is GONE, and even a VIP click starts nothing.
        TestHost.waitUntil(() -> poi.findViewById(R.id.layoutPanorama).getVisibility() == View.GONE);
        makeVip();
        poi.findViewById(R.id.tvCurrentPanorama).performClick();
        assertNull(shadowOf(poi).getNextStartedActivity());
        // Removing the controller from the list keeps tearDown from destroying it twice; destroy
        // must unregister the screen from the default EventBus.
        controllers.remove(0).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(poi));
    }

    @Test
    public void streetViewWithoutPanoramaOrServer() {
        Intent far = new Intent().putExtra("latitude", 39.9151).putExtra("longitude", 116.4039);
        BaiduStreetViewActivity none = launch(BaiduStreetViewActivity.class, far);
        TestHost.waitUntil(() -> loadedUrl(none) != null);
        // Coordinates with no panorama still load the page, with an empty pid.
        assertTrue(loadedUrl(none).endsWith("&pid="));

        server.stop();
        // Clearing the field makes tearDown skip the second stop; the next launch must show the
        // error toast and load no URL.
        server = null;
        BaiduStreetViewActivity failed = launch(BaiduStreetViewActivity.class, far);
        TestHost.waitUntil(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(loadedUrl(failed));
    }
}
