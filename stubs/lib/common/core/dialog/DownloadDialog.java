// Stand-in for the maker's map download dialog lib.common.core.dialog.DownloadDialog: copies the
// map's getDownloadUrl() to its getLocalStorageFile(), over OkHttp for an http(s) URL, else from the
// app's assets (the bundled maps), showing the progress. The file is written under a ".part" name
// and renamed when complete, so a failed or cancelled download leaves nothing behind. The result
// is given on the main thread; "取消" stops the copy and gives false.
package lib.common.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braleto.sdjj282.bean.MapGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadDialog extends AlertDialog {

    public interface DownloadResultListener {
        void onDownloadResult(boolean success);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    private final MapGroup.MapSubGroup.MapListBean map;
    private final DownloadResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private final TextView percentView;
    private volatile boolean cancelled;
    private volatile Call call;
    private boolean started;

    /**
     * mapType is the caller's map type (1: the bundled maps); where the file comes from follows
     * from its download URL.
     */
    public static DownloadDialog create(Activity activity, MapGroup.MapSubGroup.MapListBean map,
                                        DownloadResultListener listener, int mapType) {
        return new DownloadDialog(activity, map, listener);
    }

    private DownloadDialog(Activity activity, MapGroup.MapSubGroup.MapListBean map, DownloadResultListener listener) {
        super(activity);
        this.activity = activity;
        this.map = map;
        this.listener = listener;
        setTitle("正在下载：" + map.getTitle());
        setCancelable(false);
        int pad = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setIndeterminate(true);
        content.addView(progressBar);
        percentView = new TextView(activity);
        content.addView(percentView);
        setView(content);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            cancelled = true;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (!started) {
            started = true;
            String url = map.getDownloadUrl();
            File target = map.getLocalStorageFile();
            new Thread(() -> finish(download(url, target)), "map-download").start();
        }
    }

    private boolean download(String url, File target) {
        File part = new File(target.getPath() + ".part");
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        boolean ok = false;
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                call = CLIENT.newCall(new Request.Builder().url(url).build());
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    copy(body.byteStream(), body.contentLength(), part);
                }
            } else {
                try (InputStream in = activity.getAssets().open(url)) {
                    copy(in, -1, part);
                }
            }
            ok = !cancelled && part.renameTo(target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!ok) {
            part.delete();
        }
        return ok;
    }

    private void copy(InputStream in, long length, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            long lastStep = -1;
            int n;
            while (!cancelled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // One update per percent, or per 64 KB when the length is unknown.
                long step = length > 0 ? done * 100 / length : done >> 16;
                if (step != lastStep) {
                    lastStep = step;
                    int percent = length > 0 ? (int) step : -1;
                    long shown = done;
                    handler.post(() -> showProgress(percent, shown));
                }
            }
        }
    }

    private void showProgress(int percent, long done) {
        if (percent >= 0) {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(percent);
            percentView.setText(percent + "%");
        } else {
            percentView.setText(done / 1024 + " KB");
        }
    }

    private void finish(boolean success) {
        handler.post(() -> {
            if (isShowing() && !activity.isFinishing()) {
                dismiss();
            }
            if (listener != null) {
                listener.onDownloadResult(success);
            }
        });
    }
}
