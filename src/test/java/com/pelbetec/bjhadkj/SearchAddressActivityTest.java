package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.activity.PoiActivity;
import com.pelbetec.bjhadkj.activity.SearchAddressActivity;
import com.pelbetec.bjhadkj.activity.WebBaiActivity;
import com.pelbetec.bjhadkj.bean.CacheConfig;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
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
        activity.onLoadMore();
        TestHost.waitUntil(() -> "没有更多内容了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("北京", CacheConfig.getSearchHistoryKeyword().get(0));

        results.performItemClick(null, 1, 1);
        Intent intent = next(activity);
        assertEquals(PoiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("北京首都国际机场", ((PoiModel) intent.getParcelableExtra("poiBean")).getName());

        activity.findViewById(R.id.tvClearAll).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(CacheConfig.getSearchHistoryKeyword().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_history)).getAdapter().getCount());
    }

    @Test
    public void placeMapFindsItsStreetViewForVipAndNavigates() {
        PoiModel place = new PoiModel();
        place.setName("王府井步行街");
        place.setLatitude(39.9147);
        place.setLongitude(116.4109);
        PoiActivity activity = open(PoiActivity.class, new Intent().putExtra("poiBean", place));
        MapView map = activity.findViewById(R.id.map);
        TestHost.waitUntil(() -> map.getMap().getInfoWindow() != null);
        assertEquals(39.9147, map.getMap().getMapStatus().target.latitude, 1e-6);

        map.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPromptDialog);
        login(true);
        map.performClick();
        Intent street = next(activity);
        assertEquals(WebBaiActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(39.9147, street.getDoubleExtra("latitude", 0), 1e-6);

        activity.findViewById(R.id.ivNavi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PoiDialog);
    }
}
