/*
 * Renders a barcode string into an Image off the main thread and delivers it to a Callback. args()
 * wraps the given Args in a fresh inner UseCase, which shares the outer BarcodeHelper and
 * BaseRxUseCaseDeps. The caller then runs the returned AsyncExecutable. The helper is called
 * inside Observable.create, so rendering happens only on subscription, on the background
 * scheduler. It emits one Image, or a BarcodeGenerationException that logErrorAndResumeEmpty
 * replaces, in which case the callback is not called.
 */
package ru.welreza.android.domain.usecase.ti;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.exception.BarcodeGenerationException;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.model.Image;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.observers.Observers;

public class CreateBarcodeImage implements AsyncExecutableWithArgs<CreateBarcodeImage.Args, CreateBarcodeImage.Callback> {
    public interface Callback {
        void onResult(@NonNull Image barcodeImageDescriptor);
    }

    /**
     * Immutable request values. UseCase reads the private fields directly, which Java allows
     * between nested classes of the same outer class.
     */
    public static final class Args {
        @NonNull
        private final String mBarcode;
        private final int mImageWidth;
        private final int mImageHeight;

        public Args(@NonNull String barcode, int imageWidth, int imageHeight) {
            mBarcode = barcode;
            mImageWidth = imageWidth;
            mImageHeight = imageHeight;
        }

        /**
         * Same as the constructor.
         */
        public static Args create(@NonNull String barcode, int imageWidth, int imageHeight) {
            return new Args(barcode, imageWidth, imageHeight);
        }
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    private final BarcodeHelper mBarcodeHelper;

    /**
     * An inner, non-static class, so each instance can reach the outer mBarcodeHelper and
     * mBaseRxUseCaseDeps. Instances are created only through args, after the outer constructor has
     * set both fields.
     */
    private class UseCase extends BaseRxUseCase<Image, Callback> {
        @NonNull
        private final Args mArgs;

        public UseCase(@NonNull Args args) {
            super(mBaseRxUseCaseDeps);
            mArgs = args;
        }

        @NonNull
        @Override
        protected Observable<Image> getObservable() {
            return Observable.create(new Observable.OnSubscribe<Image>() {
                @Override
                public void call(Subscriber<? super Image> subscriber) {
                    // Only BarcodeGenerationException is turned into onError here. On success,
                    // onNext is followed by onCompleted, so at most one Image is emitted.
                    try {
                        final Image barcodeImageDescriptor =
                                mBarcodeHelper.createImage(mArgs.mBarcode, mArgs.mImageWidth, mArgs.mImageHeight);
                        subscriber.onNext(barcodeImageDescriptor);
                        subscriber.onCompleted();
                    } catch (BarcodeGenerationException e) {
                        subscriber.onError(e);
                    }
                }
            })
                    .onErrorResumeNext(logErrorAndResumeEmpty())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<Image> getObserver(@NonNull final Callback callback) {
            // Called on the main-thread scheduler because of observeOn above.
            return Observers.create(new Action1<Image>() {
                @Override
                public void call(Image barcodeImageDescriptor) {
                    callback.onResult(barcodeImageDescriptor);
                }
            });
        }
    }

    /**
     * Passed to each UseCase's base class and supplies the schedulers it uses.
     */
    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public CreateBarcodeImage(@NonNull BarcodeHelper barcodeHelper,
                              @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mBarcodeHelper = barcodeHelper;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        return new UseCase(args);
    }
}
