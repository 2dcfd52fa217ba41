/*
 * Covers three plain screens: feedback checks and submission, the share screen's QR code and share
 * intent, and the about screen's texts. The share test stores the download URL in the CacheUtils
 * configs before opening. It then decodes the QR bitmap with ZXing to compare its content against
 * that URL.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braleto.sdjj282.net.CacheUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelbetec.bjhadkj.activity.AboutActivity;
import com.pelbetec.bjhadkj.activity.FeedbackActivity;
import com.pelbetec.bjhadkj.activity.ShareActivity;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class InfoScreensTest extends PelTest {

    @Test
    public void feedbackChecksTheFieldsThenCommits() {
        // The checks come in order: empty phone, malformed phone, empty content. "12345" has only
        // 5 digits, while "13800138000" has 11.
        FeedbackActivity activity = open(FeedbackActivity.class);
        EditText phone = activity.findViewById(R.id.phoneEdit);
        EditText remark = activity.findViewById(R.id.remarkEdit);
        activity.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        activity.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        activity.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        remark.setText("街景很清晰");
        // The counter shows characters typed against a limit of 200. The five-character remark
        // gives "5/200".
        assertEquals("5/200", ((TextView) activity.findViewById(R.id.inputNumberText)).getText().toString());
        activity.findViewById(R.id.btCommit).performClick();
        // The success toast and the cleared phone field only appear after queued main-looper work
        // within three seconds has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("提交成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.getText().toString());
    }

    @Test
    public void shareShowsTheDownloadUrlAsQrAndSharesIt() throws Exception {
        String url = "http://127.0.0.1/download/app.apk";
        // The config is written before open because the screen builds its QR code when it is
        // created.
        CacheUtils.setConfigs(Collections.singletonMap("app_download_url", url));
        ShareActivity activity = open(ShareActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills ARGB ints row by row, with a stride equal to the width. This is the
        // layout RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for MultiFormatReader to
        // decode.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(url, new MultiFormatReader().decode(image).getText());

        activity.findViewById(R.id.btShare).performClick();
        // The started intent wraps the real share intent under EXTRA_INTENT, as a chooser intent
        // does.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    @Test
    public void aboutShowsTheAppAndItsSupportQq() {
        AboutActivity activity = open(AboutActivity.class);
        assertEquals("街景地图", ((TextView) activity.findViewById(R.id.appNameText)).getText().toString());
        assertEquals("V3", ((TextView) activity.findViewById(R.id.appVersionText)).getText().toString());
        assertEquals("客服QQ：10000", ((TextView) activity.findViewById(R.id.qqText)).getText().toString());
    }
}
