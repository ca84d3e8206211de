/*
 * Contract for post office lookups: nearby search, details with a time offset, services by postal
 * code, and region listings capped by top, all as raw Observables.
 */
package ru.welreza.android.domain.provider.api;

import io.reactivex.Observable;

public interface PostOfficeMobileApi {

    Observable findNearbyPostOffices(
            FindNearbyPostOfficeArgs requestData);

    Observable getPostOfficeDetails(String postalCode,
                                    Integer timeOffset);

    Observable getPostOfficeServices(String postalCode);

    Observable getPostOfficesByRegion(String region,
                                      Integer top);
}
