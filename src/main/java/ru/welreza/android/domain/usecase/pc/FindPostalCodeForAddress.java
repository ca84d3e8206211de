/*
 * Builds one-off postal code lookup requests for an address. createRequest wraps an AddressQuery
 * in an AddressRequest. Its observable asks the PostalCodeSource for a result, turns a result
 * whose postal code list is empty into a PostalCodeNotFoundException, and runs on the schedulers
 * given to the constructor. The callback gets onSuccess for each result and onComplete at the end.
 * When an error reaches the observer, the callback gets onError and then onComplete, so onComplete
 * closes both paths.
 */
package ru.welreza.android.domain.usecase.pc;

import ru.welreza.android.domain.model.po.PostalCodeResult;
import ru.welreza.android.domain.source.postal.PostalCodeSource;
import ru.welreza.android.domain.usecase.base.Request;
import ru.welreza.android.domain.usecase.base.RequestSchedulers;
import ru.welreza.android.domain.usecase.base.RequestUseCase;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class FindPostalCodeForAddress {
    /**
     * Passes a result on only when it holds at least one postal code. An empty list becomes an
     * error stream, so callers see onError rather than an empty success.
     */
    private final Func1<PostalCodeResult, Observable<PostalCodeResult>> postalCodeCheck =
            new Func1<PostalCodeResult, Observable<PostalCodeResult>>() {
                @Override
                public Observable<PostalCodeResult> call(final PostalCodeResult postalCodeResult) {
                    if (postalCodeResult.getPostalCodes().isEmpty()) {
                        return Observable.error(new PostalCodeNotFoundException());
                    } else {
                        return Observable.just(postalCodeResult);
                    }
                }
            };

    private final PostalCodeSource repository;
    private final RequestSchedulers scheduler;

    public FindPostalCodeForAddress(final PostalCodeSource repository,
                                    RequestSchedulers scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * Each call returns a new request bound to this instance's source and schedulers.
     */
    public Request<Callback> createRequest(AddressQuery query) {
        return new AddressRequest(query);
    }

    public interface Callback {
        void onError();

        void onSuccess(PostalCodeResult result);

        void onComplete();
    }

    /**
     * Immutable and built only through of(). No part is checked, so nulls pass straight to the
     * source.
     */
    public static class AddressQuery {
        private final String street;
        private final String city;
        private final String region;
        private final Integer postalCodeHint;

        private AddressQuery(String street, String city, String region, Integer postalCodeHint) {
            this.street = street;
            this.city = city;
            this.region = region;
            this.postalCodeHint = postalCodeHint;
        }

        public static AddressQuery of(String street, String city, String region, Integer postalCodeHint) {
            return new AddressQuery(street, city, region, postalCodeHint);
        }
    }

    /**
     * Inner rather than static, so it can read the outer repository, scheduler and
     * postalCodeCheck.
     */
    private class AddressRequest extends RequestUseCase<PostalCodeResult, Callback> {
        private final AddressQuery query;

        public AddressRequest(AddressQuery query) {
            super(scheduler);
            this.query = query;
        }

        @Override
        protected Observable<PostalCodeResult> buildObservable() {
            // Order matters. The empty-result check runs before doOnError and onErrorResumeNext,
            // so its exception also goes through errorAction and errorResumeFunction. subscribeOn
            // picks the thread that calls the source, and observeOn picks the thread the callback
            // runs on.
            return repository.findPostalCode(query.street, query.city, query.region, query.postalCodeHint)
                    .flatMap(postalCodeCheck)
                    .doOnError(errorAction())
                    .onErrorResumeNext(errorResumeFunction())
                    .subscribeOn(subscribeScheduler())
                    .observeOn(observeScheduler());
        }

        @Override
        protected Observer<PostalCodeResult> buildObserver(final Callback callback) {
            return new Observer<PostalCodeResult>() {
                @Override
                public void onCompleted() {
                    callback.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    // The Throwable is not passed on. onComplete follows onError so that
                    // onComplete ends both the success and the failure paths.
                    callback.onError();
                    callback.onComplete();
                }

                @Override
                public void onNext(PostalCodeResult result) {
                    callback.onSuccess(result);
                }
            };
        }
    }

    /**
     * Unchecked, with a fixed message; it stands for an empty postal code list in the source's
     * result.
     */
    public static final class PostalCodeNotFoundException extends RuntimeException {
        public PostalCodeNotFoundException() {
            super("No postal code has been found");
        }
    }
}
