/*
 * Saves the font picked by TypefaceViewConfigurator together with the edit text's own state. The
 * parent's state sits under "super" in one Bundle beside the configurator's entries. Restoring
 * unwraps the parent state first and then has the configurator reapply the font.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norroria.welreza.client.android.R;

/**
 * An input field in one of the fonts under assets/fonts, named by the typeface attribute;
 * roboto-regular when none is named. The name survives a state restore.
 */
public class TypefaceInputView extends AppCompatEditText {

    private final TypefaceViewConfigurator configurator = new TypefaceViewConfigurator();

    public TypefaceInputView(Context context) {
        this(context, null);
    }

    public TypefaceInputView(Context context, AttributeSet attrs) {
        // Defaults to AppCompat's editTextStyle, so an inflated field keeps the theme's edit text
        // look.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public TypefaceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called after super, once the view exists, with this view's own styleable and typeface
        // index.
        configurator.applyFromAttributes(context, attrs, this, R.styleable.TypefaceInputView,
                R.styleable.TypefaceInputView_typeface);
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
        // Without a Bundle there is no saved font, so only the parent restores.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // The parent's state must be unwrapped from "super" before the configurator reapplies the
        // font.
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        configurator.restoreTextViewState(this, bundle);
    }
}
