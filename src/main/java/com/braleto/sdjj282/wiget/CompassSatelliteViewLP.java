/*
 * Draws a square sky-plot view made of a background image and one icon per satellite. Each icon is
 * placed by elevation and azimuth, the whole plot turns with a compass heading, and a pointer
 * image is drawn on top without turning, just above the centre. Callers set the heading through
 * setDegree, which is ignored while locked, or through setData, which sets heading and list
 * together whatever the lock. Both call invalidate, and onDraw then rotates the canvas, draws the
 * background, calls radarLocation for each SatelliteInfo, restores the canvas and draws the
 * pointer. isHaveSatelliteType chooses between a generic icon and per-type icons, and
 * setHaveSatelliteType swaps the background.
 */
package com.braleto.sdjj282.wiget;

import android.annotation.SuppressLint;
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

public class CompassSatelliteViewLP extends View {

    private Paint mDegreePaint,  mIconPaint;
    private float mDegree = 0;//角度
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    /**
     * Icons are decoded and scaled once in initView. backgroundBitmap is replaced by
     * setHaveSatelliteType and on every onDraw, and backgroundBitmapNorth is assigned only in
     * initView's else branch.
     */
    private Bitmap backgroundBitmap,satelliteBitmap, backgroundBitmapNorth,gpsBitmap,glonassBitmap,bdsBitmap,otherBitmap;
    /**
     * Only setDegree checks this flag; setData ignores it.
     */
    private boolean isLock = false;

    /**
     * Starts as false, so initView, which every constructor calls, always takes its else branch
     * and loads both lp images.
     */
    private boolean isHaveSatelliteType;


    public CompassSatelliteViewLP(Context context) {
        super(context);
        initView();
    }

    public CompassSatelliteViewLP(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassSatelliteViewLP(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    //测量文字高度
    private float getTextHeight(Paint textPaint, String tag) {
        // Returns the tight glyph-bounds height of tag, not the font's line height.
        Rect bounds = new Rect();
        textPaint.getTextBounds(tag, 0, tag.length(), bounds);
        return bounds.height();
    }

    //测量文字宽度
    private float getTextWidth(Paint textPaint, String tag) {
        return textPaint.measureText(tag, 0, tag.length());
    }

    /**
     * 按仰角和方位角算出卫星在雷达图上的坐标并画出卫星图标
     */
    private void radarLocation(Canvas canvas, int plantRadarX, int plantRadarY, int radius, SatelliteInfo satellite) {
        float elevationDegrees = satellite.getElevationDegrees(); //仰角
        float azimuthDegrees = satellite.getAzimuthDegrees();  //方位角
        // The elevation is not clamped. A negative value lands beyond the rim, and one above 90
        // crosses to the opposite side.
        double point = (90 - elevationDegrees) * radius;

        // Distance from the centre is (90 - elevationDegrees) * radius / 90, so 0 lands on the rim
        // and 90 at the centre; e.g. radius 400 and elevation 45 gives 200 px. Azimuth 0 points up
        // and 90 points right.
        int mPlantRadarX = plantRadarX + (int) (point * Math.sin(azimuthDegrees * Math.PI / 180) / 90);//星坐标点
        int mPlantRadarY = plantRadarY - (int) (point * Math.cos(azimuthDegrees * Math.PI / 180) / 90);//星坐标点

        // Type 1 draws gpsBitmap, 3 draws glonassBitmap, 5 draws bdsBitmap and anything else draws
        // otherBitmap. Each icon is offset by half of satelliteBitmap's size, and all five are
        // requested at 70 by 70.
        if (isHaveSatelliteType){
            if (satellite.getType() == 1){
                canvas.drawBitmap(gpsBitmap,  mPlantRadarX -satelliteBitmap.getWidth()/2,mPlantRadarY - satelliteBitmap.getHeight()/2,mIconPaint);
            }else if (satellite.getType() == 3){
                canvas.drawBitmap(glonassBitmap,  mPlantRadarX -satelliteBitmap.getWidth()/2,mPlantRadarY - satelliteBitmap.getHeight()/2,mIconPaint);
            }else if (satellite.getType() == 5){
                canvas.drawBitmap(bdsBitmap,  mPlantRadarX -satelliteBitmap.getWidth()/2,mPlantRadarY - satelliteBitmap.getHeight()/2,mIconPaint);
            }else {//都不是
                canvas.drawBitmap(otherBitmap,  mPlantRadarX -satelliteBitmap.getWidth()/2,mPlantRadarY - satelliteBitmap.getHeight()/2,mIconPaint);
            }
        }else {
            canvas.drawBitmap(satelliteBitmap,  mPlantRadarX -satelliteBitmap.getWidth()/2,mPlantRadarY - satelliteBitmap.getHeight()/2,mIconPaint);
        }

    }
    public float getDegree() {
        return mDegree;
    }

    public List<SatelliteInfo> getSatelliteList() {
        return satelliteList;
    }


    public void initView() {
        if (isHaveSatelliteType()){
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.radar_bg);
        }else {
            // This is the only place backgroundBitmapNorth is loaded, and onDraw draws it on every
            // frame that has a list.
            backgroundBitmapNorth = BitmapFactory.decodeResource(getResources(), R.mipmap.lp_zz);
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.lp2);

        }

        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //mDegree
        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(Color.parseColor("#000000"));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(5.5f);
        mDegreePaint.setStyle(Paint.Style.STROKE);

        // Each icon is decoded, then replaced by PublicUtil.changeBitmapSize at 70 by 70.
        satelliteBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.satellite_icon);
        satelliteBitmap = PublicUtil.changeBitmapSize(satelliteBitmap,70,70);

        gpsBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.satellite_gps);
        gpsBitmap = PublicUtil.changeBitmapSize(gpsBitmap,70,70);

        glonassBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.satellite_glonass);
        glonassBitmap = PublicUtil.changeBitmapSize(glonassBitmap,70,70);

        bdsBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.satellite_bds);
        bdsBitmap = PublicUtil.changeBitmapSize(bdsBitmap,70,70);

        otherBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.satellite_other);
        otherBitmap = PublicUtil.changeBitmapSize(otherBitmap,70,70);

    }

    public boolean isHaveSatelliteType() {
        return isHaveSatelliteType;
    }

    public boolean isLock() {
        return isLock;
    }


    /**
     * Returns 250 px for UNSPECIFIED and the spec's size otherwise.
     */
    public int measure(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            result = 250;
        } else {
            result = MeasureSpec.getSize(measureSpec);
        }
        return result;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        // The view is square, so radius is half its side.
        int radius = Math.min(centerX, centerY);
        canvas.save();
        // A negative rotation turns the plot against the heading. With mDegree 90, azimuth 90,
        // which is drawn to the right, moves to the top.
        canvas.rotate(-mDegree, centerX, centerY);

        // The field is overwritten, so each frame resizes the previous frame's bitmap to the
        // measured size minus 25 before drawing it at (12, 25).
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, getMeasuredWidth() - 25, getMeasuredHeight() - 25);
        canvas.drawBitmap(backgroundBitmap, 12, 25, mIconPaint);
        // On null the method returns before the pointer is drawn. An empty list still reaches it.
        if (satelliteList == null) {
            return;
        }
        for (SatelliteInfo satelliteInfo : satelliteList) {
            // Icons use half the side minus 25, for example 515 in a 1080 px view.
            radarLocation(canvas, centerX, centerY, radius - 25, satelliteInfo);//星坐标点
        }
        canvas.restore();
        canvas.save();
        // Drawn unrotated, so the pointer stays put. Its vertical centre sits 50 px above the view
        // centre, so a 1080 px view and a 200 px image put its top at 540 - 100 - 50 = 390.
        canvas.drawBitmap(backgroundBitmapNorth,centerX - 20,centerY - backgroundBitmapNorth.getHeight()/2 - 50,mDegreePaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        // The square side is the smaller dimension, so 1080 by 1500 gives 1080 by 1080.
        width = Math.min(width, height);
        height = Math.min(width, height);
        setMeasuredDimension(width, height);
    }


    /**
     * Replaces heading and list reference and repaints. Unlike setDegree, it is not blocked by
     * isLock.
     */
    public void setData(float degree, List<SatelliteInfo> satelliteInfos) {
        mDegree = degree;
        satelliteList = satelliteInfos;
        invalidate();
    }

    /**
     * 外部改变传感器
     *
     * @param mDegree
     */
    public void setDegree(float mDegree) {
        // While locked, incoming headings are dropped and the last angle stays on screen.
        if (isLock) {
            return;
        }
        this.mDegree = mDegree;
        invalidate();
    }



    /**
     * Swaps only backgroundBitmap and does not repaint; backgroundBitmapNorth keeps its lp_zz
     * image.
     */
    public void setHaveSatelliteType(boolean haveSatelliteType) {
        isHaveSatelliteType = haveSatelliteType;
        if (isHaveSatelliteType()){
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.radar_bg);
        }else {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.lp2);
        }
    }

    /**
     * The repaint draws the same picture, because onDraw does not read isLock.
     */
    public void setLock(boolean lock) {
        isLock = lock;
        invalidate();
    }

    /**
     * Takes effect on the next repaint, since invalidate is not called here.
     */
    public void setSatelliteList(List<SatelliteInfo> satelliteList) {
        this.satelliteList = satelliteList;
    }


}
