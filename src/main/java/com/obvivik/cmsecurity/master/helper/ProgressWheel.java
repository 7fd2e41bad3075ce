/*
 * Custom view that draws a 90-degree arc while spinning. Each onDraw advances the start angle by 6
 * degrees and posts another invalidate, so it keeps redrawing until stopSpinning clears the flag.
 */
package com.obvivik.cmsecurity.master.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinner: while spinning, a quarter arc turns around the view's centre.
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning = false;
    private int angle = 0;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp in pixels; at density 2 the stroke is 8 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
    }

    public void startSpinning() {
        spinning = true;
        postInvalidate();
    }

    public void stopSpinning() {
        spinning = false;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When not spinning nothing is drawn and no further invalidate is posted, which ends the
        // redraw loop.
        if (!spinning) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Half the smaller side minus the stroke width keeps the stroke inside the view: a 100x80
        // view with an 8 px stroke gives r = 40 - 8 = 32.
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        bounds.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(bounds, angle, 90, false, paint);
        // Each frame turns the arc a little further and asks for the next frame.
        angle = (angle + 6) % 360;
        postInvalidate();
    }
}
