/*
 * Draws a square sky plot of satellites: a background image plus one icon per satellite, placed by
 * elevation and azimuth around the view centre, with the whole plot rotated about the centre by
 * the negative of mDegree. setData replaces the degree and list together and asks for a redraw.
 * onDraw then scales the background, rotates the canvas, passes each list entry to radarLocation,
 * and last draws a north marker that does not rotate. isHaveSatelliteType chooses between per-type
 * icons labelled with the svid and one plain icon.
 */
package com.braleto.sdjj282.wiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.braleto.sdjj282.bean.SatelliteInfo;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:反指针方式实现雷达效果
 */

public class SatelliteView2 extends View {
    /**
     * Rotation in degrees; onDraw turns the canvas by its negative about the centre, so a larger
     * value turns the plot counter-clockwise on screen.
     */
    private float mDegree = 0;// 指针的初始角度
    private Paint mIconPaint;
    /**
     * When true, radarLocation draws a labelled icon for types 1, 3 and 5 and draws nothing for
     * any other type; when false, every entry gets satelliteBitmap with no label.
     */
    private boolean isHaveSatelliteType;

    /**
     * Text paints for the svid label on each type's icon; initView gives all three the same white,
     * anti-aliased, size 10 setup.
     */
    private Paint mIconPaintGPS;
    private Paint mIconPaintG;
    private Paint mIconPaintBDS;

    public boolean isHaveSatelliteType() {
        return isHaveSatelliteType;
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        isHaveSatelliteType = haveSatelliteType;
    }

    private List<SatelliteInfo> satelliteList = new ArrayList<>();

    public List<SatelliteInfo> getSatelliteList() {
        return satelliteList;
    }

    /**
     * Keeps the given list reference and does not redraw; setData is the setter that also calls
     * invalidate.
     */
    public void setSatelliteList(List<SatelliteInfo> satelliteList) {
        this.satelliteList = satelliteList;
    }

    private Paint mDegreePaint;

    public SatelliteView2(Context context) {
        super(context);
        initView();
    }

    public SatelliteView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SatelliteView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private Bitmap backgroundBitmap, satelliteBitmap;
    private Bitmap gpsBitmap;
    private Bitmap glonassBitmap;
    private Bitmap bdsBitmap;

