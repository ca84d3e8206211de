/*
 * Draws the scanner overlay: four rounded corner brackets around the framing rect, plus either the
 * bitmap in d or fading result points. onDraw does nothing while pending is set. Otherwise it
 * calls a(), copies the inherited m and n into framingRect and previewRect, and rebuilds the
 * corner bitmap only when either changed. One bitmap holds the top-left bracket, and canvas
 * rotations place it at the other three corners. The fragment sets pending during resizes.
 */
package com.norroria.welreza.client.android.ui.issues.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.norroria.welreza.client.android.R;

import java.util.ArrayList;
import java.util.List;

public class IssueViewfinderView extends ViewfinderView {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int outerRadius;
    private int innerRadius;
    private Bitmap maskBitmap;
    private Rect framingRect;
    private Rect previewRect;
    private int frameColor;
    private boolean pending;

    public IssueViewfinderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void initPaints() {
        final Resources resources = getResources();
        innerRadius = resources.getDimensionPixelSize(R.dimen.viewfinder_inner_radius);
        outerRadius = resources.getDimensionPixelSize(R.dimen.viewfinder_outer_radius);
        frameColor = ContextCompat.getColor(getContext(), R.color.rp_white);

        // CLEAR mode makes drawing with clearPaint erase pixels, which hollows out the inner
        // corner.
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint.setColor(frameColor);
    }

    private void createMaskBitmap() {
        // Create bitmap that will be drawn as a corner, a quarter of the framing rect
        final int width = framingRect.width() / 2;
        final int height = framingRect.height() / 2;
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(maskBitmap);

        // Bracket coordinates are fractions of the quarter. For an 800x800 framing rect the bitmap
        // is 400x400, the bend sits at 200,200, the arms are 20 px thick (to 220) and they run to
        // 360.
        final float left = width * 0.5f;
        final float top = 0.5f * height;
        final float innerRight = width * 0.55f;
        final float innerBottom = height * 0.55f;

        // Draw horizontal segment
        final RectF horizontalCorner = new RectF(outerRadius + left, top, width * 0.9f, innerBottom);
        canvas.drawRoundRect(horizontalCorner, innerRadius, innerRadius, maskPaint);

        // Draw vertical segment
        final RectF verticalCorner = new RectF(left, top + outerRadius, innerRight, 0.9f * height);
        canvas.drawRoundRect(verticalCorner, innerRadius, innerRadius, maskPaint);

        // Draw outer corner
        canvas.drawCircle(outerRadius + left, top + outerRadius, outerRadius, maskPaint);

        // Draw inner corner
        canvas.drawRect(innerRight - 1f, innerBottom - 1f, innerRight + innerRadius, innerBottom + innerRadius, maskPaint);
        // The square filled just inside the bend is then cut by a circle centered at its far
        // corner, leaving a concave rounding of innerRadius.
        canvas.drawCircle(innerRight + innerRadius, innerBottom + innerRadius, innerRadius, clearPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (pending) {
            return;
        }

        a();

        if (m == null || n == null) {
            return;
        }

        if (!m.equals(framingRect) || !n.equals(previewRect)) {
            framingRect = m;
            previewRect = n;

            createMaskBitmap();
        }

        c.setColor(frameColor);

        final int canvasWidth = canvas.getWidth();
        final int canvasHeight = canvas.getHeight();

        // Each 90° turn about the canvas center moves the same bitmap to the next corner. This
        // lands on the framing rect's corners only when the rect is a square centered on the
        // canvas.
        canvas.save();

        // Top Left
        canvas.drawBitmap(maskBitmap, framingRect.left, framingRect.top, c);

        // Top Right
        canvas.rotate(90f, canvasWidth / 2, canvasHeight / 2);
        canvas.drawBitmap(maskBitmap, framingRect.left, framingRect.top, c);

        // Bottom Right
        canvas.rotate(90f, canvasWidth / 2, canvasHeight / 2);
        canvas.drawBitmap(maskBitmap, framingRect.left, framingRect.top, c);

        // Bottom Left
        canvas.rotate(90f, canvasWidth / 2, canvasHeight / 2);
        canvas.drawBitmap(maskBitmap, framingRect.left, framingRect.top, c);

        // Undoes the three rotations before the result drawing below.
        canvas.restore();

        if (d != null) {
            // Draw result bitmap
            c.setAlpha(160);
            canvas.drawBitmap(d, null, framingRect, c);
        } else {
            // Maps preview coordinates into the framing rect: a 400-wide preview in an 800-wide
            // rect gives scaleX 2, so a point at x 50 is drawn at frameLeft + 100.
            final float scaleX = framingRect.width() / (float) previewRect.width();
            final float scaleY = framingRect.height() / (float) previewRect.height();

            final List<ResultPoint> currentPossible = j;
            final List<ResultPoint> currentLast = k;
            final int frameLeft = framingRect.left;
            final int frameTop = framingRect.top;
            // Current points are drawn at radius 6 and kept in k while j starts over empty. The
            // next frame draws k at radius 3 and alpha 80, and an empty j clears k so old points
            // vanish.
            if (currentPossible.isEmpty()) {
                k = null;
            } else {
                j = new ArrayList<>(5);
                k = currentPossible;
                c.setAlpha(160);
                c.setColor(h);
                for (final ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.a() * scaleX), frameTop + (int) (point.b() * scaleY), 6.0f, c);
                }
            }
            if (currentLast != null) {
                c.setAlpha(80);
                c.setColor(h);
                for (final ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.a() * scaleX), frameTop + (int) (point.b() * scaleY), 3.0f, c);
                }
            }
        }
    }

    public void setPending(boolean pending) {
        // The fragment sets this true during a resize and false in its a() callback.
        this.pending = pending;
    }
}
