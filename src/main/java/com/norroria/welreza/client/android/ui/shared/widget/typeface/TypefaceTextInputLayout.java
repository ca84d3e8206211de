/*
 * Keeps the font of a TextInputLayout across a save and restore. It uses the configurator's layout
 * variants, which set the font on the layout rather than on a plain text view. The saved state is
 * one Bundle: the parent's state under "super" and the configurator's entries beside it. Restoring
 * reads them back in that same order.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;

/**
 * A text input layout whose hint and input use a font under assets/fonts, named by the typeface
 * attribute; roboto-regular when none is named. The name survives a state restore.
 */
public class TypefaceTextInputLayout extends TextInputLayout {

    private final TypefaceViewConfigurator configurator = new TypefaceViewConfigurator();

    public TypefaceTextInputLayout(Context context) {
        this(context, null);
    }

    public TypefaceTextInputLayout(Context context, AttributeSet attrs) {
        // Defaults to the Material textInputStyle attribute, so the theme's input layout style
        // still applies.
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public TypefaceTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // applyLayoutFromAttributes, not applyFromAttributes, because the target is the layout
        // rather than a text view.
        configurator.applyLayoutFromAttributes(context, attrs, this, R.styleable.TypefaceTextInputLayout,
                R.styleable.TypefaceTextInputLayout_typeface);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        configurator.saveState(state);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle holds no configurator entries, so the parent gets it as it
        // is.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // restoreLayoutState matches the layout variant used in the constructor; the parent is
        // restored first.
        configurator.restoreLayoutState(this, bundle);
    }
}
