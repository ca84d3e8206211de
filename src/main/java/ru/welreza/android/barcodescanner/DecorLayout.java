/*
 * Draws a scanner overlay around a framing rectangle. It fills the areas above and below the
 * rectangle with the mask color, but not the sides. It then strokes bracket-shaped serifs above
 * the top edge and below the bottom edge. A decor band reaches past the rectangle by the serif
 * height plus two border widths on each side. Two FrameLayout containers fill the strips above and
 * below that band, and setTopView and setBottomView replace their contents. Colors and sizes come
 * from the library's resources when the view is constructed.
 */
package ru.welreza.android.barcodescanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
final class DecorLayout extends ViewGroup {

    private final Rect mFramingRect;
    private final Rect mDecorRect;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @ColorInt
    private final int mMaskColor;
    @ColorInt
    private final int mBorderColor;
    private final int mBorderWidth;
    private final int mSerifHeight;

    private final FrameLayout mTopContainer;
    private final FrameLayout mBottomContainer;

    DecorLayout(@NonNull Context context, @NonNull Rect framingRect) {
        super(context, null);

        final Resources res = getResources();
        mMaskColor = res.getColor(R.color.bs_default_mask_color);
        mBorderColor = res.getColor(R.color.bs_default_border_color);
        mBorderWidth = res.getDimensionPixelSize(R.dimen.bs_default_border_width);
        mSerifHeight = res.getDimensionPixelSize(R.dimen.bs_default_serif_height);

        mFramingRect = framingRect;
        // Only top and bottom of this rect are read later. With a framing top of 300, serif 20 and
        // border 4, top is 300 - 20 - 8 = 272.
        mDecorRect = new Rect(0,
                framingRect.top - mSerifHeight - 2 * mBorderWidth,
                getWidth(),
                framingRect.bottom + mSerifHeight + 2 * mBorderWidth);
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run, so the mask
        // and serifs get painted.
        setWillNotDraw(false);

        mTopContainer = new FrameLayout(getContext());
        mBottomContainer = new FrameLayout(getContext());

        addView(mTopContainer);
        addView(mBottomContainer);
    }

    public void setTopView(@NonNull View view) {
        // Clearing first keeps at most one child in the container, and that child is stretched to
        // fill the top strip.
        if (mTopContainer.getChildCount() > 0)
            mTopContainer.removeAllViews();
        mTopContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setBottomView(@NonNull View view) {
        // Same rule as setTopView: any previous child is dropped, so the bottom strip holds only
        // the new view.
        if (mBottomContainer.getChildCount() > 0)
            mBottomContainer.removeAllViews();
        mBottomContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Heights are exact. The top container gets mDecorRect.top and the bottom gets everything
        // below mDecorRect.bottom. With a measured height of 1000 and a framing bottom of 700,
        // serif 20 and border 4, the bottom is 728 and the bottom container is 272 high.
        mTopContainer.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mDecorRect.top, MeasureSpec.EXACTLY));
        mBottomContainer.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - mDecorRect.bottom, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child layout uses coordinates relative to this view, hence r - l and b - t rather than
        // the raw edges.
        mTopContainer.layout(0, 0, r - l, mDecorRect.top);
        mBottomContainer.layout(0, mDecorRect.bottom, r - l, b - t);
    }

    //*********************************************************
    //* Drawing
    //*********************************************************

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The fill pass paints only the strips above and below the framing rectangle, leaving the
        // rectangle itself and its sides unmasked.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);

        final float width = (float) canvas.getWidth();
        final float height = (float) canvas.getHeight();

        // Top
        canvas.drawRect(0, 0, width, mFramingRect.top, mPaint);

        // Bottom
        canvas.drawRect(0, mFramingRect.bottom, width, height, mPaint);

        mPaint.setColor(mBorderColor);
        // The same Paint is reused as a stroke for the serifs. Because a stroke is centered on its
        // line, halfBorderWidth shifts the legs outward so their inner edge meets the frame.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);

        // Integer division, so a 5 px border gives 2.
        final int halfBorderWidth = mBorderWidth / 2;

        // Top serif
        // Left vertical line
        float pX1 = mFramingRect.left - halfBorderWidth;
        float pX2 = pX1;
        // Right vertical line
        float pX3 = mFramingRect.right + halfBorderWidth;
        float pX4 = pX3;
        // Horizontal line
        float pY1 = mFramingRect.top;
        // The serif bar sits the serif height plus one border above the frame: top 300, serif 20,
        // border 4 gives 276.
        float pY2 = pY1 - mSerifHeight - mBorderWidth;
        float pY3 = pY2;
        float pY4 = pY1;

        // drawLines reads four floats per segment: left leg up from the frame, bar across, right
        // leg back down. The bar is stretched by half a border at each end and raised by half a
        // border so the corners close.
        canvas.drawLines(new float[]{
                // Vertical left
                pX1, pY1,
                pX2, pY2,
                // Horizontal
                (pX2 - halfBorderWidth), (pY2 - halfBorderWidth),
                (pX3 + halfBorderWidth), (pY3 - halfBorderWidth),
                // Vertical right
                pX3, pY3,
                pX4, pY4
        }, mPaint);

        // Bottom serif
        // Left vertical line
        pX1 = mFramingRect.left - halfBorderWidth;
        pX2 = pX1;

        // Right vertical line
        pX3 = mFramingRect.right + halfBorderWidth;
        pX4 = pX3;

        // Horizontal
        pY1 = mFramingRect.bottom;
        // This mirrors the top serif downward: bottom 700, serif 20, border 4 puts the bar at 724.
        pY2 = pY1 + mSerifHeight + mBorderWidth;
        pY3 = pY2;
        pY4 = pY1;
        // Here the bar is offset downward by half a border, the opposite of the top serif, so it
        // again sits outside the legs' ends.
        canvas.drawLines(new float[]{
                // Vertical left
                pX1, pY1,
                pX2, pY2,
                // Horizontal
                (pX2 - halfBorderWidth), (pY2 + halfBorderWidth),
                (pX3 + halfBorderWidth), (pY3 + halfBorderWidth),
                // Vertical right
                pX3, pY3,
                pX4, pY4
        }, mPaint);
    }
}
