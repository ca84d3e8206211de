/*
 * Renders a map marker as a bitmap of an inflated layout that holds a title, a snippet and an
 * optional loading icon. Callers fill these views through the setters. getDrawable then measures,
 * lays out and draws the layout once into an ARGB_8888 bitmap and caches the result. Because of
 * that cache, the setters only change the image when they are called before the first getDrawable.
 * Equality and hash come from markerKey alone.
 */
package com.norroria.welreza.client.android.ui.shared.map.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.norroria.welreza.client.android.R;

import ru.welreza.android.map.MapMarkerAdapter;

public final class ViewMapMarkerAdapter implements MapMarkerAdapter {
    private final ViewGroup container;
    private final TextView title;
    private final TextView snippet;
    private final int markerKey;
    private final ImageView loadingIcon;
    /**
     * Null until the first getDrawable call, then reused for every later call whatever zoom level
     * is passed.
     */
    private Drawable cachedDrawable;

    /**
     * Конструктор.
     *
     * @param context   Контекст
     * @param markerKey Ключ маркера
     */
    public ViewMapMarkerAdapter(Context context, int markerKey) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.markerKey = markerKey;
        // Inflated without a parent, so nothing measures or lays it out automatically; getDrawable
        // does both by hand before drawing.
        container = (ViewGroup) layoutInflater.inflate(R.layout.layout_selected_marker, null, false);
        title = container.findViewById(R.id.title);
        snippet = container.findViewById(R.id.snippet);
        loadingIcon = container.findViewById(R.id.ivCurrentLoading);
    }

    @Override
    public Drawable getDrawable(int zoomLevel) {
        if (cachedDrawable == null) {
            // The zoomLevel value serves as the AT_MOST bound, in pixels, for both width and
            // height. For example, 200 lets the layout take any size up to 200 by 200.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(zoomLevel, View.MeasureSpec.AT_MOST);
            container.measure(widthSpec, widthSpec);
            container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());

            // The bitmap takes the measured size. A layout measured at zero width or height would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(container.getMeasuredWidth(), container.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            container.draw(canvas);
            cachedDrawable = new BitmapDrawable(container.getContext().getResources(), bitmap);
        }

        return cachedDrawable;
    }

    /**
     * Выставить фон контейнера.
     *
     * @param bgRes ID ресурса.
     */
    public void setContainerBackground(int bgRes) {
        container.setBackgroundResource(bgRes);
    }

    /**
     * Выставить иконку загрузки.
     *
     * @param iconRes ID ресурса.
     */
    public void setLoadingIcon(int iconRes) {
        // Resource ID 0 means no icon. The view is set to GONE, so it takes no space when the
        // layout is measured.
        if (iconRes == 0) {
            ViewKt.setGone(loadingIcon, true);
        } else {
            ViewKt.setVisible(loadingIcon, true);
            loadingIcon.setImageResource(iconRes);
        }
    }

    /**
     * Установить описание.
     *
     * @param snippetText CharSequence.
     */
    public void setSnippet(CharSequence snippetText) {
        snippet.setText(snippetText);
    }

    /**
     * Установить заголовок.
     *
     * @param titleText CharSequence.
     */
    public void setTitle(CharSequence titleText) {
        title.setText(titleText);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewMapMarkerAdapter that = (ViewMapMarkerAdapter) o;
        // Only markerKey is compared, so two adapters with different texts or backgrounds but the
        // same key are equal.
        return markerKey == that.markerKey;
    }

    @Override
    public int hashCode() {
        return markerKey;
    }
}
