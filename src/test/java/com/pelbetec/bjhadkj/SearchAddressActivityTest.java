/*
 * Covers SearchAddressActivity and PoiActivity against the server PelTest starts. On the search
 * screen it checks listing results while typing, paging with no more results, search history in
 * CacheConfig, and how a reused row shows distance. On the place map it checks direction from the
 * rotation sensor, VIP-gated street view and the navigation dialog. The device position is set on
 * the application's shared PoiModel before a screen opens.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.activity.PoiActivity;
import com.pelbetec.bjhadkj.activity.SearchAddressActivity;
import com.pelbetec.bjhadkj.activity.WebBaiActivity;
import com.pelbetec.bjhadkj.bean.CacheConfig;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import lib.app.core.dialog.PoiDialog;

public class SearchAddressActivityTest extends PelTest {

    @Test
    public void searchPagesKeepsHistoryAndOpensThePlace() {
        SearchAddressActivity activity = open(SearchAddressActivity.class);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("北京");
        ListView results = activity.findViewById(R.id.list_result);
        TestHost.waitUntil(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getCount());
        // The first page holds 2 places. Asking for more brings none and a toast, leaving the
        // count at 2, and the keyword is saved at the head of the history.
        activity.onLoadMore();
        TestHost.waitUntil(() -> "没有更多内容了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("北京", CacheConfig.getSearchHistoryKeyword().get(0));

        // Position 1 is the second result. It opens PoiActivity with that PoiModel under
        // "poiBean".
        results.performItemClick(null, 1, 1);
        Intent intent = next(activity);
        assertEquals(PoiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("北京首都国际机场", ((PoiModel) intent.getParcelableExtra("poiBean")).getName());

        activity.findViewById(R.id.tvClearAll).performClick();
        // Clearing history asks for confirmation. The positive button empties both the stored list
        // and the history list view.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(CacheConfig.getSearchHistoryKeyword().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_history)).getAdapter().getCount());
    }

    @Test
    public void aRowShownAgainForAPlaceAwayShowsItsDistance() {
        // The device sits on the first result, so that row's distance is hidden as GONE.
        PoiModel here = MyOApplication.getInstance().getPoiModel();
        here.setLatitude(39.8949); // at 北京西站, the first place found for 北京
        here.setLongitude(116.3220);
        SearchAddressActivity activity = open(SearchAddressActivity.class);
        EditText search = activity.findViewById(R.id.etSearch);
        ListView results = activity.findViewById(R.id.list_result);
        search.setText("北京");
        TestHost.waitUntil(() -> results.getAdapter() != null);
        // Measuring and laying out at a fixed size makes the ListView create child rows without a
        // window attached.
        View row = laidOut(results).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.text_info).getVisibility());
        search.setText("天安门");
        TestHost.waitUntil(() -> "天安门".equals(((PoiModel) results.getAdapter().getItem(0)).getName()));
        // assertSame proves the row view was reused for the new result. The adapter must therefore
        // set the distance visibility both ways, not only hide it.
        assertSame(row, laidOut(results).getChildAt(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_info).getVisibility());
        assertEquals("7公里", ((TextView) row.findViewById(R.id.text_info)).getText().toString());
    }

    private static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void placeMapTurnsThePositionWithTheCompass() {
        // The sensor is added before PoiActivity opens so the screen finds it when registering.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        MyOApplication.getInstance().getPoiModel().setLatitude(39.9087);
        MyOApplication.getInstance().getPoiModel().setLongitude(116.3975);
        PoiModel place = new PoiModel();
        place.setName("天坛公园");
        place.setLatitude(39.8822);
        place.setLongitude(116.4066);
        PoiActivity activity = open(PoiActivity.class, new Intent().putExtra("poiBean", place));
        // the device turned to the east
        float half = (float) Math.toRadians(-90) / 2;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
        // The location data carries the device position, latitude 39.9087, with the compass
        // direction, not the place's coordinates.
        MyLocationData position = ((MapView) activity.findViewById(R.id.map)).getMap().getLocationData();
        assertEquals(90, position.direction, 0.5);
        assertEquals(39.9087, position.latitude, 1e-6);
    }

    @Test
    public void placeMapFindsItsStreetViewForVipAndNavigates() {
        PoiModel place = new PoiModel();
        place.setName("王府井步行街");
        place.setLatitude(39.9147);
        place.setLongitude(116.4109);
        PoiActivity activity = open(PoiActivity.class, new Intent().putExtra("poiBean", place));
        MapView map = activity.findViewById(R.id.map);
        // The info window shows once the place is marked. The map is then centred on the place's
        // latitude.
        TestHost.waitUntil(() -> map.getMap().getInfoWindow() != null);
        assertEquals(39.9147, map.getMap().getMapStatus().target.latitude, 1e-6);

        // Without VIP a map click shows the prompt. After login(true) the same click starts
        // WebBaiActivity with the place's latitude.
        map.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPromptDialog);
        login(true);
        map.performClick();
        Intent street = next(activity);
        assertEquals(WebBaiActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(39.9147, street.getDoubleExtra("latitude", 0), 1e-6);

        // The navigation button shows PoiDialog once the main looper has run.
        activity.findViewById(R.id.ivNavi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PoiDialog);
    }
}
