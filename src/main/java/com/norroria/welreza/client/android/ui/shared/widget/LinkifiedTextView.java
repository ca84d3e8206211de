package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * A text whose link spans report a tap to one listener; a tap elsewhere in the text is an
 * ordinary click.
 */
public class LinkifiedTextView extends TypefaceTextView {

    public interface OnLinkClickListener {
        void onLinkClick();
    }

    /** The same listener under the name that some screens use. */
    public interface LinkClickListener extends OnLinkClickListener {
    }

    private OnLinkClickListener linkClickListener;

    public LinkifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (linkClickListener != null && getText() instanceof Spanned) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    linkClickListener.onLinkClick();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
