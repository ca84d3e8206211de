/*
 * Draws a capture overlay with a single dimmed band across the top and four white corner brackets
 * around a tall frame. The frame is 85% of the view wide and 1.3 times as tall as it is wide,
 * centred horizontally and shifted down from the vertical centre. An outline through four public
 * points is added when drawCorners is true. Everything is recomputed from the canvas size on each
 * onDraw.
 */
package ru.ralveno.camerascanner.ui.ocr.passport;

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

public class PassportElementsView extends View {

    public int spareInt1 = 0;
    public int spareInt2 = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;

    public Paint dimPaint;
    public Paint cornerPaint;
    public Paint framePaint;
    public boolean drawCorners = false;
    /**
     * This is evaluated after super(), so getContext() works. Twice the density is truncated to
     * whole pixels, for example 2.75 gives 5.
     */
    public int strokeWidthPx = (int) (getContext().getResources().getDisplayMetrics().density *2);

    /**
     * The outline joins these points in the order top-left, top-right, bottom-right, bottom-left.
     * Each starts at (0,0).
     */
    public PointF topLeft;
    public PointF topRight;
    public PointF bottomLeft;
    public PointF bottomRight;

    public PassportElementsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dimPaint = new Paint();
        // This is a semi-transparent black fill, and stroke width does not affect the filled
        // rectangle.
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

        // This uses a quarter instead of a half: for w = 1080, 135/4 = 33.
        final int frameOffset = (w/8)/4;

        // рисуем затемнение
        float tw = (float) w;
        float th = (float) h;

        // Twice w*w/h is subtracted, and a fixed 80 px is added that is not scaled by density. For
        // 1080x1920: (1920 - 1215)/2 = 352.5, plus 33 plus 80 gives 465.5, which is cast to 465.
        int top = (int) ((th - (tw / th * tw) * 2) / 2 + frameOffset  + 80);

        // Only the top is dimmed, ending at 465 - 33 = 432, and everything below stays clear.
        canvas.drawRect(0, 0, tw, top - frameOffset, dimPaint);

        float frameW = (float)(w * 0.85);
        // For w = 1080 the frame is 918 x 1193.4.
        float frameH = (float)(w * 0.85 * 1.3);

        drawCornerFrames(canvas, framePaint, frameW, frameH);

        // The outline is drawn over the band and the brackets.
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

    /**
     * Draws two inward arms of frameW/8 at each corner of the frame, which is centred
     * horizontally.
     */
    private void drawCornerFrames (@NonNull Canvas canvas, @NonNull Paint paint, float frameW, float frameH) {

        int viewW = canvas.getWidth();
        int viewH = canvas.getHeight();

        float centerX = (viewW - frameW) / 2;
        // The frame moves down by frameH/16 from centre. For 1080x1920: (1920 - 1193.4)/2 +
        // 74.5875 = 437.8875, just below the band's 432 edge, and the bottom edge lands near
        // 1631.3.
        float centerY = ((viewH - frameH) / 2) + frameH / 16f;

        // All arms use this width-based length, 114.75 for w = 1080.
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
