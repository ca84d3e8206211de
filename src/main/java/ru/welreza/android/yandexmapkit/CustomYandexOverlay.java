/*
 * Routes single taps on the map to the marker items in this overlay. After each tap, at most one
 * CustomYandexMarker in it is selected, the map is repainted, and the client is told either which
 * marker was tapped or that empty space was tapped.
 */
package ru.welreza.android.yandexmapkit;

import android.support.annotation.NonNull;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

class CustomYandexOverlay extends Overlay {
    private final YandexMapClient mapClient;

    public CustomYandexOverlay(YandexMapClient mapClient, MapController mapController) {
        super(mapController);
        this.mapClient = mapClient;
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {
        // A null result from a(x, y) is treated as a tap on empty space, which leaves every marker
        // deselected.
        CustomYandexMarker clickedMarker = (CustomYandexMarker) a(x, y);
        // Tapping a marker that is already selected does not pan again, but the click is still
        // reported.
        if (clickedMarker != null && !clickedMarker.getMapMarker().isSelected()) {
            clickedMarker.setSelected(true);
            mapClient.panToMarker(clickedMarker);
        }

        for (Object overlayItem : getOverlayItems()) {
            if (overlayItem instanceof CustomYandexMarker && overlayItem != clickedMarker) {
                ((CustomYandexMarker) overlayItem).setSelected(false);
            }
        }

        getMapController().notifyRepaint();

        if (clickedMarker != null) {
            mapClient.onMarkerClick(clickedMarker.getMapMarker());
        } else {
            mapClient.onEmptySpaceClick();
        }
        return true;
    }

    @Override
    public int compareTo(@NonNull Object another) {
        return 0;
    }
}
