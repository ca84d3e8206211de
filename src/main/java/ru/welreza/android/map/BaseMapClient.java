/*
 * Holds the five event listeners a map implementation can register and turns raw map events into
 * listener calls. Subclasses call the notify methods, and each one wraps the call in a
 * SafeRunnable handed to AppUtils.runOnUiThread. The listener field is read when that runnable
 * runs, not when notify is called, so a listener set or cleared in between decides who receives
 * the event. A listener left null makes its event a no-op.
 */
package ru.welreza.android.map;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;

public abstract class BaseMapClient implements MapClient {

    private OnEmptySpaceClickListener emptySpaceClickListener;
    private OnMapCameraChangeListener cameraChangeListener;
    private OnMapLongTapListener mapLongTapListener;
    private OnMapTapListener mapTapListener;
    private OnMarkerClickListener markerClickListener;

    @Override
    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        this.emptySpaceClickListener = listener;
    }

    @Override
    public void setMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    @Override
    public void setCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    @Override
    public void setMapTapListener(OnMapTapListener listener) {
        this.mapTapListener = listener;
    }

    /**
     * This setter is not part of MapClient, so code holding only a MapClient reference cannot
     * register long-tap handling and needs a BaseMapClient.
     */
    public void setMapLongTapListener(OnMapLongTapListener listener) {
        this.mapLongTapListener = listener;
    }

    /**
     * The coordinates are captured as final doubles and wrapped into a new LocationPoint inside
     * the runnable, so each delivered tap gets its own point object.
     */
    public void notifyMapTap(final double latitude, final double longitude) {
        AppUtils.runOnUiThread(new SafeRunnable() {
            @Override
            protected void safeRun() {
                if (mapTapListener != null) {
                    mapTapListener.onMapTap(new LocationPoint(latitude, longitude));
                }
            }
        });
    }

    public void notifyMarkerClick(final MapMarker marker) {
        AppUtils.runOnUiThread(new SafeRunnable() {
            @Override
            protected void safeRun() {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
    }

    /**
     * The four values are passed through unchanged and in the same order: the center first, then
     * the northeast corner.
     */
    public void notifyCameraChanged(final double centerLat, final double centerLng, final double northeastLat, final double northeastLng) {
        AppUtils.runOnUiThread(new SafeRunnable() {
            @Override
            protected void safeRun() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChanged(centerLat, centerLng, northeastLat, northeastLng);
                }
            }
        });
    }

    public void notifyMapLongTap(final double latitude, final double longitude) {
        AppUtils.runOnUiThread(new SafeRunnable() {
            @Override
            protected void safeRun() {
                if (mapLongTapListener != null) {
                    mapLongTapListener.onMapLongTap(new LocationPoint(latitude, longitude));
                }
            }
        });
    }

    public void notifyEmptySpaceClick() {
        AppUtils.runOnUiThread(new SafeRunnable() {
            @Override
            protected void safeRun() {
                if (emptySpaceClickListener != null) {
                    emptySpaceClickListener.onEmptySpaceClick();
                }
            }
        });
    }
}
