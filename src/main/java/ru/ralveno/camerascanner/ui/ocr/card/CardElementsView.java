/*
 * Draws a camera overlay for card scanning: darkened bands above and below a central strip, white
 * corner brackets marking a card-shaped target, and optionally a four-sided outline through the
 * corner points held in the public fields. All geometry is recomputed on each onDraw from the
 * canvas size, so drawing does not rely on onSizeChanged having run. The paints are built once in
 * the constructor and reused.
 */
package ru.ralveno.camerascanner.ui.ocr.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import biz.smartengines.smartid.swig.RecognitionResult;

import ru.ralveno.sdk.R;

public class CardElementsView extends View {
    public RecognitionResult result;
    public Paint shadePaint;
    public Paint framePaint;
    public Paint linePaint;
    public Paint greenTextPaint;
    public Paint redTextPaint;
    public PointF cornerTopLeft;
    public PointF cornerBottomLeft;
    public PointF cornerTopRight;
    public PointF cornerBottomRight;

    public boolean showQuad = false;

    public int offsetX = 0;
    public int offsetY = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Field initializers run after super() but before the constructor body, so these dp-based
     * sizes are ready when the paints are configured. 15dp is rounded to the nearest pixel, while
     * 2dp is truncated.
     */
    public int textSize = (int) (15 * getContext().getResources().getDisplayMetrics().density + 0.5);
    public int strokeWidth = (int) (2 * getContext().getResources().getDisplayMetrics().density); // 2dp

    public CardElementsView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        shadePaint = new Paint();
        shadePaint.setARGB(160, 0, 0, 0);
        shadePaint.setStrokeWidth(1);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);

        framePaint = new Paint();
        framePaint.setColor(getResources().getColor(R.color.ocr_frame_color_document));
        framePaint.setStrokeWidth(strokeWidth);

        greenTextPaint = new Paint();
        greenTextPaint.setColor(Color.GREEN);
        greenTextPaint.setTextSize(textSize);
        greenTextPaint.setTextAlign(Paint.Align.LEFT);

        redTextPaint = new Paint();
        redTextPaint.setColor(Color.RED);
        redTextPaint.setTextSize(textSize);
        redTextPaint.setTextAlign(Paint.Align.LEFT);

        cornerTopLeft = new PointF();
        cornerBottomLeft = new PointF();
        cornerTopRight = new PointF();
        cornerBottomRight = new PointF();
    }

    public void setResult(RecognitionResult new_result) {
        this.result = new_result;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        // shade above and below the frame
        float coef = (float) canvasWidth / (float) canvasHeight;
        int frameWidth = (canvasWidth / 8) / 2;
        // The clear band between the two shade rectangles is canvasWidth squared over canvasHeight
        // tall. frameWidth is added here and subtracted in both rectangles, so it only affects
        // integer rounding. On a 1080×1920 canvas: coef 0.5625, frameWidth 67, frameHeight 723,
        // top shade 0–656, bottom shade 1264–1920, leaving 608 px clear.
        int frameHeight = (int) (((float) canvasHeight - coef * canvasWidth) / 2 + frameWidth);

        canvas.drawRect(0, 0, canvasWidth, frameHeight - frameWidth, shadePaint);
        canvas.drawRect(0, canvasHeight - frameHeight + frameWidth, canvasWidth, canvasHeight, shadePaint);

        // borders
        double wide = (canvasWidth * 0.85);
        // The target is 85% of the canvas width and 1.6 times wider than tall. On 1080×1920 that
        // is 918 by 573.75, centred with left 81, top 673.125, right 999 and bottom 1246.875,
        // which sits inside the clear band.
        double aspect_ratio = 1.6;
        double tall = wide / aspect_ratio;

        float w2 = (float) wide, t2 = (float) tall;
        Paint paint = linePaint;
        int cw = canvas.getWidth(), ch = canvas.getHeight();
        float l = (cw - w2) / 2, tp = (ch - t2) / 2, r = l + w2, b = tp + t2;
        // Each corner gets two strokes, each one eighth of the target width (114.75 px in that
        // example), running inward along the two edges.
        float sz = w2 / 8;
        canvas.drawLine(l, tp, l + sz, tp, paint);
        canvas.drawLine(l, tp, l, tp + sz, paint);
        canvas.drawLine(r, tp, r - sz, tp, paint);
        canvas.drawLine(r, tp, r, tp + sz, paint);
        canvas.drawLine(l, b, l + sz, b, paint);
        canvas.drawLine(l, b, l, b - sz, paint);
        canvas.drawLine(r, b, r - sz, b, paint);
        canvas.drawLine(r, b, r, b - sz, paint);

        if (showQuad) {
            //нарисовать четырехугольник

            canvas.drawLine(cornerTopLeft.x, cornerTopLeft.y, cornerBottomLeft.x, cornerBottomLeft.y, framePaint);
            canvas.drawLine(cornerBottomLeft.x, cornerBottomLeft.y, cornerBottomRight.x, cornerBottomRight.y, framePaint);
            canvas.drawLine(cornerBottomRight.x, cornerBottomRight.y, cornerTopRight.x, cornerTopRight.y, framePaint);
            canvas.drawLine(cornerTopRight.x, cornerTopRight.y, cornerTopLeft.x, cornerTopLeft.y, framePaint);
        }
    }
}
