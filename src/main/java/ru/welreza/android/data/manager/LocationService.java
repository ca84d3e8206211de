/*
 * Contract for subscribing to device location updates as an RxJava stream.
 */
package ru.welreza.android.data.manager;

import io.reactivex.Observable;

public interface LocationService {

	Observable observeLocation(boolean first);
}
