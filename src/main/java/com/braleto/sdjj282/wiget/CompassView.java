/*
 * Draws a rotating compass dial made of a dark centre disc, a north triangle, 180 tick marks with
 * a label every 30 degrees, and a crosshair. All of these turn by the negative heading, while a
 * pointer line at the top stays fixed. Each constructor calls initView to build the paints and
 * initTextTag to fill the labels that drawAngle reads by index. setmDegree stores a new heading
 * and repaints unless the view is locked. A tap in the top-right corner toggles the lock and
 * reports it through LockListener.
 */
package com.braleto.sdjj282.wiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

public class CompassView extends View {

    private Paint mDegreePaint, mNorthPaint, mLinepaint, mTagLinepaint, mTextTagPaint, mCenterLineLongPaint, mCenterLineShortPaint, mSmallerCirclePaint;
    private float mDegree = 0;//角度
    /**
     * Its 43 px text size, measured against lockStr, defines the tap area in onTouchEvent.
     */
    private Paint mLockPaint;
    /**
     * Labels run clockwise from north in 30 degree steps. drawAngle reads indexes 0 to 11, so the
     * list needs at least 12 entries.
     */
    private List<String> mTagList = new ArrayList<>();
    private String lockStr = "锁定";
    private boolean isLock = false;
    private LockListener lockListener;

    public CompassView(Context context) {
        super(context);
        initView();
        initTextTag();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTextTag();

    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initTextTag();

    }

    //测量文字高度
    private float getTextHeight(Paint textPaint) {
        // Returns the full line height from ascent to descent, rounded up, whatever the string.
        Paint.FontMetrics fontmetrics = textPaint.getFontMetrics();
        return (float) Math.ceil(fontmetrics.descent - fontmetrics.ascent);
    }

    //测量文字宽度
    private float getTextWidth(Paint textPaint, String tag) {
        return textPaint.measureText(tag, 0, tag.length());
    }

    private void drawTextTag(Canvas canvas, String tag, int centerX, int centerY, int textStart) {
        // Cardinal labels are drawn white at 48 px and degree labels grey at 38 px. The paint
        // keeps the last size set, and onDraw later measures with it.
        if (tag.equals("东") || tag.equals("南") || tag.equals("西") || tag.equals("北")) {
            mTextTagPaint.setColor(getResources().getColor(R.color.white));
            mTextTagPaint.setTextSize(48);
        } else {
            mTextTagPaint.setColor(Color.parseColor("#A2A2A2"));
            mTextTagPaint.setTextSize(38);
        }
        // Centres the text on centerX, with the baseline half a line height plus textStart below
        // centerY.
        canvas.drawText(tag,
                centerX - getTextWidth(mTextTagPaint, tag) / 2,
                centerY + getTextHeight(mTextTagPaint) / 2 + textStart, mTextTagPaint);
    }

    /**
     * 每次把画布旋转2度画短刻度,每30度画长刻度和刻度文字
     */
    private void drawAngle(Canvas canvas, int centerX, int centerY) {
        // Each tick runs from y 68 to y 100 in the rotated frame, just below the north triangle,
        // which ends at y 58.
        int lineHeight = 68;
        int lineTagHeight = 100;
        int tagIndex = 0;
        // 180 steps of 2 degrees make one full turn. Every 15th step, which is 30 degrees, redraws
        // the tick in the long-tick paint and adds the next label, so steps 0, 15 … 165 use the 12
        // labels.
        for (int i = 0; i < 180; i++) {
            canvas.drawLine(centerX, lineHeight,
                    centerX,
                    lineTagHeight, mLinepaint
            );

            canvas.save();
            if(i % 15 ==0){
                canvas.drawLine(centerX, lineHeight,
                        centerX,
                        lineTagHeight, mTagLinepaint
                );
                // Passes 100 as the text centre, so each label sits just below its tick, at y 125
                // plus half a line.
                drawTextTag(canvas, mTagList.get(tagIndex), centerX, 100, 25);
                tagIndex++;
            }
            canvas.restore();
            // Rotations build up across iterations; the save in onDraw undoes them afterwards.
            canvas.rotate(2,centerX,centerY);
        }
    }

    private void initTextTag() {
        mTagList.add("北");
        mTagList.add("30°");
        mTagList.add("60°");
        mTagList.add("东");
        mTagList.add("120°");
        mTagList.add("150°");
        mTagList.add("南");
        mTagList.add("210°");
        mTagList.add("240°");
        mTagList.add("西");
        mTagList.add("300°");
        mTagList.add("330°");
    }

    public float getmDegree() {
        return mDegree;
    }

