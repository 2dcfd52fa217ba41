/*
 * Exercises the position and pressure screen, the regional map list and the map details screen,
 * using Robolectric shadows for sensors, permissions, dialogs and toasts. launch() builds each
 * activity, records its controller and lets pending work run; tearDown destroys all recorded
 * activities and logs out through CacheUtils. Inputs are set before a screen starts (the
 * application's PoiModel, a shadow barometer) or fed in later through sensor events, a listener
 * read by reflection and dialog buttons. Results are read from TextViews, started intents,
 * fragments and toasts.
 */
package com.braleto.sdjj282.activity;

import static com.braleto.sdjj282.activity.HomeMapTest.makeVip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.bean.MapGroup;
import com.braleto.sdjj282.bean.PoiModel;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.common.core.dialog.DownloadDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    /**
     * Holds every activity a test launches, since the map test opens two and all must be
     * destroyed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        CacheUtils.exitLogin();
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        TestHost.waitUntil(() -> true);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void altitudeScreenShowsThePositionAndThePressure() {
        // Set on the shared application model before launch, so the screen reads these values when
        // it is created.
        PoiModel here = MyOApplication.getInstance().getPoiModel();
        here.setLatitude(39.9147);
        here.setLongitude(-116.4109);
        here.setAddress("北京市东城区王府井大街");
        here.setAltitude(43.5);
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Registered before launch, so the screen finds a pressure sensor and registers its
        // listener in time.
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(barometer);

        PseActivity282 pse = launch(PseActivity282.class, new Intent());
        // Degrees, minutes and seconds. 0.9147° is 54.882′ and 0.882′ is 52.92″, shown as 53″. For
        // the longitude, 0.4109° gives 24.654′ and 39.24″, shown as 39″ with the minus sign
        // dropped.
        assertEquals("39°54'53\"", text(pse, R.id.latitudeText));
        assertEquals("116°24'39\"", text(pse, R.id.longitudeText));
        assertEquals("北京市东城区王府井大街", text(pse, R.id.addressText));
        assertEquals("43.5米", text(pse, R.id.altitudeText));
        assertEquals(View.VISIBLE, pse.findViewById(R.id.altitudeLayout).getVisibility());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(barometer).setValues(new float[]{1013.25f}).build());
        // The listener formats the first value as is, with "hPa" appended.
        assertEquals("1013.25hPa", text(pse, R.id.pressureText));
    }

    @Test
    public void regionalMapIsDownloadedFromTheBundleAndShown() throws Exception {
        QYDTActivity qydt = launch(QYDTActivity.class, new Intent());
        RecyclerView list = qydt.findViewById(R.id.mapList);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        // Measuring and laying out the list makes it create child views, so getChildAt(0) has a
        // row to read and click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("北京市", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        // Clicking a row first shows the download dialog. The details screen opens only after the
        // download ends, hence the wait on the next started intent.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        TestHost.waitUntil(() -> shadowOf(qydt).peekNextStartedActivity() != null);
        Intent next = shadowOf(qydt).getNextStartedActivity();
        MapGroup.MapSubGroup.MapListBean map = GsonUtil.fromJson(next.getStringExtra("map"), MapGroup.MapSubGroup.MapListBean.class);
        assertEquals("北京市", map.getTitle());
        assertTrue(map.isDownloaded());

        MapDetailsActivity details = launch(MapDetailsActivity.class, next);
        SubsamplingScaleImageView image = details.findViewById(R.id.mapImage);
        // The view keeps the activity's zoom listener in a private field, so reflection reaches it
        // to feed scale changes directly.
        Field field = SubsamplingScaleImageView.class.getDeclaredField("onStateChangedListener");
        field.setAccessible(true);
        SubsamplingScaleImageView.OnStateChangedListener zoom = (SubsamplingScaleImageView.OnStateChangedListener) field.get(image);
        View bar = details.findViewById(R.id.relativeLayout);
        zoom.onScaleChanged(1f, 0);
        zoom.onScaleChanged(1.5f, 0);
        // The bar slides by animation, so the looper is advanced 400 ms before its translation is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Zooming from 1 to 1.5 moves the bar up by its full height. Going back to 1.1 returns it
        // to 0.
        assertEquals(-bar.getHeight(), bar.getTranslationY(), 0.5);
        zoom.onScaleChanged(1.1f, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, bar.getTranslationY(), 0);

        details.findViewById(R.id.saveImage).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestHost.waitUntil(() -> true);
        // Without VIP, confirming the save opens the VIP hint fragment instead of writing a file.
        assertTrue(details.getSupportFragmentManager().findFragmentByTag("DialogCityVipHintNew") != null);

        makeVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.saveImage).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The success toast is "保存成功" directly followed by the saved path, so substring(4) drops
        // those four characters to get the file.
        TestHost.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
        java.io.File saved = new java.io.File(ShadowToast.getTextOfLatestToast().substring(4));
        // Equal lengths show the saved file is a full copy of the downloaded map.
        assertEquals(map.getLocalStorageFile().length(), saved.length());
    }

    @Test
    public void mapThatCannotBeCopiedIsNotReportedSaved() {
        makeVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A map with only a title and a remote URL has no downloaded local file, so there is
        // nothing to copy.
        String json = "{\"title\":\"未下载的地图\",\"originalUrl\":\"http://www.maps.example/none.png\"}";
        MapDetailsActivity details = launch(MapDetailsActivity.class, new Intent().putExtra("map", json));
        details.findViewById(R.id.saveImage).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
