/*
 * Draws a capture overlay with four white corner brackets around a centred landscape frame that is
 * 85% of the view wide with a 1.5:1 aspect ratio. Dimmed bands fill the space above and below the
 * frame. The bands are sized from the frame height, so the clear strip matches the frame
 * vertically. An outline through four public points is drawn on top while drawCorners is true, and
 * all sizes are recomputed on each onDraw from the canvas.
 */
package ru.ralveno.camerascanner.ui.ocr.snils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ralveno.sdk.R;

public class SnilsElementsView extends View{

    public int offsetH;
    public boolean drawCorners = false;
    public int spareInt1 = 0;
    public int spareInt2 = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * This runs after super() returns, so getContext() is usable. The value is twice the density
     * cut to whole pixels: density 2.0 gives 4.
     */
    public int strokeWidthPx = (int) (getContext().getResources().getDisplayMetrics().density *2);

    public Paint dimPaint;
    public Paint cornerPaint;
    public Paint framePaint;

    /**
     * The outline is drawn through these points in the order top-left, top-right, bottom-right,
     * bottom-left. Each starts at (0,0).
     */
    public PointF topLeft;
    public PointF topRight;
    public PointF bottomLeft;
    public PointF bottomRight;

    public SnilsElementsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dimPaint = new Paint();
        // Alpha 160 of 255 dims the preview while leaving it visible. The default FILL style
        // ignores the stroke width.
        dimPaint.setARGB(160, 0, 0, 0);
        dimPaint.setStrokeWidth(1);

        framePaint = new Paint();
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
        framePaint.setAntiAlias(true);

        cornerPaint = new Paint();
        cornerPaint.setColor(getResources().getColor(R.color.ocr_frame_color_document)) ;
        cornerPaint.setStrokeWidth(strokeWidthPx);

        topLeft = new PointF();
        topRight = new PointF();
        bottomLeft = new PointF();
        bottomRight = new PointF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = canvas.getWidth();
        final int h = canvas.getHeight();

        // Integer division gives 33 for w = 1080, and this value is added then removed again
        // below.
        final int frameOffset = (w/8)/4;

        // рисуем затемнение
        float tw = (float) w;
        float th = (float) h;

        float frameW = (float)(w * 0.85);
        // The frame height is computed before the band bounds because both bands are derived from
        // it. For w = 1080 it is 612.
        float frameH = (float)(w * 0.85 / 1.5);

        // For 1080x1920 this is (1920 - 612) / 2 + 33 = 687.
        int top = (int) ((th - frameH) / 2 + frameOffset);
        // This equals top, so the two bands are the same height.
        int bottom = (int) ((th - frameH) / 2 + frameOffset);

        // The offset cancels, so the band still ends at 654 for 1080x1920.
        canvas.drawRect(0, 0, tw, top - frameOffset, dimPaint);
        // Starts at 1920 - 687 + 33 = 1266, mirroring the top band.
        canvas.drawRect(0, th - bottom + frameOffset, tw, th, dimPaint);

        // For 1080x1920 the frame's top-left corner is (81, 654) and its bottom edge is at 654 +
        // 612 = 1266, so the brackets lie exactly on the band edges.
        drawCornerFrames(canvas, framePaint, frameW, frameH);

        // The outline is painted last, over the bands and the brackets.
        if (drawCorners) {
            canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, cornerPaint);
            canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, cornerPaint);
            canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, cornerPaint);
            canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, cornerPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setOffsetH(int offsetH){
        this.offsetH = offsetH;
    }

    /**
     * Two inward arms of frameW/8 are drawn at each corner of the centred frame, giving arms of
     * 114.75 for w = 1080.
     */
    private void drawCornerFrames (@NonNull Canvas canvas, @NonNull Paint paint, float frameW, float frameH) {

        int viewW = canvas.getWidth();
        int viewH = canvas.getHeight();

        // These variables hold the frame's top-left corner, not its midpoint.
        float centerX = (viewW - frameW) / 2;
        float centerY = (viewH - frameH) / 2;

        float lineL = frameW / 8;

        // верхний левый угол
        canvas.drawLine(centerX, centerY, centerX + lineL, centerY, paint);
        canvas.drawLine(centerX, centerY, centerX, centerY + lineL, paint);

        //верхний правый угол
        canvas.drawLine(centerX + frameW, centerY, centerX + frameW - lineL, centerY, paint);
        canvas.drawLine(centerX + frameW, centerY, centerX + frameW, centerY + lineL, paint);

        //нижний левый угол
        canvas.drawLine(centerX, centerY + frameH, centerX + lineL, centerY + frameH, paint);
        canvas.drawLine(centerX, centerY + frameH, centerX, centerY + frameH - lineL, paint);

        //нижний правый угол
        canvas.drawLine(centerX + frameW, centerY + frameH, centerX + frameW - lineL, centerY + frameH, paint);
        canvas.drawLine(centerX + frameW, centerY + frameH, centerX + frameW, centerY + frameH - lineL, paint);
    }

}
