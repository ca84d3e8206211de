/*
 * Contract for an RxJava stream of LocationModel updates; checkMock is passed to implementations.
 */
package ru.welreza.android.domain.provider;

import io.reactivex.Observable;

import ru.welreza.android.domain.model.location.LocationModel;

public interface LocationProvider {

    Observable<LocationModel> observeLocation(boolean checkMock);
}
