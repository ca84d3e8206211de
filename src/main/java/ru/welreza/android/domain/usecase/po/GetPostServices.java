/*
 * Requests the post services of a region, given by postal code and a count, and delivers the list
 * to a Callback. setArgs must supply an Args before createObservable runs, since the request is
 * built from it at once. Args can only be created through Args.of, and its values are read through
 * static accessors visible within the package. Every failure ends as onError followed by
 * onComplete.
 */
package ru.welreza.android.domain.usecase.po;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import ru.welreza.android.domain.model.po.PostService;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class GetPostServices extends MobileApiUseCase<List<PostService>, GetPostServices.Callback> {

    private final PostOfficeMobileApi postOfficeApi;

    /**
     * Null until setArgs; replaced on each setArgs call.
     */
    private Args args;

    public GetPostServices(
        PostOfficeMobileApi postOfficeApi,
        MobileApiUseCaseDeps deps) {
        super(deps);

        this.postOfficeApi = postOfficeApi;
    }

    @Override
    public Observable createObservable() {
        // Postal code and count are read from args when the observable is created, so replacing
        // args afterwards does not change a request already built; doOnError comes after
        // onErrorResumeNext, so it sees only errors from the replacement stream.
        return postOfficeApi.getPostOfficesByRegion(Args.getPostalCode(args), Args.getCount(args))
            .onErrorResumeNext(errorToObservable())
            .doOnError(getErrorConsumer())
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler());
    }

    public MobileApiUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return () -> callback.onComplete();
    }

    @Override
    protected Consumer onErrorConsumer(final Callback callback) {
        // The error type is ignored; onError is always followed by onComplete.
        return throwable -> {
            callback.onError();
            callback.onComplete();
        };
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        return result -> {
            // Casts each emission to the list type, since the returned Consumer is raw.
            callback.onLoaded((List<PostService>) result);
        };
    }

    /**
     * Value pair with final fields and a private constructor, so it cannot change after Args.of
     * builds it.
     */
    public static final class Args {

        private final String postalCode;
        private final int count;

        private Args(String postalCode, int count) {
            this.postalCode = postalCode;
            this.count = count;
        }

        public static Args of(String postalCode, int count) {
            return new Args(postalCode, count);
        }

        /**
         * Static and package-private, so code outside this package cannot read the values back.
         */
        static int getCount(Args args) {
            return args.count;
        }

        static String getPostalCode(Args args) {
            return args.postalCode;
        }

    }

    public interface Callback {

        void onComplete();

        void onLoaded(List<PostService> postServices);

        void onError();

    }

}
