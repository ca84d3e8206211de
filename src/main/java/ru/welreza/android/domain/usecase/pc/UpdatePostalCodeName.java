/*
 * Renames a stored postal code as a use case. The caller stores Args with setArgs, and
 * createObservable passes them to the repository's updatePostalCodeName. Each PostalCode emitted
 * reaches Callback.onUpdated through onNextConsumer. Failures are switched to the errorToEmpty()
 * fallback before scheduling, and the completion and error hooks do nothing.
 */
package ru.welreza.android.domain.usecase.pc;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Date;

import ru.welreza.android.domain.model.pc.PostalCode;
import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class UpdatePostalCodeName extends BaseRxUseCase<PostalCode, UpdatePostalCodeName.Callback> {
    private final PostalCodeRepository repository;
    /**
     * Null until setArgs runs. It must be set before createObservable, because the Args accessors
     * dereference it.
     */
    private Args args;

    public interface Callback {
        void onUpdated(final PostalCode code);
    }


    /**
     * Immutable holder taken in the order date, name, code, both by the constructor and by
     * create().
     */
    public static class Args {
        private final Date date;
        private final String name;
        private final String code;

        public Args(final Date date, final String name, final String code) {
            this.date = date;
            this.name = name;
            this.code = code;
        }

        /**
         * Static accessors that let the outer class read the private fields.
         */
        static Date getDate(Args args) {
            return args.date;
        }

        static String getName(Args args) {
            return args.name;
        }

        static String getCode(Args args) {
            return args.code;
        }

        /**
         * Static factory with the same parameter order as the constructor: date, name, code.
         */
        public static UpdatePostalCodeName.Args create(final Date date, final String name, final String code) {
            return new UpdatePostalCodeName.Args(date, name, code);
        }
    }

    public UpdatePostalCodeName(PostalCodeRepository repository,
                                BaseRxUseCaseDeps deps) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // The repository receives code, name, date, the reverse of the Args order. The values are
        // read here, when the chain is built, so a later setArgs does not affect an observable
        // that has already been created.
        return repository.updatePostalCodeName(
                Args.getCode(args),
                Args.getName(args),
                Args.getDate(args))
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns this, so setting the args can be chained with other calls on the use case.
     */
    public BaseRxUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(Callback callback) {
        // Completion needs no handling, because the updated code arrives through onNextConsumer.
        return new Action() {
            @Override
            public void run() {

            }
        };
    }

    @Override
    protected Consumer onErrorConsumer(Callback callback) {
        // An error that reaches this consumer is dropped without notifying the callback.
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
            }
        };
    }

    @Override
    protected Consumer onNextConsumer(Callback callback) {
        // Each emitted code is forwarded unchanged to onUpdated, on the observe scheduler.
        return new Consumer<PostalCode>() {
            @Override
            public void accept(PostalCode code) {
                callback.onUpdated(code);
            }
        };
    }
}
