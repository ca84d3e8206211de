package ru.welreza.android.domain.usecase.geofence;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.filter.GeofenceFilter;
import ru.welreza.android.domain.model.geofence.Geofence;
import ru.welreza.android.domain.repository.GeofenceRepository;
import ru.welreza.android.domain.settings.Settings;
import ru.welreza.android.domain.usecase.base.UseCase;
import ru.welreza.android.domain.usecase.base.UseCaseSchedulers;

import rx.Observable;
import rx.Observer;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Все геопозиции, которые необходимо отобразить
 */
public class GetTrackedGeofencesToShow extends UseCase<List<Geofence>, GetTrackedGeofencesToShow.GeofenceListener> {


    private final GeofenceFilter geofenceFilter;
    private final Observable<List<Geofence>> geofences;

    public GetTrackedGeofencesToShow(final GeofenceRepository geofenceRepository,
                                     final Settings settings,
                                     final GeofenceFilter geofenceFilter,
                                     UseCaseSchedulers threads) {
        super(threads);

        this.geofenceFilter = geofenceFilter;
        // Observable.defer reads the setting on every subscription, so later changes to the
        // setting are seen by this observable.
        Observable<Boolean> switchBtn = Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(settings.isGeofenceNotificationsEnabled());
            }
        });

        /* Первоначально проверяем, включены сами геоинформационные уведомления по треку или нет:
         * Если да, то идем дальше get действующие уведомления, если нет,
         * то генерируем исключение GeofencesDisabledException.
         */
        this.geofences = switchBtn.switchMap(new Func1<Boolean, Observable<List<Geofence>>>() {
            @Override
            public Observable<List<Geofence>> call(Boolean canProcess) {

                if(!canProcess){
                    // Thrown inside switchMap, this reaches subscribers as onError and passes
                    // through onErrorResumeNext below.
                    throw new GeofencesDisabledException();
                }
                return geofenceRepository.getGeofences();
            }
        /* Если у нас идёт список действующих уведомлений List<Geofence> geofences, то мы его забираем и
         * разбираем
        */
        }).flatMap(new Func1<List<Geofence>, Observable<Geofence>>() {
            @Override
            public Observable<Geofence> call(List<Geofence> geofences) {
                return Observable.from(geofences);
                /* чтобы не возиться с массивом List<Geofence> geofences его мы заносим в Observable.
                */
            }
        /* Далее собираем одиночные геоуведомления обратно в список,
        * пропуская каждое через фильтр
        */
        }).collect(new Func0<List<Geofence>>() {
            @Override
            public List<Geofence> call() {
                // collect calls this factory per subscription, so each subscriber fills its own
                // list.
                return new ArrayList<>();
            }
        }, new Action2<List<Geofence>, Geofence>() {
            @Override
            public void call(List<Geofence> container, Geofence geofence) {
                // collect emits only after getGeofences() completes. Every list that source emits
                // is merged into one result, and that result may be empty if the filter rejects
                // everything.
                if(geofenceFilter.shouldShow(geofence)) {
                    container.add(geofence);
                }
            }
        }).onErrorResumeNext(errorResumeFunction());
    }

    @Override
    protected Observable<List<Geofence>> buildObservable() {
        return geofences;
    }

    @Override
    protected Observer<List<Geofence>> buildObserver(final GeofenceListener callback) {
        return new Observer<List<Geofence>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener cannot tell disabled notifications
                // from other failures.
                callback.onFailed();
            }

            @Override
            public void onNext(List<Geofence> response) {
                callback.onLoaded(response);
            }
        };
    }

    public interface GeofenceListener {
        void onLoaded(List<Geofence> geofences);

        void onFailed();
    }

    /**
     * Unchecked so it can be thrown from Func1.call, which declares no checked exceptions.
     */
    public final static class GeofencesDisabledException extends RuntimeException {
        public GeofencesDisabledException() {
            super("Geofences notifications are disabled ");
        }
    }
}
