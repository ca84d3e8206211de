/*
 * Marks the auto-added notice as shown for a list of barcodes on the background scheduler, and
 * GetTrackedItems later reads these marks to clear each item's auto-added flag. The caller gets no
 * feedback, because the observer ignores the stream and the callback type declares no methods.
 */
package ru.welreza.android.domain.usecase.ti;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.observers.Observers;

public class SetAutoAddWasShown implements AsyncExecutableWithArgs<List<String>, SetAutoAddWasShown.Callback> {

    /**
     * Since Callback declares nothing, this shared instance serves any caller that has no callback
     * of its own.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() {};

    @NonNull
    private final TrackingPreferences mTrackingPreferences;
    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public SetAutoAddWasShown(@NonNull TrackingPreferences trackingPreferences,
                              @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mTrackingPreferences = trackingPreferences;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull List<String> barcodes) {
        return new UseCase(barcodes);
    }

    /**
     * The stream emits no items; Void marks it as completion-only.
     */
    private class UseCase extends BaseRxUseCase<Void, Callback> {

        @NonNull
        private final List<String> mBarcodes;

        public UseCase(@NonNull List<String> barcodes) {
            super(mBaseRxUseCaseDeps);
            this.mBarcodes = barcodes;
        }

        @NonNull
        @Override
        protected Observable<Void> getObservable() {
            return Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    // Only barcodes not yet marked are written, so barcodes already shown cost a
                    // read but no write, and an empty list completes at once.
                    for (String barcode : mBarcodes) {
                        if (!mTrackingPreferences.wasAutoAddedShown(barcode)) {
                            mTrackingPreferences.saveAutoAddedWasShown(barcode, true);
                        }
                    }
                    // Completion is signalled only after all writes, which happen synchronously
                    // inside the subscription on the background scheduler.
                    subscriber.onCompleted();
                }
            }).onErrorResumeNext(this.<Void>logErrorAndResumeEmpty())
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<Void> getObserver(@NonNull Callback callback) {
            // The callback argument is not used; the returned observer does nothing on completion.
            return Observers.empty();
        }
    }

    public interface Callback {

    }
}
