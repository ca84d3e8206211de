/*
 * Produces auto-fill suggestions for a name, address or postal-code field. The list from
 * setAutoFillEnabled is flattened, and each NameAutoFill is tested against the field picked by
 * filterType and the lower-cased query. The matches are then collected back into one list. setArgs
 * must run first, because both the repository call and the filter read args. Matches go to
 * onSuccess and completion to onComplete; an error calls onError and then onComplete.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetNamedAutoFillSuggestions
        extends BaseRxUseCase<List<NameAutoFill>, GetNamedAutoFillSuggestions.Callback> {

    private final BlanksRepository repository;

    private final Predicate<NameAutoFill> filter = new Predicate<NameAutoFill>() {
        @Override
        public boolean test(NameAutoFill item) {
            // Codes: 1 (full name) and 2 (address) match by substring, and 3 (postal code) matches
            // by prefix. Any other code falls out of the switch and rejects the item. Example:
            // query "12" keeps postal code "123456" but not "312000".
            switch (args.filterType) {
                // full name
                case 1:
                    // A null field never matches. The field is lower-cased so it can be compared
                    // with the query, which Args has already lower-cased.
                    return item.getFullName() != null
                            && item.getFullName()
                            .toLowerCase()
                            .contains(args.query);

                // address
                case 2:
                    return item.getAddress() != null
                            && item.getAddress()
                            .toLowerCase()
                            .contains(args.query);

                // postal code
                case 3:
                    return item.getPostalCode() != null
                            && item.getPostalCode()
                            .toLowerCase()
                            .startsWith(args.query);
            }
            return false;
        }
    };

    private Args args;

    public GetNamedAutoFillSuggestions(
            BaseRxUseCaseDeps deps, BlanksRepository repository) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable<List<NameAutoFill>> createObservable() {
        // Unlike the document variant, no type check is applied. toList emits one list, possibly
        // empty, when the source completes.
        return repository.setAutoFillEnabled(args.includeEmpty)
                         .flatMapIterable(new Function<List<NameAutoFill>, Iterable<NameAutoFill>>() {
                             @Override
                             public Iterable<NameAutoFill> apply(
                                     List<NameAutoFill> namedRepositoryAutoFills) {
                                 return namedRepositoryAutoFills;
                             }
                         }).filter(filter).toList().toObservable()
                         .subscribeOn(getSubscribeScheduler())
                         .observeOn(getObserveScheduler())
                ;
    }

    public BaseRxUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onComplete();
            }
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                // Both callbacks fire here so the caller receives onComplete on every terminal
                // path.
                callback.onError();
                callback.onComplete();
            }
        };
    }

    @Override
    protected Consumer<List<NameAutoFill>> getNextConsumer(final Callback callback) {
        return new Consumer<List<NameAutoFill>>() {
            @Override
            public void accept(final List<NameAutoFill> namedRepositoryAutoFills) {
                // A null list is dropped; an empty list still reaches onSuccess.
                if (namedRepositoryAutoFills != null) callback.onSuccess(namedRepositoryAutoFills);
            }
        };
    }

    public static class Args {

        private final boolean includeEmpty;
        private final String query;
        private final int filterType;

        public Args(String query, int filterType, boolean includeEmpty) {
            // A null query throws NullPointerException here, before any subscription.
            this.query = query.toLowerCase();
            this.filterType = filterType;
            this.includeEmpty = includeEmpty;
        }
    }

    public interface Callback {

        void onComplete();

        void onSuccess(List<NameAutoFill> suggestions);

        void onError();
    }
}
