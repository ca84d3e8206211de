/*
 * Builds map markers for post offices and the user's position. Pin images are made by inflating a
 * pin layout with a type-and-state icon and a loading indicator, rendering it off-screen to a
 * bitmap and, for numbered pins, drawing the count onto a copy. A post-office marker uses that pin
 * for the unselected state and a view adapter with title, snippet, loading icon and coloured
 * background for the selected state. Position, anchors, data and z-order come from
 * createPostOfficeMarkerBuilder. Every member is static.
 */
package com.norroria.welreza.client.android.ui.shared.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.po.viewmodel.CurrentLoadingViewModel;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.shared.map.adapter.DrawableMapMarkerAdapter;
import com.norroria.welreza.client.android.ui.shared.map.adapter.ViewMapMarkerAdapter;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProvider;

import ru.welreza.android.map.Anchor;
import ru.welreza.android.map.LocationPoint;
import ru.welreza.android.map.MapMarker;
import ru.welreza.android.utils.UiUtils;
import ru.welreza.entities.po.PostOfficeType;

public final class MarkerFactory {

    /**
     * Draws the count in white, 14sp Roboto regular, onto a copy of the plain pin.
     */
    private static Drawable createCountPinDrawable(Context context, int markerDrawableResId,
                                                   int count, int indicatorResId) {
        Bitmap pinBitmap = createPinBitmap(context, markerDrawableResId, indicatorResId);
        // Canvas needs a mutable bitmap, so the count is drawn on an ARGB_8888 copy rather than on
        // the view's drawing cache.
        Bitmap countPinBitmap = pinBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas pinCanvas = new Canvas(countPinBitmap);

        Paint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(UiUtils.spToPx(context, 14.0f));
        paint.setTypeface(TypefaceProvider
                .loadTypeface(context.getAssets(), "roboto-regular"));

        // Vertical offset that centers the text around the bitmap's middle line
        float textHeight = (paint.descent() - paint.ascent()) / 2 - paint.descent();
        // Half the inner margin dimension shifts the text left of centre; with width 100 and
        // margin 8, x = 50 - 4 = 46.
        float markerMargin = context.getResources()
                .getDimension(R.dimen.marker_inner_margin) / 2.f;

        // Vertically, with ascent -20 and descent 6, textHeight is 26/2 - 6 = 7, so for height 120
        // the baseline sits at 67.
        pinCanvas.drawText(String.valueOf(count),
                (float) countPinBitmap.getWidth() / 2 - markerMargin,
                (float) countPinBitmap.getHeight() / 2 + textHeight, paint);

        return new BitmapDrawable(context.getResources(), countPinBitmap);
    }

    // Renders the pin layout off-screen and returns its drawing cache
    private static Bitmap createPinBitmap(Context context, @DrawableRes int pinDrawable,
                                          int indicatorResId) {
        // No parent is given, so the layout is sized only by the measure below.
        View view = View.inflate(context, R.layout.layout_map_pin, null);

        AppCompatImageView pinImage = view.findViewById(R.id.ivMapPin);
        AppCompatImageView indicatorImage = view.findViewById(R.id.ivLoadingIndicator);
        pinImage.setImageResource(pinDrawable);
        indicatorImage.setImageResource(indicatorResId);

        // UNSPECIFIED lets the view take its natural size, which then fixes the bitmap's width and
        // height.
        int unspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspec, unspec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The returned bitmap is the view's drawing cache; it is only valid after measure and
        // layout have run.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        return view.getDrawingCache();
    }

    private static Drawable createPinDrawable(Context context, @DrawableRes int pinDrawable,
                                              int indicatorResId) {
        return new BitmapDrawable(context.getResources(),
                createPinBitmap(context, pinDrawable, indicatorResId));
    }

