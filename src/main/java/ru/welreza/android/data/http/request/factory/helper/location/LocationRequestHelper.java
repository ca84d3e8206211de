/*
 * Contract for adding latitude and longitude parameters to a request, under either default or
 * caller-chosen names, each method returning a boolean.
 */
package ru.welreza.android.data.http.request.factory.helper.location;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;

@Singleton
public interface LocationRequestHelper {

    boolean addLocation(Request req, boolean updateCache);

    boolean addLocationParams(Request req, boolean updateCache, String latitudeParam, String longitudeParam);
}
