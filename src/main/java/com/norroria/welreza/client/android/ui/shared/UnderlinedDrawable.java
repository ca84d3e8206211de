/*
 * Paints one horizontal line across its bounds near the bottom edge, with colour and width
 * changeable after construction. strokeWidth mirrors the paint's stroke width. draw uses it to
 * lift the line inside the bounds, and getPadding uses it to reserve room below content.
 */
package com.norroria.welreza.client.android.ui.shared;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class UnderlinedDrawable extends Drawable {
    private final Paint paint = new Paint();
    private float verticalOffset;
    private float startInset;
    private float endInset;
    private int strokeWidth;

    public UnderlinedDrawable(int lineColor, int lineWidth) {
        super();
        paint.setColor(lineColor);
        strokeWidth = lineWidth;
        paint.setStrokeWidth(lineWidth);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }

    public void setLineWidth(int width) {
        strokeWidth = width;
        paint.setStrokeWidth(width);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The y position is bottom plus verticalOffset minus strokeWidth. With the offsets at
        // their default 0, a bottom of 100 and a width of 2, the line is centred at y 98. The
        // stroke then covers 97 to 99 and stays inside the bounds.
        canvas.drawLine(
                bounds.left + startInset,
                bounds.bottom + verticalOffset - strokeWidth,
                bounds.right - endInset,
                bounds.bottom + verticalOffset - strokeWidth,
                paint);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Bottom padding is the stroke width plus 5 pixels, for example 7 for a width of 2, so
        // content stays clear of the line.
        padding.set(0, 0, 0, strokeWidth + 5);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the line covers only a strip of the bounds and the rest
        // is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