    /**
     * Every constructor calls this, because onDraw and radarLocation use all the bitmaps and
     * paints it creates. Each icon is decoded and passed to PublicUtil.changeBitmapSize with 20 by
     * 20; satelliteBitmap and gpsBitmap come from the same drawable.
     */
    public void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.satellite_background);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(Color.parseColor("#3A7FD9"));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(5.5f);
        mDegreePaint.setStyle(Paint.Style.STROKE);

        mIconPaintGPS = new Paint();
        mIconPaintGPS.setColor(Color.parseColor("#ffffff"));
        mIconPaintGPS.setAntiAlias(true);
        mIconPaintGPS.setTextSize(10f);

        mIconPaintG = new Paint();
        mIconPaintG.setColor(Color.parseColor("#ffffff"));
        mIconPaintG.setAntiAlias(true);
        mIconPaintG.setTextSize(10f);

        mIconPaintBDS = new Paint();
        mIconPaintBDS.setColor(Color.parseColor("#ffffff"));
        mIconPaintBDS.setAntiAlias(true);
        mIconPaintBDS.setTextSize(10f);
        satelliteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gps_ld);
        int w = 20;
        int h = 20;
        satelliteBitmap = PublicUtil.changeBitmapSize(satelliteBitmap,w,h);

        gpsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gps_ld);
        gpsBitmap = PublicUtil.changeBitmapSize(gpsBitmap,w,h);

         glonassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gps_g);
         glonassBitmap = PublicUtil.changeBitmapSize(glonassBitmap,w,h);

         bdsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gps_bds);
         bdsBitmap = PublicUtil.changeBitmapSize(bdsBitmap,w,h);
    }

    /**
     * Maps elevation linearly to distance from the centre: 90 degrees lands on the centre and 0
     * degrees lands on the given radius. Azimuth 0 points straight up, and larger azimuths move
     * clockwise.
     */
    private void radarLocation(Canvas canvas, int x, int y, int radius, SatelliteInfo satelliteDTO) {
        float h = radius;
        float degrees = satelliteDTO.getElevationDegrees();
        float AzimuthDegrees = satelliteDTO.getAzimuthDegrees();

        // Example: radius 100, elevation 30, azimuth 90 gives h = 100 * 60 = 6000, h1 = (int)(6000
        // * 1 / 90) = 66 and h2 = 0, so the icon sits 66 px right of the centre; the int casts
        // truncate toward zero.
        h *= 90 - degrees;
        int h1 = (int) (h * Math.sin(AzimuthDegrees * Math.PI / 180) / 90);
        int h2 = (int) (h * Math.cos(AzimuthDegrees * Math.PI / 180) / 90);
        int x1 = x + h1;
        // Subtracted because screen y grows downward, so a positive cosine (northward) moves the
        // icon up.
        int y1 = y - h2;

        if(isHaveSatelliteType()){



            if (satelliteDTO.getType()==1){
                // Every type's icon is centred on (x1, y1) using satelliteBitmap's size. The svid
                // text baseline sits 5 px right of and 12 px below the icon's top-left corner.
                canvas.drawBitmap(gpsBitmap, x1 - satelliteBitmap.getWidth() / 2, y1 - satelliteBitmap.getHeight() / 2, mIconPaint);

                canvas.drawText(""+satelliteDTO.getSvid(), x1 - satelliteBitmap.getWidth() / 2+5, y1 - satelliteBitmap.getHeight() / 2+12, mIconPaintGPS);

            }else if (satelliteDTO.getType()==3){
                canvas.drawBitmap(glonassBitmap, x1 - satelliteBitmap.getWidth() / 2, y1 - satelliteBitmap.getHeight() / 2, mIconPaint);
                canvas.drawText(""+satelliteDTO.getSvid(), x1 - satelliteBitmap.getWidth() / 2+5, y1 - satelliteBitmap.getHeight() / 2+12, mIconPaintG);

            }else if (satelliteDTO.getType()==5){
                canvas.drawBitmap(bdsBitmap, x1 - satelliteBitmap.getWidth() / 2, y1 - satelliteBitmap.getHeight() / 2, mIconPaint);
                canvas.drawText(""+satelliteDTO.getSvid(), x1 - satelliteBitmap.getWidth() / 2+5, y1 - satelliteBitmap.getHeight() / 2+12, mIconPaintBDS);

            }
        }else {
            canvas.drawBitmap(satelliteBitmap, x1 - satelliteBitmap.getWidth() / 2, y1 - satelliteBitmap.getHeight() / 2, mIconPaint);
        }
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }

    /**
     * Returns the height of the tight glyph bounds of str, which depends on the characters rather
     * than on the font's line height.
     */
    private float getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    public float getDegree() {
        return mDegree;
    }

    public void setDegree(float mDegree) {
        this.mDegree = mDegree;
    }

    /**
     * AT_MOST is handled like EXACTLY, so the view takes the whole size offered by the parent.
     */
    public int measure(int measureSpec) {
        int result = 0;
        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // Return a default size of 250 if no bounds are specified.
            result = 250;
        } else {
            // As you want to fill the available space
            // always return the full available bounds.
            result = specSize;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 这里需要重写onMeasure来保证在各种情况下都是正方形，便于计算
        int width = measure(widthMeasureSpec);
        // The height spec is never read; the width result is used for both sides, so a tall
        // container still gets a square sized by its width.
        setMeasuredDimension(width, width);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = getMeasuredWidth() / 2;// 中心点的X坐标
        int y = getMeasuredHeight() / 2;// 中心点的Y坐标
        // r is half the side of the square. Satellites get r - 20 as their radius, so an icon at
        // elevation 0 stays 20 px inside the edge.
        int r = Math.min(x, y);// 半径
        canvas.save();

        canvas.rotate(-mDegree, x, y);

        // The background is drawn 20 px smaller than the view at offset (10, 20). It is drawn
        // inside the rotated canvas, so it turns together with the satellites.
        int w = getMeasuredWidth()-20;
        int h = getMeasuredHeight()-20;
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap,w,h);
        canvas.drawBitmap(backgroundBitmap, 10, 20, mIconPaint);
        // With a null list, only the rotated background is drawn.
        if (satelliteList == null) {
            return;
        }
        for (SatelliteInfo satelliteDTO : satelliteList) {
            radarLocation(canvas, x, y, r - 20, satelliteDTO);
        }

        canvas.restore();


        // Drawn after restore, so the north marker stays fixed at the top, shifted 20 px left of
        // the horizontal centre, whatever mDegree is.
        canvas.save();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.north_header);

        canvas.drawBitmap(bitmap, getMeasuredWidth() / 2-20, 0,  mIconPaint);
        canvas.restore();

    }

    /**
     * Sets the rotation and the list in one call, then invalidates so the next onDraw uses both.
     */
    public void setData(float degree, List<SatelliteInfo> satelliteList) {
        mDegree = degree;
        this.satelliteList = satelliteList;
        invalidate();
    }
}
