/*
 * Turns the clear/progress input into a multi-line variant with an underline background and
 * counter settings read from attributes. It does not call the parent's initView, so its posted
 * setup takes the place of the parent's version. initAttributes keeps the parent's attribute
 * handling, then sets singleLine to false.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.UnderlineDrawable;

import ru.welreza.android.utils.ViewUtils;

public class ClearProgressMultilineInputView extends ClearProgressInputView {
    public ClearProgressMultilineInputView(Context context) {
        // Passes null attributes, so initAttributes skips the counter settings.
        super(context, null);
    }

    public ClearProgressMultilineInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearProgressMultilineInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // Posted, so the background and padding are applied after the current message rather than
        // during construction.
        inputView.post(() -> {
            ViewUtils.setBackground(inputView, new UnderlineDrawable(context));
            int hintPadding = getResources().getDimensionPixelSize(R.dimen.hint_padding);
            int underlinePadding = getResources().getDimensionPixelSize(R.dimen.input_underline_padding);
            // Left and right padding are zero; the top leaves room for the hint and the bottom for
            // the underline.
            inputView.setPadding(0, hintPadding, 0, underlinePadding);
        });
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        // Set after the parent has read its own attributes, so the multi-line setting wins over
        // whatever the parent chose.
        singleLine = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressMultilineInputView);
            // Indexes 0 and 1 follow the order of the ClearProgressMultilineInputView styleable;
            // when an attribute is absent, the counter is off and the length is 0.
            inputLayout.setCounterEnabled(array.getBoolean(0, false));
            inputLayout.setCounterMaxLength(array.getInteger(1, 0));
            // A TypedArray must be recycled after reading.
            array.recycle();
        }
    }
}
