/*
 * Draws a field underline that swaps between two UnderlinedDrawable instances by view state. The
 * active line is used while the view is activated or focused, and the normal line otherwise.
 * Colours and pixel widths are read from app resources once, in the constructor. updateErrorState
 * repaints both lines in place, switching them to the error colour and error widths or back to the
 * defaults. It then invalidates so the change is drawn.
 */
package com.norroria.welreza.client.android.ui.shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.norroria.welreza.client.android.R;

public class UnderlineStateListDrawable extends StateListDrawable {
    private final UnderlinedDrawable activeUnderline;
    private final UnderlinedDrawable normalUnderline;
    private final int dividerColor;
    private final int activeColor;
    /**
     * Not final because setErrorColor can replace it. The new colour only shows after the next
     * updateErrorState call, since the lines are recoloured only there.
     */
    private int errorColor;
    private final int lineWidth;
    private final int lineWidthActive;
    private final int lineWidthError;
    private final int lineWidthErrorActive;

    public UnderlineStateListDrawable(Context context) {
        dividerColor = ContextCompat.getColor(context, R.color.grayscale_divider);
        activeColor = ContextCompat.getColor(context, R.color.common_xenon);
        errorColor = ContextCompat.getColor(context, R.color.common_cabernet);

        Resources resources = context.getResources();
        lineWidth = resources.getDimensionPixelSize(R.dimen.line_width);
        lineWidthActive = resources.getDimensionPixelSize(R.dimen.line_width_active);
        lineWidthError = resources.getDimensionPixelSize(R.dimen.line_width_error);
        lineWidthErrorActive = resources.getDimensionPixelSize(R.dimen.line_width_error_active);

        normalUnderline = new UnderlinedDrawable(dividerColor, lineWidth);
        activeUnderline = new UnderlinedDrawable(activeColor, lineWidthActive);

        // StateListDrawable uses the first entry whose states match, so the empty state set must
        // be added last to serve as the fallback.
        addState(new int[]{android.R.attr.state_activated}, activeUnderline);
        addState(new int[]{android.R.attr.state_focused}, activeUnderline);
        addState(new int[]{}, normalUnderline);
    }

    public void updateErrorState(boolean hasError) {
        activeUnderline.setLineColor(hasError ? errorColor : activeColor);
        normalUnderline.setLineColor(hasError ? errorColor : dividerColor);
        if (hasError) {
            normalUnderline.setLineWidth(lineWidthError);
            activeUnderline.setLineWidth(lineWidthErrorActive);
        } else {
            normalUnderline.setLineWidth(lineWidth);
            activeUnderline.setLineWidth(lineWidthActive);
        }
        // Needed because only the paints of the child drawables changed, not the selected state,
        // so nothing else would trigger a redraw.
        invalidateSelf();
    }

    public void setErrorColor(int color) {
        errorColor = color;
    }
}
