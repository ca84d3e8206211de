/*
 * Picks the splash image for the current launch and hands it to a Callback on the main thread.
 * getObservable first asks isAdvAllowed, which also advances the stored launch counter, then
 * mGetSplashImage loads either the advertisement image at the stored URL or a random postcard from
 * the cache, and wraps it in a Result. When that stream ends, mLookupAdvImage fetches the current
 * advertisement and writes its URL, duration, periodicity and redirect link into AdvPreferences.
 * So each launch shows what an earlier launch stored. getObserver forwards each non-null Result's
 * fields to the Callback.
 */
package ru.welreza.android.domain.usecase.splash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.welreza.android.domain.model.advertisement.Advertisement;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.cache.PostCardImageCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observers.Observers;

public class GetSplashImage extends MobileApiUseCase<GetSplashImage.Result, GetSplashImage.Callback> {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final AdvPreferences mAdvPreferences;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final PostCardImageCache mPostCardImageCache;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final AdvMobileApi mAdvMobileApi;

    /**
     * Runs after the splash stream terminates, whether it completed or failed. It queries the API
     * with the previously stored URL, saves the returned fields for later launches, and requests
     * the new image through createImage. Emitted values are discarded.
     */
    private final Action0 mLookupAdvImage = new Action0() {
        @Override
        public void call() {
            mAdvMobileApi.getAdvertisement(mAdvPreferences.getAdvUrl())
                    .flatMap(new Func1<Advertisement, Observable<?>>() {
                        @Override
                        public Observable<?> call(Advertisement advertisement) {
                            mAdvPreferences.setAdvUrl(advertisement.getUrl());
                            mAdvPreferences.setDuration(advertisement.getDuration());
                            mAdvPreferences.setPeriodicity(advertisement.getPeriodicity());
                            mAdvPreferences.setRedirectLink(advertisement.getRedirectLink());
                            // Uses the new advertisement's URL, so the requested image matches the
                            // settings just saved.
                            return mAdvMobileApi.createImage(advertisement.getUrl());
                        }
                    })
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object ignored) {
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed lookup or image fetch is ignored; the next launch looks up again.
                        }
                    });
        }
    };

    /**
     * Builds an advertisement Result from the redirect link and duration stored by an earlier
     * mLookupAdvImage run.
     */
    private final Func1<String, Result> mMapAdvUriToResult = new Func1<String, Result>() {
        @Override
        public Result call(String filePath) {
            return new Result(filePath, mAdvPreferences.getRedirectLink(), true, mAdvPreferences.getDuration());
        }
    };

    private final Func1<String, Result> mMapUriToResult = new Func1<String, Result>() {
        @Override
        public Result call(String filePath) {
            // A postcard has no redirect link, is not an advertisement, and shows for a fixed 3
            // seconds, which Result turns into 3000 ms.
            return new Result(filePath, null, false, 3);
        }
    };

    private final Func1<Boolean, Observable<Result>> mGetSplashImage = new Func1<Boolean, Observable<Result>>() {
        @Override
        public Observable<Result> call(Boolean isAdvAllowed) {
            final String advUrl = mAdvPreferences.getAdvUrl();

            final Observable<Result> observable;

            // A null stored URL means no advertisement has been saved yet, so the postcard branch
            // is taken even when this launch is allowed an advertisement.
            if (isAdvAllowed && advUrl != null) {
                observable = mAdvMobileApi.getImage(advUrl)
                        .map(mMapAdvUriToResult)
                        .doOnError(handleApiVersionError());
            } else {
                // nextInt(19) yields 0..18, so postcard ids run from 1 to 19 inclusive.
                final int postcardId = new Random().nextInt(19) + 1;

                observable = mPostCardImageCache
                        .getImage(postcardId)
                        .map(mMapUriToResult);
            }

            return observable;
        }
    };

    @NonNull
    @Override
    protected Observable<Result> getObservable() {
        // isAdvAllowed() runs when getObservable is called, not on subscription, so the launch
        // counter moves at that moment. doAfterTerminate sits before onErrorResumeNext, so the
        // lookup also runs after a failed image load.
        return Observable.just(isAdvAllowed())
                .flatMap(mGetSplashImage)
                .doAfterTerminate(mLookupAdvImage)
                .onErrorResumeNext(logErrorAndResumeEmpty())
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    @Override
    protected Observer<Result> getObserver(@NonNull final Callback callback) {
        return Observers.create(new Action1<Result>() {
            @Override
            public void call(Result result) {
                if (result != null) {
                    // Duration is passed in milliseconds.
                    callback.onResult(result.uri, result.redirectLink, result.advertisement, result.duration);
                }
            }
        });
    }

    @Inject
    public GetSplashImage(@NonNull AdvPreferences advPreferences,
                          @NonNull PostCardImageCache postCardImageCache,
                          @NonNull AdvMobileApi advMobileApi,
                          @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        super(mobileApiUseCaseDeps);

        mAdvPreferences = advPreferences;
        mPostCardImageCache = postCardImageCache;
        mAdvMobileApi = advMobileApi;
    }

    /**
     * A periodicity of 0 disables advertisements and leaves the counter untouched. Otherwise the
     * counter is incremented and saved, and every periodicity-th launch qualifies. With
     * periodicity 3, stored counts 0, 1, 2 become 1, 2, 3, so only the third launch returns true.
     */
    private boolean isAdvAllowed() {
        final int periodicity = mAdvPreferences.getPeriodicity();

        boolean isAdvAllowed = false;

        if (periodicity != 0) {
            final int launchCount = mAdvPreferences.getAdvLaunchesCount() + 1; // 1 base index
            mAdvPreferences.setAdvLaunchesCount(launchCount);
            isAdvAllowed = launchCount % periodicity == 0;
        }

        return isAdvAllowed;
    }

    public interface Callback {
        void onResult(@NonNull String uri, @Nullable String redirectLink, boolean advertisement, long duration);
    }

    /**
     * Holds one splash image with its display time converted from seconds to milliseconds.
     */
    static class Result {
        @NonNull
        public final String uri;

        @Nullable
        public final String redirectLink;

        public final boolean advertisement;

        public final long duration;

        private static final long MILLIS_IN_SECOND = TimeUnit.SECONDS.toMillis(1);

        public Result(@NonNull String uri,
                      @Nullable String redirectLink,
                      boolean advertisement,
                      float duration) {
            this.uri = uri;
            this.redirectLink = redirectLink;
            this.advertisement = advertisement;
            // The duration is multiplied by 1000 and rounded, so 3 becomes 3000 and 2.5 becomes
            // 2500.
            this.duration = Math.round(MILLIS_IN_SECOND * duration);
        }
    }
}
