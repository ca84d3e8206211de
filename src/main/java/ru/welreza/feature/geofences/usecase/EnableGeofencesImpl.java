/*
 * Turns geofence notifications on or off and, while on, keeps stored geofences in step with
 * tracked items. Callers set the flag with setEnabled() before subscribing; createObservable()
 * then runs applyEnabledState() on the subscribe scheduler, which saves the flag, drops any
 * earlier tracked-items subscription and, when enabling, clears geofences and subscribes so every
 * emitted list of tracked items goes to GeofencesUtils.registerGeofences. The returned Boolean is
 * routed by onNextConsumer to onEnabled or onDisabled.
 */
package ru.welreza.feature.geofences.usecase;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemRepositoryKt;
import ru.welreza.android.domain.usecase.geofence.EnableGeofences;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.mobileapp.network.api.ConnectionException;

public class EnableGeofencesImpl extends EnableGeofences {
    /**
     * Null until setEnabled() is called; applyEnabledState() unboxes it, so setEnabled() must come
     * before subscribing.
     */
    private Boolean enabled;
    /**
     * Live subscription to tracked items while enabled; kept so the next applyEnabledState() call
     * can dispose it and no two registration streams run at once.
     */
    private Disposable trackedItemsDisposable;
    private final GeofenceHelper geofenceHelper;
    private final GeofencesUtils geofencesUtils;
    private final NotificationPreferences notificationPreferences;
    private final TrackedItemRepository trackedItemRepository;

    public EnableGeofencesImpl(NotificationPreferences notificationPreferences, TrackedItemRepository trackedItemRepository, GeofenceHelper geofenceHelper, GeofencesUtils geofencesUtils, BaseRxUseCaseDeps baseRxUseCaseDeps) {
        super(baseRxUseCaseDeps);
        this.notificationPreferences = notificationPreferences;
        this.trackedItemRepository = trackedItemRepository;
        this.geofenceHelper = geofenceHelper;
        this.geofencesUtils = geofencesUtils;
    }

    private Boolean applyEnabledState() {
        // The flag is persisted first, so it is saved even if clearing or subscribing later
        // throws.
        this.notificationPreferences.setVibrationEnabled(this.enabled);
        if (this.trackedItemsDisposable != null) {
            this.trackedItemsDisposable.dispose();
            this.trackedItemsDisposable = null;
        }
        // Enabling clears geofences and then re-registers on each tracked-items emission;
        // disabling only disposes the stream and leaves existing geofences untouched.
        if (this.enabled) {
            this.geofenceHelper.clearGeofences();
            this.trackedItemsDisposable = TrackedItemRepositoryKt.getTrackedItemsObservable(this.trackedItemRepository).doOnNext(this.geofencesUtils::registerGeofences).subscribe();
        }
        return this.enabled;
    }

    @Override
    public Observable<Boolean> createObservable() {
        return Observable.fromCallable(() -> applyEnabledState()).onErrorResumeNext(errorToEmpty()).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    @Override
    public BaseRxUseCase setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    protected Action onCompleteAction(final EnableGeofences.Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onFinish();
            }
        };
    }

    @Override
    protected Consumer<? super Throwable> onErrorConsumer(final EnableGeofences.Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                if (th instanceof ConnectionException) {
                    callback.onPermissionDenied();
                } else {
                    callback.onError();
                }
            }
        };
    }

    @Override
    protected Consumer<? super Boolean> onNextConsumer(final EnableGeofences.Callback callback) {
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean bool) {
                if (bool) {
                    callback.onEnabled();
                } else {
                    callback.onDisabled();
                }
            }
        };
    }
}
