package com.norroria.welreza.client.android.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose elevation shadow takes the shape of its image (a round icon casts a round
 * shadow), where a plain image view without a background casts none.
 */
public class ElevationImageView extends AppCompatImageView {

    public ElevationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Drawable image = getDrawable();
                if (image != null) {
                    image.getOutline(outline);
                }
            }
        });
    }
}
