/*
 * Glide bitmap transformation that redraws each loaded bitmap at its own size with rounded
 * corners, whatever output size Glide asks for. The corner radius is fixed in pixels at
 * construction, from a dp value and the system display density. transform hands each bitmap to
 * rectRoundCrop, which paints it through a shader onto a pooled or newly created ARGB_8888 bitmap
 * of the same size.
 */
package com.braleto.sdjj282.wiget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRectRound extends BitmapTransformation {


    /**
     * Pixel radius used for both the x and y corner radii; it stays 0 only until a constructor
     * runs.
     */
    private float radius = 0f;

    public GlideRectRound(Context context) {
        this(context, 5);
    }

    public GlideRectRound(Context context, int dp) {
        super();
        // The system display density is used, not the passed context. For example, density 3.0
        // with the default 5 dp gives a 15 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap rectRoundCrop(BitmapPool mPool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // When get yields null, a fresh ARGB_8888 bitmap of the source size is created, so the
        // result always matches the source dimensions.
        Bitmap result = mPool.get(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills the round-rect shape with the source pixels. CLAMP would only matter
        // outside the source bounds, which the rect below never reaches because it has exactly the
        // source size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        // outWidth and outHeight are not consulted, so the output keeps the input bitmap's
        // dimensions.
        return rectRoundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
