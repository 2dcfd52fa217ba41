// Stand-in for the maker's image-loading helper: loads a URL into an ImageView with Glide.
package b.o.a.h;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoadUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Centre-cropped, with corners rounded by radiusDp. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp) {
        int radiusPx = Math.max(1, Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(imageView);
    }
}
