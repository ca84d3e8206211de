/*
 * Turns watcher callbacks into a shared RxJava stream backed by a BehaviorSubject. The first
 * caller starts the watcher. Each location fix is saved to disk and emitted, and disposing the
 * last subscriber stops the watcher. A watcher failure errors the current stream and replaces it
 * with a fresh subject.
 */
package ru.welreza.android.data.manager.impl;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Singleton;

import ru.welreza.android.data.location.LocationWatcher;
import ru.welreza.android.data.manager.LocationService;
import ru.welreza.android.data.storage.LocationDiskStorage;
import ru.welreza.android.domain.exception.LocationPermissionException;
import ru.welreza.android.logger.Logger;

@Singleton
public class LocationServiceImpl implements LocationService, LocationWatcher.Callback {

	private static final String TAG = "LocationServiceImpl";

	private BehaviorSubject subject;
	private Observable observable;
	private final LocationWatcher watcher;
	private final LocationDiskStorage diskStorage;

	private final Action stopAction = new Action() {
		@Override
		public void run() {
			watcher.stop();
		}
	};

	public LocationServiceImpl(LocationWatcher watcher, LocationDiskStorage diskStorage) {
		this.diskStorage = diskStorage;
		this.watcher = watcher;
		initSubjects();
	}

	private void initSubjects() {
		subject = BehaviorSubject.create();
		// Because of share, all subscribers use a single upstream subscription. When the last one
		// disposes, the upstream is disposed too, which runs stopAction.
		observable = subject.doOnDispose(stopAction).share();
	}

	@Override
	public synchronized Observable observeLocation(boolean force) {
		// The watcher is started before the caller subscribes, so it starts only when the subject
		// has no current subscriber.
		if (!subject.hasObservers()) {
			watcher.start(this);
		}
		// Unless forced, the last saved location is emitted at once. BehaviorSubject keeps it as
		// its latest value, so new subscribers get it immediately.
		if (!force) {
			Location location = diskStorage.getLocation();
			if (location != null) {
				subject.onNext(location);
			}
		}
		return observable;
	}

	@Override
	public synchronized void onUpdateFailed() {
		// onError ends the subject for good, so a new subject is created to let later
		// observeLocation calls work. Callers still holding the old observable receive nothing
		// further.
		subject.onError(new LocationPermissionException());
		watcher.stop();
		initSubjects();
	}

	@Override
	public void onLocationChanged(final Location location) {
		if (location == null) {
			return;
		}
		Logger.info(TAG, () -> "Location changed: latitude: " + location.getLatitude() + ", longitude: " + location.getLongitude());
		diskStorage.setLocation(location);
		// The lock matches the synchronized methods, so onNext never runs on a subject that
		// onUpdateFailed is replacing.
		synchronized (LocationServiceImpl.this) {
			subject.onNext(location);
		}
	}
}
