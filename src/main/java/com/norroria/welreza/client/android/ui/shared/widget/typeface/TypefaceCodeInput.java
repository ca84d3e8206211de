package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A digits-only input for a confirmation code. Once the code length is known it takes no more
 * than that many digits, so a full code is one of exactly that length.
 */
public class TypefaceCodeInput extends TypefaceInputView {

    private int mCodeLength;

    public TypefaceCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public int getMCodeLength() {
        return mCodeLength;
    }

    public void setMCodeLength(int codeLength) {
        mCodeLength = codeLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
    }
}
