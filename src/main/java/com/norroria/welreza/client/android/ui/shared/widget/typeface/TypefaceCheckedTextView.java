/*
 * Keeps the font chosen by TypefaceViewConfigurator across a save and restore. onSaveInstanceState
 * puts the parent's state under "super" in a Bundle and lets the configurator add its own entries.
 * onRestoreInstanceState unpacks that Bundle in the same order, so the restored view gets its font
 * again.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.norroria.welreza.client.android.R;

/**
 * A checked text view in one of the fonts under assets/fonts, named by the typeface attribute;
 * roboto-regular when none is named. The name survives a state restore.
 */
public class TypefaceCheckedTextView extends AppCompatCheckedTextView {

    private final TypefaceViewConfigurator configurator = new TypefaceViewConfigurator();

    public TypefaceCheckedTextView(Context context) {
        this(context, null);
    }

    public TypefaceCheckedTextView(Context context, AttributeSet attrs) {
        // Defaults to AppCompat's checkedTextViewStyle, so the theme's style still applies when
        // the view is inflated from XML.
        this(context, attrs, androidx.appcompat.R.attr.checkedTextViewStyle);
    }

    public TypefaceCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so the font is applied to a fully constructed view.
        configurator.applyFromAttributes(context, attrs, this, R.styleable.TypefaceCheckedTextView,
                R.styleable.TypefaceCheckedTextView_typeface);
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
        // A non-Bundle state carries no configurator entries, so it goes to the parent unchanged
        // and the font stays as constructed.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // The parent gets back exactly the parcelable it saved, and only then does the
        // configurator reapply the font.
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        configurator.restoreTextViewState(this, bundle);
    }
}
