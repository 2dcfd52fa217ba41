/*
 * Shows one map image, rebuilt from the JSON passed to startIntent, in a zoomable view, and lets
 * the user save a copy of its local file. The save button opens a confirmation dialog whose
 * wording depends on whether payment is needed. Confirming either shows the VIP dialog or requests
 * storage permission. Once permission is granted, a background thread copies the file into an
 * app-named folder on external storage and posts its toasts and a media-scan broadcast back to the
 * main thread. A scale listener slides the top bar out of view while zoomed in.
 */
package com.braleto.sdjj282.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import lib.permission.core.PermissionRequest;
import lib.common.core.util.StreamUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.bean.MapGroup;
import com.braleto.sdjj282.databinding.ActivityMapDetailsBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MapDetailsActivity extends BaseActivity<ActivityMapDetailsBinding> {
    /**
     * Parsed from the "map" extra in initViewjj282 and read later by both the image view and the
     * background save thread.
     */
    private MapGroup.MapSubGroup.MapListBean map;

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Both dialog buttons share this handler, and which tells them apart.
     */
    private void onSaveDialogAction(MaterialDialog dialog, DialogAction which) {
        switch (which) {
            case POSITIVE:
                // The paywall shows only when MAP_VR is unusable and payment is needed at the same
                // time; if either check fails, saving goes ahead to the permission request.
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                    dialog.dismiss();
                    showVipDialog();
                } else {
                    // The grant result arrives later in onStoragePermissionResult.
                    new PermissionRequest(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(this::onStoragePermissionResult);
                }
                break;
            case NEGATIVE:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Both branches build the same light two-button dialog wired to the same callback and differ
     * only in the text shown.
     */
    private void showSaveDialog(MaterialDialog.SingleButtonCallback callback, View view) {
        if (CacheUtils.isNeedPay()) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            // Html.fromHtml turns the font and br tags passed into the formatted string resource
            // into styled text.
            builder.content(Html.fromHtml(
                    getString(R.string.save_content, "<font color='#fd9003'>VIP特权</font>",
                            "<br/><br/>提示：VIP用户无限次数免费保存!")));
            builder.positiveText(R.string.ok);
            builder.negativeText(R.string.cancel);
            builder.onPositive(callback);
            builder.onNegative(callback);
            builder.build().show();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.title(R.string.save_title);
            builder.content("启奏皇上，确定要保存吗？");
            builder.positiveText(R.string.ok);
            builder.negativeText(R.string.cancel);
            builder.onPositive(callback);
            builder.onNegative(callback);
            builder.build().show();
        }

    }

    /**
     * True starts the background copy, and false only shows a failure toast.
     */
    private void onStoragePermissionResult(Boolean isGranted) throws Exception {
        if (isGranted) {
            saveImage();
        } else {
            Toast.makeText(this, "保存失败，请开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The file work runs off the main thread, so every toast and the broadcast below are posted
     * through mapImage to run on the UI thread.
     */
    private void saveImage() {
        new Thread() {
            private void showSavedToast(File cacheFile) {
                Toast.makeText(MapDetailsActivity.this, "保存成功" + cacheFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void run() {
                File saveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PublicUtil.getAppName(MapDetailsActivity.this));
                if (!saveFolder.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    saveFolder.mkdirs();
                }
                // The name comes from the title's hashCode, so a title hashing to 12345 is saved
                // as "12345.png", and equal titles always map to the same file.
                File cacheFile = new File(saveFolder, map.getTitle().hashCode() + ".png");
                // An existing file counts as already saved, and success is reported without
                // copying again.
                if (cacheFile.exists()) {
                    viewBinding.mapImage.post(() -> showSavedToast(cacheFile));
                    return;
                }
                // A failed copy leaves no partial file, which would count as saved next time.
                try {
                    // The downloaded local file is copied byte for byte.
                    StreamUtils.copy(new FileInputStream(map.getLocalStorageFile()), new FileOutputStream(cacheFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    //noinspection ResultOfMethodCallIgnored
                    cacheFile.delete();
                    viewBinding.mapImage.post(() -> Toast.makeText(MyOApplication.getInstance(), "保存失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                // This block runs only after a complete copy, on the main thread.
                viewBinding.mapImage.post(() -> {
                    // The scan broadcast names the new file, so the gallery lists it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(cacheFile));
                    MyOApplication.getInstance().sendBroadcast(intent);
                    Toast.makeText(MyOApplication.getInstance(), "保存成功" + cacheFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                });
            }
        }.start();
    }

    /**
     * The JSON is stored under "map", the same key initViewjj282 reads back.
     */
    public static void startIntent(Context context, String json) {
        Intent i = new Intent(context, MapDetailsActivity.class);
        i.putExtra("map", json);
        context.startActivity(i);
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_details;
    }

    @Override
    public void initViewjj282() {

        // If there is no intent, map keeps its earlier value.
        Intent intent = getIntent();
        if (intent != null) {
            String json = intent.getStringExtra("map");
            map = GsonUtil.fromJson(json, MapGroup.MapSubGroup.MapListBean.class);
        }
        // PAN_LIMIT_CENTER lets the image be dragged until its edge reaches the centre of the
        // view.
        viewBinding.mapImage.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);
        viewBinding.mapImage.setImage(ImageSource.uri(map.getLocalStorageFile().getAbsolutePath()));

        viewBinding.backImage.setOnClickListener(this::onBackClick);
        // Slides the top bar away once zoomed in past the start scale and brings it back on zooming out.
        viewBinding.mapImage.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {

            // Each of these flags allows its bar animation to run once per crossing of the
            // threshold rather than on every scale event.
            public boolean zoomedIn;
            public float lastScale;
            public boolean zoomingIn;
            public boolean zoomedOut = false;
            // -1 marks "not yet recorded", so the first scale callback stores the initial scale.
            public float startScale = -1;

            @Override
            public void onScaleChanged(float newScale, int origin) {
                if (startScale == -1) {
                    startScale = newScale;
                }
                if (newScale != lastScale) {
                    // lastScale starts at 0, so the first callback counts as zooming in.
                    boolean isZoomIn = ((newScale - lastScale) > 0);
                    zoomingIn = isZoomIn;
                    // With a start scale of 1.0, rising to 1.4 hides the bar, and later falling to
                    // 1.3 shows it again.
                    if (isZoomIn && (newScale - startScale) >= 0.4f && !zoomedIn) {
                        zoomedIn = true;
                        zoomedOut = false;
                        // A negative offset equal to the bar's height moves it fully above its own
                        // position.
                        final float translationY = -viewBinding.relativeLayout.getHeight();
                        viewBinding.relativeLayout.animate().translationY(translationY).setDuration(300).start();
                    } else if (!isZoomIn && (newScale - startScale) < 0.4f && !zoomedOut) {
                        zoomedIn = false;
                        zoomedOut = true;
                        viewBinding.relativeLayout.animate().translationY(0).setDuration(300).start();
                    }
                }
                // This updates on every call, so the direction is always compared with the
                // previous callback.
                lastScale = newScale;
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {

            }
        });

        MaterialDialog.SingleButtonCallback callback = this::onSaveDialogAction;
        viewBinding.saveImage.setOnClickListener(v -> showSaveDialog(callback, v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Recycling frees the view's decoded image, and any failure is only logged so
            // destruction still completes.
            viewBinding.mapImage.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        adControl.showBannerAd(viewBinding.adContainer, this);
    }
}
