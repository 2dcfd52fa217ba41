/*
 * Draws a square compass: a dial bitmap rotated by the current heading, with a pointer bitmap
 * drawn unrotated at the centre. Headings arrive through setmDegree, which redraws unless the view
 * is locked, in which case the heading is ignored. Each constructor decodes both bitmaps once in
 * initView, and onDraw scales them to the smaller side on every draw.
 */
package com.pelbetec.bjhadkj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

/**
 * @description 指南针布局
 */

public class CompassView extends View {

    public CompassView(Context context) {
        super(context);
        initView();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private Bitmap pointerBitmap;          // 表盘指针
    private Bitmap backgroundBitmap; // 表盘背景
    private Paint mIconPaint;       // 绘图画笔
    /**
     * Pointer height as a fraction of the smaller side; a 500 px view gives a 228 px pointer.
     */
    private double pointerRatio = 0.456;  // 指针缩放比例
    private float mDegree = 0; // 当前指南针指向的度数
    /**
     * While true, setmDegree drops new headings.
     */
    private boolean isLock = false;        // 是否锁定指针方向

    protected void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_background);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_pointer);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        int radius = Math.min(centerX, centerY);
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());

        // The rotation is undone by restore, so only the dial turns.
        canvas.save();
        // 旋转画布
        canvas.rotate(-mDegree, centerX, centerY);
        // 绘制表盘
        Bitmap background = PublicUtil.changeBitmapSize(backgroundBitmap, min, min);
        // onMeasure keeps the view square, so the min × min dial fills it and turns about its
        // centre.
        canvas.drawBitmap(background, 0, 0, mIconPaint);
        canvas.restore();

        canvas.save();
        // 绘制指针，按指针图片的宽高比计算缩放后的尺寸
        int width = (int)(1.0*pointerBitmap.getWidth()/pointerBitmap.getHeight() * ((int) (min * pointerRatio)));
        int height =(int) (min * pointerRatio);
        Bitmap pointer = PublicUtil.changeBitmapSize(pointerBitmap, width, height);
        // Offsets by half the size so the pointer is centred.
        canvas.drawBitmap(pointer, centerX - width/2, centerY - height/2, mIconPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used, for both sides, so the view is always square.
        int length = measure(widthMeasureSpec);
        setMeasuredDimension(length, length);
    }

    // 测量视图的大小
    protected int measure(int measureSpec) {
        int result = 250; // 未指定大小时的默认值
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both take the spec size; only UNSPECIFIED falls back to 250 px.
        if (specMode != MeasureSpec.UNSPECIFIED) {
            result = specSize;
        }
        return result;
    }

    private float getTextHeight(Paint p, String content) {
        Rect rect = new Rect();
        p.getTextBounds(content, 0, content.length(), rect);
        return rect.height();
    }

    private float getTextWidth(Paint p, String str) {
        return p.measureText(str, 0, str.length());
    }


    public boolean isLock() {
        return isLock;
    }


    public void setLock(boolean isLock) {
        this.isLock = isLock;
        // Redraws so a change of lock state takes effect at once.
        invalidate();
    }

    public float getmDegree() {
        return this.mDegree;
    }

    /**
     * onDraw rotates the dial by the negated value, so 90 turns the dial 90° counter-clockwise.
     */
    public void setmDegree(float mDegree) {
        if (isLock) return;
        this.mDegree = mDegree;
        invalidate();
    }

}
