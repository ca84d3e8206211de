/*
 * Adapts a distance update into an RxJava BiFunction. Given a location and a tracked item detail,
 * it writes onto each history entry's post office the distance from that location. It then returns
 * the same detail object, changed in place rather than copied.
 */
package ru.welreza.android.domain.usecase.observables.funcs;

import io.reactivex.functions.BiFunction;

import java.util.List;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemHistory;

public class CalcDistanceFunc {
    private final LocationHelper locationHelper;

    public CalcDistanceFunc(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    /**
     * Returns a method reference to applyDistances, so the BiFunction uses this instance's helper
     * for every call.
     */
    public BiFunction<LocationModel, TrackedItemDetail, TrackedItemDetail> toBiFunction() {
        return this::applyDistances;
    }

    // Sets on every history office its distance from the given location.
    private TrackedItemDetail applyDistances(LocationModel loc, TrackedItemDetail detail) {
        // A null location returns the detail unchanged. A null history list, or an entry whose
        // office is null, is skipped the same way.
        if (loc != null) {
            List<TrackedItemHistory> items = (List<TrackedItemHistory>) detail.getHistoryItems();
            if (items != null) {
                for (TrackedItemHistory h : items) {
                    final PostOffice po = h.getOperationOffice();
                    if (po != null) {
                        // Office coordinates are passed first and the location second. The
                        // helper's result is cast to double before it is stored on the office.
                        po.setDistance((double) locationHelper.distanceBetween(po.getLatitude(), po.getLongitude(), loc.getLatitude(), loc.getLongitude()));
                    }
                }
            }
        }
        return detail;
    }
}
