/*
 * Applies a named asset font to a TextView or a TextInputLayout and remembers the last name
 * applied. That name can be written to a Bundle and read back later. Names come from a styled
 * attribute or from saved state. A missing name falls back to "roboto-regular", and the font
 * itself is loaded through TypefaceProvider.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class TypefaceViewConfigurator {

    /**
     * Holds the last name applied by either apply method; saveState writes this value.
     */
    private String typefaceName;

    void applyFromAttributes(Context context, AttributeSet attrs, TextView view, int[] styleable, int index) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        // getString returns null when the attribute is unset, which selects the default font
        // downstream.
        String typefaceName = a.getString(index);
        applyTextViewTypeface(view, typefaceName);
        a.recycle();
    }

    public void applyLayoutFromAttributes(Context context, AttributeSet attrs, TextInputLayout view, int[] styleable, int index) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        String typefaceName = a.getString(index);
        applyLayoutTypeface(view, typefaceName);
        a.recycle();
    }

    public void restoreTextViewState(TextView view, Bundle state) {
        // Uses the same key that saveState writes; a bundle without it yields null and therefore
        // the default font.
        String typefaceName = state.getString("STATE_TYPEFACE_NAME");
        applyTextViewTypeface(view, typefaceName);
    }

    public void restoreLayoutState(TextInputLayout layout, Bundle state) {
        String typefaceName = state.getString("STATE_TYPEFACE_NAME");
        applyLayoutTypeface(layout, typefaceName);
    }

    void applyTextViewTypeface(TextView view, String typefaceName) {
        if(typefaceName != null) {
            this.typefaceName = typefaceName;
        } else {
            // The default is stored too, so a view with no attribute saves "roboto-regular" rather
            // than null.
            this.typefaceName = "roboto-regular";
        }
        Typeface typeface = TypefaceProvider.loadTypeface(view.getContext().getAssets(),this.typefaceName);
        view.setTypeface(typeface);
    }

    private void applyLayoutTypeface(TextInputLayout layout, String typefaceName){
        if(typefaceName != null) {
            this.typefaceName = typefaceName;
        } else {
            this.typefaceName = "roboto-regular";
        }
        Typeface typeface = TypefaceProvider.loadTypeface(layout.getContext().getAssets(),this.typefaceName);
        layout.setTypeface(typeface);
    }

    String getTypefaceName() {
        return typefaceName;
    }

    public void saveState(Bundle state) {
        // Saves the last applied name, so it must run after an apply call to capture the font
        // actually in use.
        state.putString("STATE_TYPEFACE_NAME", getTypefaceName());
    }
}
