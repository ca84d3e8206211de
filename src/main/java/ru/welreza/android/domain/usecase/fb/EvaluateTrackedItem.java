/*
 * Records a delivery rating and complaints for a tracked item and reports the updated item back.
 * args wraps a Feedback in a UseCase. Running it first clamps the rating into 1..5 and writes
 * barcode, rating and complaints to the tracked item cache. It then emits the updated detail,
 * opens a text chat carrying an evaluation message, and finally calls the feedback API for the
 * same barcode. Work runs on the background scheduler, and results arrive on the main thread
 * through Callback.onEvaluated, which can fire more than once per run.
 */
package ru.welreza.android.domain.usecase.fb;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.api.FeedbackMobileApi;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public final class EvaluateTrackedItem
        implements AsyncExecutableWithArgs<EvaluateTrackedItem.Feedback, EvaluateTrackedItem.Callback> {

    private static final int MIN_RATING = 1;
    private static final int MAX_RATING = 5;

    @NonNull
    private final FeedbackMobileApi mFeedbackMobileApi;
    @NonNull
    private final TrackedItemCache mTrackedItemCache;
    @NonNull
    private final ChatApi mChatApi;
    @NonNull
    private final ChatHelper mFeedbackChatHelper;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

    @Inject
    public EvaluateTrackedItem(@NonNull FeedbackMobileApi feedbackMobileApi,
                               @NonNull TrackedItemCache trackedItemCache,
                               @NonNull ChatApi chatApi,
                               @NonNull ChatHelper feedbackChatHelper,
                               @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        mFeedbackMobileApi = feedbackMobileApi;
        mTrackedItemCache = trackedItemCache;
        mChatApi = chatApi;
        mFeedbackChatHelper = feedbackChatHelper;
        mMobileApiUseCaseDeps = mobileApiUseCaseDeps;

    }

    /**
     * Each call builds a fresh UseCase around the same Feedback reference, so the clamping in
     * getObservable changes the caller's Feedback object.
     */
    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull Feedback feedback) {
        return new UseCase(feedback);
    }

    /**
     * Receives each TrackedItemDetail the run emits: the cache's updated detail first, then any
     * TrackedItemDetail items the feedback API emits.
     */
    public interface Callback {

        void onEvaluated(@NonNull TrackedItemDetail detail);

    }

    /**
     * Inner class so that it can read the enclosing instance's APIs, chat helper and use-case
     * deps.
     */
    private class UseCase extends MobileApiUseCase<TrackedItemDetail, Callback> {

        @NonNull
        private final Feedback mFeedback;

        public UseCase(@NonNull Feedback feedback) {
            super(mMobileApiUseCaseDeps);
            mFeedback = feedback;
        }

        @NonNull
        @Override
        protected Observable<TrackedItemDetail> getObservable() {
            // Clamps an out-of-range rating in place before anything is written; for example, 0
            // becomes 1 and 7 becomes 5, while 1 through 5 pass unchanged.
            if (mFeedback.mRating < MIN_RATING) {
                mFeedback.mRating = MIN_RATING;
            } else if (mFeedback.mRating > MAX_RATING) {
                mFeedback.mRating = MAX_RATING;
            }

            // The cache update runs first, and every later step depends on the detail it emits.
            // Any error in the chain is handed to the logErrorAndResumeEmpty fallback. observeOn
            // with delayError true lets items already queued reach the main thread before any
            // error that still arrives.
            return mTrackedItemCache.updateTrackedItem(mFeedback.mBarcode,
                                                       mFeedback.mRating,
                                                       mFeedback.mComplaints)
                                    .flatMap(new Func1<TrackedItemDetail, Observable<TrackedItemDetail>>() {
                                        @Override
                                        public Observable<TrackedItemDetail> call(TrackedItemDetail detail) {
                                            // The outer concat is sequential: it emits the detail,
                                            // then subscribes to chat creation, whose items
                                            // ignoreElements discards so that it only signals
                                            // completion or error. Only after that does it
                                            // subscribe to deliveryRatingFeedback, keeping just
                                            // TrackedItemDetail items. A failed chat creation
                                            // therefore stops the feedback call, though the detail
                                            // has already been delivered. The chat message
                                            // combines the stored complaints from the detail with
                                            // the complaints as submitted, and the subject is
                                            // built from the barcode.
                                            return Observable.concat(
                                                    Observable.concat(
                                                            Observable.just(detail),
                                                            mChatApi.createTextChat(
                                                                    mFeedbackChatHelper.createDeliveryEvaluationMessage(
                                                                            detail.getBarcode(),
                                                                            detail.getItemName(),
                                                                            detail.getRating(),
                                                                            detail.getComplaints(),
                                                                            mFeedback.mComplaints
                                                                    ),
                                                                    mFeedbackChatHelper.createDeliveryEvaluationSubject(detail.getBarcode()),
                                                                    "otsenki_kachestva_dostavki"
                                                            ).ignoreElements().ofType(TrackedItemDetail.class)),
                                                    mFeedbackMobileApi.deliveryRatingFeedback(mFeedback.mBarcode)
                                                                      .ofType(TrackedItemDetail.class)
                                                                      .doOnError(handleApiVersionError())
                                            );
                                        }
                                    })
                                    .onErrorResumeNext(this.logErrorAndResumeEmpty())
                                    .subscribeOn(getBackgroundScheduler())
                                    .observeOn(getMainThreadScheduler(), true);

        }

        /**
         * Only onNext reaches the callback; completion and errors are ignored, so a run that fails
         * before the cache update produces no callback at all.
         */
        @NonNull
        @Override
        protected Observer<TrackedItemDetail> getObserver(@NonNull final Callback callback) {
            return new Observer<TrackedItemDetail>() {

                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onNext(TrackedItemDetail item) {
                    callback.onEvaluated(item);
                }
            };
        }
    }

    /**
     * Input for one evaluation; mRating is the only mutable field because getObservable overwrites
     * it when clamping.
     */
    public static final class Feedback {

        @NonNull
        final String mBarcode;
        @IntRange(from = MIN_RATING, to = MAX_RATING)
        int mRating;
        @NonNull
        final List<String> mComplaints;

        /**
         * Stores the list reference as given. The rating may be out of range here and is corrected
         * only when the use case builds its observable.
         */
        public Feedback(@NonNull String barcode,
                        @IntRange(from = MIN_RATING, to = MAX_RATING) int rating,
                        @NonNull List<String> complaints) {
            mBarcode = barcode;
            mRating = rating;
            mComplaints = complaints;
        }
    }
}
