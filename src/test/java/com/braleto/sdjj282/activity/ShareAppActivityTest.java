/*
 * Checks that the share screen shows the app download URL as a QR code and shares it. The URL
 * comes from configs fetched from the local server by LoginInterface.fetchConfigs on a separate
 * thread and read from CacheUtils before the activity starts. The shown bitmap is drawn over
 * white, decoded with ZXing and compared with the URL, and the share button must start a chooser
 * wrapping an ACTION_SEND whose text ends with it. The test stops its own activity and server at
 * the end.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalroro.siweisjdt.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws real pixels, so the rounded QR code can be read back
public class ShareAppActivityTest {

    @Test
    public void showsTheDownloadUrlAsQrCodeAndSharesIt() throws Exception {
        StandInServer server = TestHost.startServer();
        Thread configs = new Thread(LoginInterface::fetchConfigs);
        configs.start();
        TestHost.waitUntil(() -> !configs.isAlive());
        String url = CacheUtils.getConfig("app_download_url", "");
        assertTrue(url.startsWith("http://127.0.0.1:"));
        ActivityController<ShareAppActivity282> controller = Robolectric.buildActivity(ShareAppActivity282.class).setup();
        ShareAppActivity282 activity = controller.get();
        ImageView qr = activity.findViewById(R.id.ivQrCode);
        // The code image is set asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable.
        TestHost.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // the corners cut off by the rounding show the light background behind the image
        Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(shown, 0, 0, null);
        // getPixels fills the array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // the image holds the code alone, with a one-module margin that the general finder misses
        // for some URLs
        assertEquals(url, new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());

        activity.findViewById(R.id.btShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        controller.pause().stop().destroy();
        server.stop();
    }
}
