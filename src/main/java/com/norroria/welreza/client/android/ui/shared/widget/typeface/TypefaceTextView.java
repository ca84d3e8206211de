/*
 * A text view whose font is set through TypefaceViewConfigurator, from XML attributes in the
 * constructor or later by name. onSaveInstanceState bundles the parent's state under "super" with
 * the configurator's entries. onRestoreInstanceState undoes this in the same order, so the font
 * comes back after a restore.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norroria.welreza.client.android.R;

/**
 * A text view in one of the fonts under assets/fonts, named by the typeface attribute or by
 * setTypefaceName; roboto-regular when none is named. The name survives a state restore.
 */
public class TypefaceTextView extends AppCompatTextView {

    private final TypefaceViewConfigurator configurator = new TypefaceViewConfigurator();

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        // Defaults to the platform textViewStyle attribute, so the theme's text appearance still
        // applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configurator.applyFromAttributes(context, attrs, this, R.styleable.TypefaceTextView,
                R.styleable.TypefaceTextView_typeface);
    }

    public void setTypefaceName(String typefaceName) {
        // Goes through the same configurator that the constructor and the restore use, rather than
        // setting a Typeface on the view directly.
        configurator.applyTextViewTypeface(this, typefaceName);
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
        // A non-Bundle state carries no font entry, so only the parent restores it.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // The parent must get back what it saved under "super" before the configurator reapplies
        // the font to the restored view.
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        configurator.restoreTextViewState(this, bundle);
    }
}
