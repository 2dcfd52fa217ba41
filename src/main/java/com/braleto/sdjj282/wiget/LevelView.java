package com.braleto.sdjj282.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spirit level: a round vial with a bubble that moves against the tilt. The bubble turns green
 * when the device lies flat.
 */
public class LevelView extends View {

    private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean center;
    private float roll, pitch;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vialPaint.setStyle(Paint.Style.STROKE);
        vialPaint.setStrokeWidth(4);
        vialPaint.setColor(Color.WHITE);
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    /**
     * Roll and pitch in radians; a tilt of 90° puts the bubble on the rim.
     */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 4;
        float bubble = radius / 6;
        float range = radius - bubble;
        double limit = Math.PI / 2;
        float dx = (float) (Math.max(-limit, Math.min(limit, roll)) / limit * range);
        float dy = (float) (Math.max(-limit, Math.min(limit, pitch)) / limit * range);
        canvas.drawCircle(cx, cy, radius, vialPaint);
        canvas.drawCircle(cx, cy, bubble, vialPaint);
        bubblePaint.setColor(center ? Color.GREEN : Color.YELLOW);
        canvas.drawCircle(cx + dx, cy + dy, bubble, bubblePaint);
    }
}
