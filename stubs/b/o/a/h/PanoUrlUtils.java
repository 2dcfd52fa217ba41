// Stand-in for the maker's panorama URL helper: builds a Google Maps street-view URL (Maps URLs,
// map_action=pano) for a point, naming the panorama when its id is known.
package b.o.a.h;

import android.net.Uri;
import android.text.TextUtils;

public class PanoUrlUtils {

    public static String getGoogleUrl(double latitude, double longitude, String panoId) {
        Uri.Builder builder = Uri.parse("https://www.google.com/maps/@").buildUpon()
                .appendQueryParameter("api", "1")
                .appendQueryParameter("map_action", "pano")
                .appendQueryParameter("viewpoint", latitude + "," + longitude);
        if (!TextUtils.isEmpty(panoId)) {
            builder.appendQueryParameter("pano", panoId);
        }
        return builder.build().toString();
    }
}
