/*
 * Produces the registration-address suggestions that match a query. The repository's lists of
 * RegAddressAutoFill are flattened into single items, passed through queryFilter, and gathered
 * back into one list. The caller must set the query with setQuery before the stream is subscribed,
 * because the filter reads the field as each item is tested. The protected methods turn a Callback
 * into the next, error and complete handlers for the stream. An empty list is still delivered
 * through onSuccess, and onComplete follows the error handler as well.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetRegAddressAutoFillSuggestions
        extends BaseRxUseCase<List<RegAddressAutoFill>, GetRegAddressAutoFillSuggestions.Callback> {

    private final BlanksRepository blanksRepository;

    /**
     * Shared between setQuery and queryFilter. It is read at filter time and is not captured when
     * createObservable runs, so a setQuery made before the next subscription changes what that
     * subscription returns.
     */
    private String query;


    /**
     * Both the address and the query are lowercased, so matching ignores case:
     * "Moscow" matches both "mos" and "Mos". Null or empty addresses never match. A null query on a
     * non-empty address throws from contains.
     */
    private final Predicate queryFilter = new Predicate<RegAddressAutoFill>() {
        @Override
        public boolean test(RegAddressAutoFill regAddressAutoFill) {
            String address = regAddressAutoFill.getAddress();
            return address != null && !address.isEmpty() && address.toLowerCase().contains(query.toLowerCase());
        }
    };

    public GetRegAddressAutoFillSuggestions(BaseRxUseCaseDeps deps,
                                     BlanksRepository blanksRepository) {
        super(deps);
        this.blanksRepository = blanksRepository;
    }

    /**
     * The repository call is subscribed on getSubscribeScheduler and results arrive on
     * getObserveScheduler; both come from the base class deps.
     */
    @Override
    public Observable createObservable() {
        return blanksRepository.clearAutoFill()
                .flatMapIterable(new Function<List<RegAddressAutoFill>, Iterable<? extends RegAddressAutoFill>>() {
                    @Override
                    public Iterable<? extends RegAddressAutoFill> apply(List<RegAddressAutoFill> regAddressAutoFills) throws Exception {
                        return regAddressAutoFills;
                    }
                })
                .filter(queryFilter).toList().toObservable()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    public BaseRxUseCase setQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    protected Action getCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() throws Exception {
                callback.onComplete();
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // onComplete is called after onError, so a caller that finishes its work in
                // onComplete also does so after a failure. The throwable itself is not passed on.
                callback.onError();
                callback.onComplete();
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(final Callback callback) {
        return new Consumer<List<RegAddressAutoFill>>() {
            @Override
            public void accept(List<RegAddressAutoFill> data) throws Exception {
                if (data != null) {
                    callback.onSuccess(data);
                }
            }
        };
    }

    public interface Callback {

        void onComplete();

        void onSuccess(List regAddressAutoFills);

        void onError();
    }
}