    /**
     * Colours come from app resources or fixed hex values, and each paint is anti-aliased.
     */
    public void initView() {

        //lock
        mLockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLockPaint.setColor(getResources().getColor(R.color.white));
        mLockPaint.setTextSize(43);
        mLockPaint.setAntiAlias(true);

        //mDegree
        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(getResources().getColor(R.color.compass_degree));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(10);
        mDegreePaint.setStyle(Paint.Style.STROKE);


        //north
        mNorthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNorthPaint.setColor(getResources().getColor(R.color.compass_north));

        //background
        mSmallerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallerCirclePaint.setColor(Color.parseColor("#242424"));

        //短刻度
        mLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinepaint.setStrokeWidth(2.8f);
        mLinepaint.setColor(getResources().getColor(R.color.compass_line));

        //长刻度
        mTagLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTagLinepaint.setStrokeWidth(3.0f);
        mTagLinepaint.setColor(getResources().getColor(R.color.compass_tag_line));

        //text
        mTextTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextTagPaint.setColor(getResources().getColor(R.color.white));
        mTextTagPaint.setTextSize(50);
        mTextTagPaint.setAntiAlias(true);

        //十字准星线长的线  居中的直线
        mCenterLineLongPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterLineLongPaint.setStrokeWidth(1.8f);
        mCenterLineLongPaint.setColor(Color.parseColor("#474747"));

        //十字准星线短的线
        mCenterLineShortPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterLineShortPaint.setStrokeWidth(2.5f);
        mCenterLineShortPaint.setColor(Color.parseColor("#888888"));
    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * Returns 250 px when unconstrained and the spec's size otherwise.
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
        // Leaves 100 px at the edge for ticks and labels. A 1080 px view gives a radius of 440 and
        // a disc radius of 176.
        int radius = Math.min(centerX, centerY) - 100;
        int smallCircleRadius = (int) (radius * 0.4);

        //画中点圆背景
        canvas.drawCircle(centerX, centerY, smallCircleRadius, mSmallerCirclePaint);

        //画指北针的实现方式
        canvas.save();
        // Everything drawn until the restore turns with the heading, so the triangle drawn at the
        // top marks north.
        canvas.rotate(-mDegree, centerX, centerY);
        // Builds a triangle 42 px wide with its base at y 58 and its tip at y 30.
        Path path = new Path();
        path.moveTo(centerX - 21, 58);
        path.lineTo(centerX + 21, 58);
        path.lineTo(centerX, 30);
        path.close();
        canvas.drawPath(path, mNorthPaint);

        // After this call, mTextTagPaint is left at 38 px from the final "330°" label. The
        // horizontal crosshair below subtracts that label's width from radius minus 25 on each
        // side, and the vertical one reaches 5 px past the disc.
        drawAngle(canvas, centerX, centerY);


        //画中心点直线
        radius -= 25;
        //横
        canvas.drawLine(centerX - (radius - getTextWidth(mTextTagPaint, mTagList.get(mTagList.size() - 1))),
                centerY,
                centerX + (radius - getTextWidth(mTextTagPaint, mTagList.get(mTagList.size() - 1))),
                centerY, mCenterLineLongPaint);

        //竖
        canvas.drawLine(centerX, centerY - smallCircleRadius - 5, centerX, centerY + smallCircleRadius + 5, mCenterLineLongPaint);

        //画短直线
        int smallLength = (int) (smallCircleRadius * 0.23);
        // The short crosshair arms are 23 percent of the disc radius, about 40 px for a 176 px
        // disc.
        canvas.drawLine(centerX - smallLength, centerY, centerX + smallLength, centerY, mCenterLineShortPaint);
        canvas.drawLine(centerX, centerY - smallLength, centerX, centerY + smallLength, mCenterLineShortPaint);
        // Restoring drops the rotation, so the pointer line from y 100 up to the top edge stays
        // fixed as the heading mark.
        canvas.restore();
        canvas.save();
        canvas.drawLine(centerX, 100, centerX, 0, mDegreePaint);//指针线
        canvas.restore();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        // Both sides shrink to the smaller one, keeping the dial circular.
        width = Math.min(width, height);
        height = Math.min(width, height);
        setMeasuredDimension(width, height);
    }

    /**
     * 外部改变传感器
     *
     * @param mDegree
     */
    public void setmDegree(float mDegree) {
        // While locked, sensor updates are ignored and the dial holds its angle.
        if (isLock) {
            return;
        }
        this.mDegree = mDegree;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // The hit area is a top-right rectangle as wide as lockStr and one 43 px line
                // high. A hit toggles the lock, repaints, notifies the listener and consumes the
                // event.
                if (x >= getMeasuredWidth() - getTextWidth(mLockPaint, lockStr) && y <= getTextHeight(mLockPaint)) {

                    setLock(!isLock);
                    if (lockListener != null) {
                        lockListener.onLock(isLock);
                    }
                    return true;
                }
                break;
            // Every ACTION_UP is consumed. Misses and other actions fall through to the View
            // default.
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);

    }

    /**
     * Setting the lock here does not notify lockListener; only a tap does.
     */
    public void setLock(boolean lock) {
        isLock = lock;
        invalidate();
    }

    public void setLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    /**
     * Receives the new lock state after each toggle by tap.
     */
    public interface LockListener {
        void onLock(boolean isLock);
    }

}
