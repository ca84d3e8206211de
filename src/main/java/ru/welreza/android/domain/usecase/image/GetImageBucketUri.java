/*
 * Use case that asks ImageHelper for a bucket file URI and reports it through a callback. The
 * observable calls the helper when subscribed, emits the URI and completes, or signals an error
 * when the helper returns null. Work is subscribed on the background scheduler and observed on the
 * main-thread scheduler, both from BaseRxUseCase. The observer turns these events into onImage,
 * onError and onFinished calls.
 */
package ru.welreza.android.domain.usecase.image;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class GetImageBucketUri extends BaseRxUseCase<String, GetImageBucketUri.Callback> {

    @NonNull
    private final ImageHelper mImageHelper;

    public interface Callback {

        void onImage(@NonNull String uri);

        void onError(@NonNull Throwable throwable);

        void onFinished();

    }

    @Inject
    public GetImageBucketUri(@NonNull ImageHelper imageHelper,
                             @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        super(baseRxUseCaseDeps);
        mImageHelper = imageHelper;
    }

    @NonNull
    @Override
    protected Observable<String> getObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The helper may return null, which is treated as failure to create the file
                // rather than passed downstream.
                String photoUri = mImageHelper.getBucketFileUri();

                if (photoUri != null) {
                    subscriber.onNext(photoUri);
                    subscriber.onCompleted();

                } else {
                    // Error path without onCompleted; the observer still ends with onFinished
                    // because its onError calls both callback methods.
                    subscriber.onError(new Exception("Could not create file for image"));
                }
            }
        }).subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    @Override
    protected Observer<String> getObserver(@NonNull final Callback callback) {
        // On success the callback sees onImage then onFinished; on failure it sees onError then
        // onFinished, so onFinished comes last on both paths.
        return new Observer<String>() {
            @Override
            public void onCompleted() {
                callback.onFinished();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
                callback.onFinished();
            }

            @Override
            public void onNext(String uri) {
                // Non-null here because null URIs are turned into errors before emission.
                callback.onImage(uri);
            }
        };
    }
}
