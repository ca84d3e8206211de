/*
 * Produces auto-fill suggestions for one document field. The list from setBlanksVisible is
 * flattened into single DocAutoFill items. Each item is kept only if it has the requested document
 * type and the chosen field matches the query, and the survivors are gathered back into one list.
 * setArgs must be called before the observable is built, because both the repository call and the
 * filter read args. Results go to onSuccess and completion to onComplete; an error triggers
 * onError followed by onComplete.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetDocAutoFillSuggestions
        extends BaseRxUseCase<List<DocAutoFill>, GetDocAutoFillSuggestions.Callback> {

    private final BlanksRepository repository;

    /**
     * Reads args when each item is tested, not when the filter is created, so it always uses the
     * latest setArgs value. Items of another DocumentType are rejected before any field is
     * checked.
     */
    private final Predicate<DocAutoFill> filter = new Predicate<DocAutoFill>() {
        @Override
        public boolean test(DocAutoFill item) {
            if (item.getDocumentType() != args.documentType)
                return false;

            // filterType picks the field: 4 is serial, 5 is number and 6 is issue date, each
            // matched by prefix; 7 is issuer, matched by substring. Any other code matches
            // nothing. Example: query "45" keeps serial "4512" but not "1245".
            switch (args.filterType) {
                // serial
                case 4:
                    // The field is lower-cased here and the query was lower-cased once in Args, so
                    // matching ignores case. A null field never matches.
                    return item.getDocumentSerial() != null
                            && item.getDocumentSerial()
                            .toLowerCase()
                            .startsWith(args.query);

                // number
                case 5:
                    return item.getDocumentNumber() != null
                            && item.getDocumentNumber()
                            .toLowerCase()
                            .startsWith(args.query);

                // issue date
                case 6:
                    return item.getDocumentIssueDate() != null
                            && item.getDocumentIssueDate()
                            .toLowerCase()
                            .startsWith(args.query);

                // issuer
                case 7:
                    // Issuer uses contains rather than startsWith, so the query may match anywhere
                    // in the value.
                    return item.getDocumentIssuer() != null
                            && item.getDocumentIssuer()
                            .toLowerCase()
                            .contains(args.query);

                default:
                    return false;
            }
        }
    };

    private Args args;

    public GetDocAutoFillSuggestions(
            BaseRxUseCaseDeps deps, BlanksRepository repository) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable<List<DocAutoFill>> createObservable() {
        // toList gathers every filtered item into a single list, emitted once the repository
        // stream completes. When nothing matches, an empty list is still emitted.
        return repository.setBlanksVisible(args.includeEmpty)
                         .flatMapIterable(new Function<List<DocAutoFill>, Iterable<? extends DocAutoFill>>() {
                             @Override
                             public Iterable<? extends DocAutoFill> apply(
                                     List<DocAutoFill> docAutoFills) {
                                 return docAutoFills;
                             }
                         })
                         .filter(filter).toList().toObservable()
                         .subscribeOn(getSubscribeScheduler())
                         .observeOn(getObserveScheduler());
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
                // onComplete follows onError so the caller receives onComplete on both the success
                // and the error path.
                callback.onError();
                callback.onComplete();
            }
        };
    }

    @Override
    protected Consumer<List<DocAutoFill>> getNextConsumer(final Callback callback) {
        return new Consumer<List<DocAutoFill>>() {
            @Override
            public void accept(final List<DocAutoFill> docAutoFills) {
                // A null list is skipped; an empty list is still passed to onSuccess.
                if (docAutoFills != null) callback.onSuccess(docAutoFills);
            }
        };
    }

    public static class Args {

        private final boolean includeEmpty;
        private final String query;
        private final int filterType;
        private final DocumentType documentType;

        public Args(String query, int filterType, DocumentType documentType,
                boolean includeEmpty) {
            // Lower-casing here spares the filter doing it for every item. A null query throws
            // NullPointerException at construction.
            this.query = query.toLowerCase();
            this.filterType = filterType;
            this.documentType = documentType;
            this.includeEmpty = includeEmpty;
        }
    }

    public interface Callback {

        void onComplete();

        void onSuccess(List<DocAutoFill> suggestions);

        void onError();
    }
}
