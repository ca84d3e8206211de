/*
 * Sets a new show-again type on each tracked geofence whose barcode equals a given tracking
 * number. Callers pass Args through setArgs and then subscribe. createObservable streams the
 * repository's geofences, keeps the matches, updates each one and registers it with the helper,
 * then writes the collected list back through the repository. The stream only signals completion
 * and emits no items.
 */
package ru.welreza.feature.geofences.usecase;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.geofences.model.ShowAgainType;
import ru.welreza.feature.geofences.model.TrackedGeofence;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

public class UpdateGeofences extends BaseRxUseCase<String, UpdateGeofences.Callback> {

    /**
     * Immutable pair; the private constructor makes create the only way to build one.
     */
    public static final class Args {
        private final String trackingNumber;
        private final ShowAgainType showAgainType;

        private Args(String trackingNumber, ShowAgainType showAgainType) {
            this.trackingNumber = trackingNumber;
            this.showAgainType = showAgainType;
        }

        static String getTrackingNumber(Args args) {
            return args.trackingNumber;
        }

        static ShowAgainType getShowAgainType(Args args) {
            return args.showAgainType;
        }

        public static Args create(String trackingNumber, ShowAgainType showAgainType) {
            return new Args(trackingNumber, showAgainType);
        }
    }

    private final GeofenceRepository repository;
    private final GeofenceHelper helper;
    /**
     * Read at emission time through a method reference, not captured at subscription, so calling
     * setArgs again while a stream is running changes which geofences later items are matched
     * against.
     */
    private Args args;

    public UpdateGeofences(
            GeofenceRepository repository,
            GeofenceHelper helper,
            BaseRxUseCaseDeps deps
    ) {
        super(deps);

        this.repository = repository;
        this.helper = helper;
    }

    /**
     * Compares the Args tracking number with the geofence's barcode. It throws NullPointerException if
     * setArgs was not called before subscribing.
     */
    private boolean matchesArgs(TrackedGeofence geofence) {
        return Args.getTrackingNumber(args).equals(geofence.getBarcode());
    }

    /**
     * Changes the geofence in place and registers it with the helper before the repository write,
     * so the helper already holds it even if updateGeofences then fails.
     */
    private TrackedGeofence applyArgs(TrackedGeofence geofence) {
        geofence.setShowAgainType(Args.getShowAgainType(args));

        helper.addGeofence(geofence);

        return geofence;
    }

    @Override
    public Observable createObservable() {
        // toList waits for getGeofences to complete, so matches from every emitted list go into
        // one update, and an empty list is still written when nothing matches. ofType only fixes
        // the element type of a stream that carries no values.
        return repository
                        .getGeofences()
                        .flatMap(Observable::fromIterable)
                        .filter(this::matchesArgs)
                        .map(this::applyArgs)
                        .toList()
                        .flatMapCompletable(repository::updateGeofences)
                        .toObservable()
                        .ofType(String.class)
                        .onErrorResumeNext(errorToEmpty())
                        .subscribeOn(getSubscribeScheduler())
                        .observeOn(getObserveScheduler());
    }

    public BaseRxUseCase<String, Callback> setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(Callback callback) {
        return () -> {
        };
    }

    @Override
    protected Consumer<String> onNextConsumer(Callback callback) {
        return str -> {
        };
    }

    @Override
    protected Consumer<Throwable> onErrorConsumer(Callback callback) {
        return throwable -> {
        };
    }

    public interface Callback {
    }
}