    /**
     * Grey when either flag is true; a null isPrivate throws NullPointerException on unboxing
     * unless isPredelivery is already true. PVZ gives pickpoint, POCHTOMAT autops, PPS ems, any
     * other type or null the default icon.
     */
    public static int getPinIconRes(boolean isPredelivery, Boolean isPrivate,
                                    PostOfficeType postOfficeType) {
        boolean isGreyPin = isPredelivery || isPrivate;
        if (postOfficeType == PostOfficeType.PVZ) {
            return isGreyPin
                    ? R.drawable.ic_pin_pickpoint_gray
                    : R.drawable.ic_pin_pickpoint;
        } else if (postOfficeType == PostOfficeType.POCHTOMAT) {
            return isGreyPin
                    ? R.drawable.ic_pin_autops_gray
                    : R.drawable.ic_pin_autops;
        } else if (postOfficeType == PostOfficeType.PPS) {
            return isGreyPin
                    ? R.drawable.ic_pin_ems_gray
                    : R.drawable.ic_pin_ems;
        } else {
            return isGreyPin
                    ? R.drawable.ic_pin_welreza_gray
                    : R.drawable.ic_pin_welreza;
        }
    }

    /**
     * Same grey rule and null behaviour as getPinIconRes, but grey ignores type; otherwise PVZ or
     * POCHTOMAT give blue sky, PPS orange, anything else blue.
     */
    public static int getEmptyPinRes(boolean isPredelivery, Boolean isPrivate, PostOfficeType type) {
        boolean isGreyPin = isPredelivery || isPrivate;

        if (isGreyPin) {
            return R.drawable.ic_pin_gray_empty;
        }

        return type == PostOfficeType.PVZ || type == PostOfficeType.POCHTOMAT
                ? R.drawable.ic_pin_blue_sky_empty
                : type == PostOfficeType.PPS
                ? R.drawable.ic_pin_orange_empty
                : R.drawable.ic_pin_blue_empty;
    }

    public static MapMarker createPostOfficeMarker(Context context,
                                                   PostOfficeViewModel poViewModel) {
        // getEnabled() is passed as isPredelivery and getVisible() as isPrivate.
        int pinIconRes = getPinIconRes(poViewModel.getEnabled(),
                poViewModel.getVisible(),
                poViewModel.getType());

        int indicatorRes = getPostOfficeLoadingIndicatorRes(poViewModel);

        Drawable pinMarker = createPinDrawable(context, pinIconRes, indicatorRes);
        // The icon resource id is passed to the adapter along with the drawable.
        DrawableMapMarkerAdapter adapter = new DrawableMapMarkerAdapter(pinMarker, pinIconRes);
        return createPostOfficeMarkerBuilder(context, poViewModel)
                .adapter(MapMarker.State.UNSELECTED, adapter)
                .build();
    }

    /**
     * Same as createPostOfficeMarker but on an empty pin with count drawn in it; count is printed
     * as given, zero and negative included.
     */
    public static MapMarker createNumberedPostOfficeMarker(Context context,
                                                           PostOfficeViewModel poViewModel,
                                                           int count) {
        int pinIconRes = getEmptyPinRes(poViewModel.getEnabled(),
                poViewModel.getVisible(),
                poViewModel.getType());

        int indicatorRes = getPostOfficeLoadingIndicatorRes(poViewModel);

        Drawable countPinMarker = createCountPinDrawable(context, pinIconRes, count, indicatorRes);
        DrawableMapMarkerAdapter adapter = new DrawableMapMarkerAdapter(countPinMarker, pinIconRes);
        return createPostOfficeMarkerBuilder(context, poViewModel)
                .adapter(MapMarker.State.UNSELECTED, adapter)
                .build();
    }

