/*
 * Compresses an image given by a URI string and reports the result path through a three-method
 * callback. args() binds the URI to a fresh inner UseCase, which supplies BaseRxUseCase with an
 * observable that calls ImageHelper.compressImageByUri once. It also supplies an observer that
 * translates Rx events into callback calls. The inner class reads the outer instance's helper and
 * deps, so one CompressImage can serve many URIs, each with its own execution object.
 */
package ru.welreza.android.domain.usecase.image;

import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Implements the args-then-execute contract: callers first bind a URI with args() and then run the
 * returned AsyncExecutable with a Callback.
 */
public final class CompressImage implements AsyncExecutableWithArgs<String, CompressImage.Callback> {

    @NonNull
    private final ImageHelper mImageHelper;

    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    public interface Callback {

        /**
         * Receives the non-null path that the image helper returned for the compressed file.
         */
        void onImageCompressed(@NonNull String imagePath);

        void onError();

        void onFinished();

    }

    @Inject
    public CompressImage(@NonNull ImageHelper imageHelper,
                         @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mImageHelper = imageHelper;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull String imageUri) {
        return new UseCase(imageUri);
    }

    /**
     * Non-static inner class so it can hand the outer mBaseRxUseCaseDeps to the base constructor
     * and use mImageHelper when subscribed.
     */
    private class UseCase extends BaseRxUseCase<String, Callback> {

        @NonNull
        private final String mImageUri;

        UseCase(@NonNull String imageUri) {
            super(mBaseRxUseCaseDeps);
            mImageUri = imageUri;
        }

        @NonNull
        @Override
        protected Observable<String> getObservable() {
            // Emits exactly one value and then completes on success; compression work starts only
            // when something subscribes, not when the observable is built.
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    try {
                        // The helper's return value is passed on unchanged, including null, which
                        // the observer below turns into onError.
                        subscriber.onNext(
                                mImageHelper.compressImageByUri(
                                        mImageUri,
                                        1024,
                                        768,
                                        true,
                                        70
                                ));
                        subscriber.onCompleted();

                    } catch (IOException e) {
                        // Only IOException from the helper is routed here explicitly as an Rx
                        // error.
                        subscriber.onError(e);
                    }
                }
            });
        }

        @NonNull
        @Override
        protected Observer<String> getObserver(@NonNull final Callback callback) {
            return new Observer<String>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // onFinished follows onError so the callback gets a finishing signal on the
                    // failure path as well as on completion.
                    callback.onError();
                    callback.onFinished();
                }

                @Override
                public void onNext(String imagePath) {
                    // A null path is reported as onError but without onFinished here; onFinished
                    // then arrives from onCompleted. For example, a null emission gives onError(),
                    // then onFinished().
                    if (imagePath != null) {
                        callback.onImageCompressed(imagePath);

                    } else {
                        callback.onError();
                    }
                }
            };
        }
    }
}
