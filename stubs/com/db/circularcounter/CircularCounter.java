/*
 * Stand-in for the CircularCounter widget: a View drawing three concentric arcs, outermost first,
 * each sweeping its value as a share of a full turn (100 is a full turn) from the top, clockwise.
 */
package com.db.circularcounter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularCounter extends View {

    private final Paint[] paints = new Paint[3];
    private final int[] values = new int[3];
    private final RectF oval = new RectF();

    public CircularCounter(Context context) {
        this(context, null);
    }

    public CircularCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setStyle(Paint.Style.STROKE);
        }
    }

    public CircularCounter setFirstWidth(float width) {
        return width(0, width);
    }

    public CircularCounter setSecondWidth(float width) {
        return width(1, width);
    }

    public CircularCounter setThirdWidth(float width) {
        return width(2, width);
    }

    public CircularCounter setFirstColor(int color) {
        return color(0, color);
    }

    public CircularCounter setSecondColor(int color) {
        return color(1, color);
    }

    public CircularCounter setThirdColor(int color) {
        return color(2, color);
    }

    public CircularCounter setValues(int first, int second, int third) {
        values[0] = first;
        values[1] = second;
        values[2] = third;
        invalidate();
        return this;
    }

    private CircularCounter width(int arc, float width) {
        paints[arc].setStrokeWidth(width);
        invalidate();
        return this;
    }

    private CircularCounter color(int arc, int color) {
        paints[arc].setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2, inset = 0;
        for (int i = 0; i < 3; i++) {
            float half = paints[i].getStrokeWidth() / 2;
            inset += half;
            oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
            // A value of 25 sweeps 90 degrees. A full turn is fixed at 100 here, while the library
            // takes its range from its range attribute; this constructor reads none of the
            // widget's own attributes.
            canvas.drawArc(oval, -90, values[i] * 3.6f, false, paints[i]);
            inset += half;
        }
    }
}