    /**
     * Returns an unbuilt builder so each caller adds its own UNSELECTED adapter before build();
     * only the SELECTED state is set here.
     */
    private static MapMarker.Builder createPostOfficeMarkerBuilder(Context context,
                                                                  PostOfficeViewModel poViewModel) {
        Resources res = context.getResources();

        SparseArray<String> data = new SparseArray<>();
        // getName() feeds both the data entry and the adapter id; a null name throws
        // NullPointerException at hashCode(), and equal names give equal ids.
        data.put(R.id.postal_code, poViewModel.getName());
        ViewMapMarkerAdapter adapter =
                new ViewMapMarkerAdapter(context, poViewModel.getName().hashCode());

        final Anchor unselectedMarkerAnchor =
                new Anchor(
                        res.getDimensionPixelOffset(R.dimen.x_offset_unselected_po_marker),
                        res.getDimensionPixelOffset(R.dimen.y_offset_unselected_po_marker));

        final Anchor selectedMarkerAnchor =
                new Anchor(
                        res.getDimensionPixelOffset(R.dimen.x_offset_selected_marker),
                        res.getDimensionPixelOffset(R.dimen.y_offset_selected_marker));

        adapter.setTitle(poViewModel.getTitle());
        // Visible offices show the fixed private-category string instead of their category name.
        if (poViewModel.getVisible()) {
            adapter.setSnippet(context.getString(R.string.post_offices_private_category));
        } else {
            adapter.setSnippet(poViewModel.getCategoryName());
        }
        // Missing current loading data gives no loading icon (0).
        adapter.setLoadingIcon(getPostOfficeLoadingIndicatorRes(poViewModel));

        // Follows the pin's grey rule; otherwise PVZ and POCHTOMAT share blue, PPS is orange and
        // other types dark blue.
        if (poViewModel.getEnabled() || poViewModel.getVisible()) {
            adapter.setContainerBackground(R.drawable.ic_marker_po_expandable_gray);
        } else if (poViewModel.getType() == PostOfficeType.PVZ
                || poViewModel.getType() == PostOfficeType.POCHTOMAT) {
            adapter.setContainerBackground(R.drawable.ic_marker_po_expandable_blue);
        } else if (poViewModel.getType() == PostOfficeType.PPS) {
            adapter.setContainerBackground(R.drawable.ic_marker_po_expandable_orange);
        } else {
            adapter.setContainerBackground(R.drawable.ic_marker_po_expandable_dark_blue);
        }

        // Favourite offices start selected; zIndex 3 is above the user marker's 1.
        return createLocationMarkerBuilder(new LocationPoint(poViewModel.getLocation()))
                .data(data)
                .adapter(MapMarker.State.SELECTED, adapter)
                .anchor(MapMarker.State.SELECTED, selectedMarkerAnchor)
                .anchor(MapMarker.State.UNSELECTED, unselectedMarkerAnchor)
                .selected(poViewModel.getFavorite())
                .zIndex(3);
    }

    /**
     * One adapter and one anchor serve both states, so selecting this marker changes neither its
     * image nor its offset.
     */
    public static MapMarker createUserLocationMarker(Context context, LocationPoint point) {
        int markerRes = R.drawable.ic_marker_user_position;
        DrawableMapMarkerAdapter adapter = new DrawableMapMarkerAdapter(ContextCompat.getDrawable(context, markerRes), markerRes);

        final Anchor markerAnchor = new Anchor(
                context.getResources().getDimensionPixelOffset(R.dimen.x_offset_unselected_user_marker),
                context.getResources().getDimensionPixelOffset(R.dimen.y_offset_unselected_user_marker)
        );
        return createLocationMarkerBuilder(point)
                .adapter(MapMarker.State.UNSELECTED, adapter)
                .adapter(MapMarker.State.SELECTED, adapter)
                .anchor(MapMarker.State.UNSELECTED, markerAnchor)
                .anchor(MapMarker.State.SELECTED, markerAnchor)
                .zIndex(1)
                .build();
    }

    private static MapMarker.Builder createLocationMarkerBuilder(LocationPoint point) {
        return MapMarker.builder().position(point);
    }

    /**
     * A null view model gives 0, the no-icon value also used in createPostOfficeMarkerBuilder.
     */
    public static int getLoadingIndicatorRes(CurrentLoadingViewModel viewModel) {
        if (viewModel == null) {
            return 0;
        }

        return viewModel.getIndicatorDrawableRes();
    }

    /**
     * Called twice per post-office marker: once for the pin bitmap and once for the selected
     * adapter's loading icon.
     */
    public static int getPostOfficeLoadingIndicatorRes(PostOfficeViewModel viewModel) {
        return getLoadingIndicatorRes(viewModel.getCurrentLoading());
    }

}
