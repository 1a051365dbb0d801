/*
 * Draws a progress ring. setPercent clamps the value and asks for a redraw, and onDraw paints a
 * full light-grey track with a dark-red arc on top whose sweep follows the stored percent. The
 * paint and the oval are reused from one draw to the next, so each pass sets their stroke, bounds
 * and colour again before drawing.
 */
package com.jalrinex.android.povertyrelief.activity.comStatistical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose coloured arc shows a percentage (0 to 100).
 */
public class ColorfulRingProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mPercent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(float percent) {
        // Clamps to the range 0 to 100, so 150 becomes 100 and -5 becomes 0, and the arc never
        // sweeps past a full circle.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is an eighth of the shorter side, and the oval is inset by that much on every
        // side. For a 160x120 view the stroke is 15 and the oval spans 15 to 145 across and 15 to
        // 105 down.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        mPaint.setStrokeWidth(stroke);
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(Color.parseColor("#e6e6e6"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#b60201"));
        // Starts at -90 degrees, the top, and sweeps clockwise; 25 percent gives 90 degrees.
        canvas.drawArc(mOval, -90, 360 * mPercent / 100f, false, mPaint);
    }
}
