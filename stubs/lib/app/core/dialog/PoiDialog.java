// Stand-in for the maker's "go there" chooser lib.app.core.dialog.PoiDialog: lists Baidu, Amap and
// Tencent maps and a web map; a tap starts a route to the PoiModel (BD-09 coordinates; converted to
// GCJ-02 for Amap and Tencent) in that app, or opens the web map. A missing app gives a toast.
package lib.app.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braleto.sdjj282.bean.PoiModel;

import java.util.Locale;

public class PoiDialog extends AlertDialog {

    private static final String[] NAMES = {"百度地图", "高德地图", "腾讯地图", "网页地图"};
    private static final String[] PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map", null};

    private final Activity activity;
    private PoiModel poi;

    public PoiDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle("选择地图导航");
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(NAMES[i]);
            item.setTextSize(16);
            item.setPadding(Math.round(24 * density), Math.round(14 * density), Math.round(24 * density), Math.round(14 * density));
            item.setOnClickListener(v -> open(index));
            list.addView(item);
        }
        setView(list);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    private void open(int index) {
        if (poi == null) {
            return;
        }
        String name = Uri.encode(poi.getName() == null ? "" : poi.getName());
        String app = Uri.encode(activity.getPackageName());
        double lat = poi.getLatitude();
        double lng = poi.getLongitude();
        double[] gcj = bd09ToGcj02(lat, lng);
        String uri;
        switch (index) {
            case 0:
                uri = String.format(Locale.US, "baidumap://map/direction?destination=latlng:%f,%f|name:%s&coord_type=bd09ll&mode=driving&src=%s", lat, lng, name, app);
                break;
            case 1:
                uri = String.format(Locale.US, "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&dev=0&t=0&sourceApplication=%s", gcj[0], gcj[1], name, app);
                break;
            case 2:
                uri = String.format(Locale.US, "qqmap://map/routeplan?type=drive&tocoord=%f,%f&to=%s&referer=%s", gcj[0], gcj[1], name, app);
                break;
            default:
                uri = String.format(Locale.US, "https://api.map.baidu.com/marker?location=%f,%f&title=%s&content=%s&coord_type=bd09ll&output=html&src=%s",
                        lat, lng, name, Uri.encode(poi.getAddress() == null ? "" : poi.getAddress()), app);
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (PACKAGES[index] != null) {
            intent.setPackage(PACKAGES[index]);
        }
        try {
            activity.startActivity(intent);
            dismiss();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装" + NAMES[index], Toast.LENGTH_SHORT).show();
        }
    }

    /** Baidu BD-09 to the GCJ-02 coordinates that Amap and Tencent use: {lat, lng}. */
    private static double[] bd09ToGcj02(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
