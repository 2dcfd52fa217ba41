/*
 * Opens MainActivity with location permission granted and a GPS last-known position set, then
 * checks the Baidu map on the first page. The map centres on that position, its buttons change map
 * type and zoom or start other screens, and it reads location again when its view is rebuilt.
 * Zooming past a limit requires VIP. The Before method runs ahead of each test and waits until the
 * map has location data, so every test starts from a located map.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.TestHost;
import com.pelbetec.bjhadkj.activity.MainActivity;
import com.pelbetec.bjhadkj.activity.SearchAddressActivity;
import com.pelbetec.bjhadkj.activity.VistaActivity;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.pelbetec.bjhadkj.permission.PermissionUtils;
import com.zalroro.siweisjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends PelTest {
    private MainActivity activity;
    private BaiduMap map;

    @Before
    public void openAtAPosition() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, provider and position are all set before open because the fragment reads
        // location while its view is created.
        shadowOf(app).grantPermissions(PermissionUtils.LOCATION_PERMISSIONS);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity = open(MainActivity.class);
        map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // Location reaches the map after setup, so it is awaited rather than read at once.
        TestHost.waitUntil(() -> map.getLocationData() != null);
    }

    @Test
    public void mapShowsThePosition() {
        assertEquals(39.9087, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(116.3975, map.getMapStatus().target.longitude, 1e-6);
        assertEquals(39.9087, map.getLocationData().latitude, 1e-6);
    }

    @Test
    public void controlsActOnTheMap() {
        activity.findViewById(R.id.ivMapType).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        activity.findViewById(R.id.ivMapType).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        // Zoom is captured rather than assumed. One zoom-in and two zoom-outs give the start minus
        // 1, for example 14 to 15 to 13.
        float zoom = map.getMapStatus().zoom;
        activity.findViewById(R.id.ivZoomIn).performClick();
        assertEquals(zoom + 1, map.getMapStatus().zoom, 0.01);
        activity.findViewById(R.id.ivZoomOut).performClick();
        activity.findViewById(R.id.ivZoomOut).performClick();
        assertEquals(zoom - 1, map.getMapStatus().zoom, 0.01);
        activity.findViewById(R.id.btn_location).performClick();
        // The locate button sets zoom 14 whatever the zoom was before.
        assertEquals(14, map.getMapStatus().zoom, 0.01);
        activity.findViewById(R.id.search).performClick();
        assertEquals(SearchAddressActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheStreetViewLists() {
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        for (int index = 0; index < buttons.length; index++) {
            activity.findViewById(buttons[index]).performClick();
            Intent intent = next(activity);
            assertEquals(VistaActivity.class.getName(), intent.getComponent().getClassName());
            // Button at position index must send that index. The default of −1 makes a missing
            // extra fail.
            assertEquals(index, intent.getIntExtra("index", -1));
        }
    }

    @Test
    public void locationStartsAgainOnANewView() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item 0.
        Fragment home = fragments.findFragmentByTag("f0");
        // Detaching destroys the fragment's view but keeps the fragment. Attaching rebuilds the
        // view, which must then pick up the newer last-known position, latitude 31.2397.
        fragments.beginTransaction().detach(home).commitNow();
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(31.2397);
        there.setLongitude(121.4998);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, there);
        fragments.beginTransaction().attach(home).commitNow();
        TestHost.waitUntil(() -> map.getLocationData().latitude == 31.2397);
    }

    @Test
    public void deepZoomNeedsVip() {
        // Without VIP a zoom to 19 is pulled back to 15 and VipPromptDialog is shown. After
        // login(true) the same zoom stays at 19.
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        // The status change is handled on the main looper, so it is run before reading the zoom.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, map.getMapStatus().zoom, 0.01);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPromptDialog);

        login(true);
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(19, map.getMapStatus().zoom, 0.01);
    }
}
