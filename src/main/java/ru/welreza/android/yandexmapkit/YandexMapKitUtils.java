package ru.welreza.android.yandexmapkit;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Px;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class YandexMapKitUtils {
    /**
     * The bounds start inverted, so the first point sets all four of them.
     */
    private static class BoundingBox {
        double minLat = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double minLon = Double.MAX_VALUE;
        double maxLon = -Double.MAX_VALUE;
    }

    private YandexMapKitUtils() {
    }

    @NonNull
    private static BoundingBox calculateBoundingBox(@NonNull BoundingBox boundingBox,
            double latitude, double longitude) {
        if (latitude < boundingBox.minLat) {
            boundingBox.minLat = latitude;
        }
        if (latitude > boundingBox.maxLat) {
            boundingBox.maxLat = latitude;
        }
        if (longitude < boundingBox.minLon) {
            boundingBox.minLon = longitude;
        }
        if (longitude > boundingBox.maxLon) {
            boundingBox.maxLon = longitude;
        }
        return boundingBox;
    }

    /**
     * Вычислить уровень зума, в котором уместятся все указанные координаты, а также центрирует
     * экран на середине суммарного участка.
     *
     * Необходимо чтобы верхние метки не прилипали к краю экрана и были видны целиком,
     * поэтому требуется предусмотреть отступ паддингами.
     *
     * @param mapController map controller
     * @param resources resources
     * @param latitudes широты точек, все которые должны находится в экране
     * @param longitudes долготы точек, все которые должны находится в экране
     * @param topOffset отступ на сколько пикселей опустить среднюю точку экрана
     */
    public static void zoomToSpan(@NonNull MapController mapController,
            @NonNull Resources resources,
            @NonNull double[] latitudes,
            @NonNull double[] longitudes,
            @Px int topOffset) {

        BoundingBox boundingBox = new BoundingBox();

        // Points are paired by index. Extra entries in the longer array are ignored.
        for (int i = 0; i < latitudes.length && i < longitudes.length; i++) {
            calculateBoundingBox(boundingBox, latitudes[i], longitudes[i]);
        }

        double spanLongitude = boundingBox.maxLon - boundingBox.minLon;
        double spanLatitude = boundingBox.maxLat - boundingBox.minLat;

        // координаты центральной точки вьюпорта с учетом всех паддингов
        int paddingMarker = resources.getDimensionPixelSize(R.dimen.marker_padding);
        // The geo point at the left edge, topOffset pixels below the top.
        GeoPoint geoPointWithOffset = mapController.getGeoPoint(new ScreenPoint(0, topOffset));
        Rect viewport = mapController.getViewport();
        float currentZoom = mapController.getZoomCurrent();

        // разница в центральной точке и точке с учетом отступов паддинга
        double spanLatitudeOffset = Math.abs(mapController.getGeoPoint(new ScreenPoint(0, 0)).getLat() -
                geoPointWithOffset.getLat());


        // Посчитам максимальный видимый размер экрана, доступный для меток карты
        double maxSpanLatitude = Math.abs(mapController.getGeoPoint(new ScreenPoint(0, viewport.bottom - paddingMarker)).getLat() -
                geoPointWithOffset.getLat());
        // The largest spans available for markers, measured from the offset point to the viewport
        // edges minus the marker padding.
        double maxSpanLongitude = Math.abs(mapController.getGeoPoint(new ScreenPoint(viewport.right - paddingMarker, 0)).getLon() -
                geoPointWithOffset.getLon());

        // т.к Размер карты в пикселях равен 2^(23-deltaZoom) * 256, то расчитываем
        // скелько широт и долгот может вместиться в экран из максимально увеличенного уровня зума
        // на текущий уровень зума
        double degreesInMaxZoomInLatitude = maxSpanLatitude / (Math.pow(2, (23 - currentZoom)));
        // Each zoom step halves the degrees per pixel. Dividing by 2^(23 - currentZoom) gives the
        // span the same area covers at zoom 23. For example, 0.8° at zoom 20 becomes 0.8 / 8 =
        // 0.1°.
        double degreesInMaxZoomInLongitude = maxSpanLongitude / (Math.pow(2, (23 - currentZoom)));

        // Rounding the power up lowers the zoom, so the span fits rather than being cropped. For
        // example, 0.35 / 0.1 = 3.5, log2 is about 1.81, ceil gives 2, so the zoom is 21.
        double zoomToFitSpanLatitude = 23 - Math.ceil(Math.log(spanLatitude / degreesInMaxZoomInLatitude) / Math.log(2));
        double zoomToFitSpanLongitude = 23 - Math.ceil(Math.log(spanLongitude / degreesInMaxZoomInLongitude) / Math.log(2));

        // The smaller zoom lets both the latitude and the longitude span fit.
        float newZoom = (float) Math.min(Math.abs(zoomToFitSpanLatitude), Math.abs(zoomToFitSpanLongitude));
        if (Float.isInfinite(newZoom)) {
            // All points coincide, so there is no span to fit; keep the current zoom.
            newZoom = currentZoom;
        }

        // пересчитаем сколько широт попадет вместе на экран, т.к при большем зуме уместится больше
        double newSpanLatitudeOffset = spanLatitudeOffset / (Math.pow(2, (newZoom - currentZoom)));

        // установка зума и позици центра карты
        mapController.setZoomCurrent(newZoom);
        mapController.setPositionNoAnimationTo(
                new GeoPoint((boundingBox.maxLat + boundingBox.minLat) / 2 + newSpanLatitudeOffset,
                        (boundingBox.maxLon + boundingBox.minLon) / 2)
        );

        mapController.notifyRepaint();
    }
}
