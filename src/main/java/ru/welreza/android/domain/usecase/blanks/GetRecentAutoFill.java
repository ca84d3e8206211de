/*
 * Loads the latest auto-fill bundle from the repository and repackages it as a Result. A Result
 * holds the document, name and registration-address entries, plus a StringHelper used for
 * validation. Errors are replaced by whatever errorToEmpty supplies. Work runs on the subscribe
 * scheduler and emits on the observe scheduler. The hooks handed to the base class are no-op
 * actions, so nothing reaches Callback.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetRecentAutoFill
        extends BaseRxUseCase<GetRecentAutoFill.Result, GetRecentAutoFill.Callback> {

    private final BlanksRepository repository;
    private final StringHelper stringHelper;

    public GetRecentAutoFill(
            BaseRxUseCaseDeps deps,
            BlanksRepository repository,
            StringHelper stringHelper
    ) {
        super(deps);
        this.repository = repository;
        this.stringHelper = stringHelper;
    }

    @Override
    public Observable<Result> createObservable() {
        // Each bundle the repository emits maps to exactly one Result. The helper is passed along
        // so that Result can check its own fields.
        return repository.getBlanks()
                      .map(new Function<BlanksRepository.AutoFillBundle, Result>() {

                          @Override
                          public Result apply(BlanksRepository.AutoFillBundle autoFillBundle) {

                              return new Result(
                                      autoFillBundle.getDocAutoFill(),
                                      autoFillBundle.getNameAutoFill(),
                                      autoFillBundle.getRegAddressAutoFill(),
                                      stringHelper
                              );
                          }
                      })
                      .onErrorResumeNext(errorToEmpty())
                      .subscribeOn(getSubscribeScheduler())
                      .observeOn(getObserveScheduler());
    }

    @Override
    protected Action getCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {}
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
            }
        };
    }

    @Override
    protected Consumer<Result> getNextConsumer(final Callback callback) {
        return new Consumer<Result>() {
            @Override
            public void accept(final Result result) {
            }
        };
    }

    public interface Callback {
    }

    /**
     * Immutable snapshot of one bundle. Any of the three entries may be null, and a null entry
     * counts as valid.
     */
    public static final class Result {

        final DocAutoFill docAutoFill;
        final NameAutoFill nameAutoFill;
        final RegAddressAutoFill regAddressAutoFill;
        private final StringHelper stringHelper;

        public Result(
                DocAutoFill docAutoFill,
                NameAutoFill nameAutoFill,
                RegAddressAutoFill regAddressAutoFill,
                StringHelper stringHelper) {
            this.docAutoFill = docAutoFill;
            this.nameAutoFill = nameAutoFill;
            this.regAddressAutoFill = regAddressAutoFill;
            this.stringHelper = stringHelper;
        }

        /**
         * True when there is no address entry, or when its address passes stringHelper.isNumeric.
         */
        private boolean isRegAddressValid() {
            return regAddressAutoFill == null
                    || stringHelper.isNumeric(regAddressAutoFill.getAddress());
        }

        /**
         * Relies on && binding tighter than ||: a null entry is valid; otherwise all four fields
         * must pass isNumeric. Example: a non-null entry whose issuer fails isNumeric makes the
         * whole check false.
         */
        private boolean isDocAutoFillValid() {
            return docAutoFill == null
                    || stringHelper.isNumeric(docAutoFill.getDocumentIssueDate())
                    && stringHelper.isNumeric(docAutoFill.getDocumentIssuer())
                    && stringHelper.isNumeric(docAutoFill.getDocumentSerial())
                    && stringHelper.isNumeric(docAutoFill.getDocumentNumber());
        }

        /**
         * Same shape as the document check: a null entry is valid; otherwise full name, address
         * and postal code must each pass isNumeric.
         */
        private boolean isNameAutoFillValid() {
            return nameAutoFill == null
                    || stringHelper.isNumeric(nameAutoFill.getFullName())
                    && stringHelper.isNumeric(nameAutoFill.getAddress())
                    && stringHelper.isNumeric(nameAutoFill.getPostalCode());
        }

        public DocAutoFill getDocAutoFill() {
            return docAutoFill;
        }

        public NameAutoFill getNameAutoFill() {
            return nameAutoFill;
        }

        public RegAddressAutoFill getRegAddressAutoFill() {
            return regAddressAutoFill;
        }

        /**
         * True only when all three parts pass. Evaluation short-circuits at the first failure, so
         * the later checks are not called.
         */
        public boolean isValid() {
            return isNameAutoFillValid()
                    && isDocAutoFillValid()
                    && isRegAddressValid();
        }
    }
}
