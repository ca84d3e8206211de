/*
 * Runs a postal code request through the repository as a use case. The caller stores Args with
 * setArgs, and createObservable reads them to build the repository call. Each emitted PostalCode
 * goes to Callback.onCreated through onNextConsumer. onErrorResumeNext switches a failure to the
 * errorToEmpty() fallback before scheduling, and the completion and error hooks do nothing, so the
 * callback hears only of emitted codes. Work is subscribed on the base class's subscribe scheduler
 * and delivered on its observe scheduler.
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

public class CreatePostalCode extends BaseRxUseCase<PostalCode, CreatePostalCode.Callback> {
    private final PostalCodeRepository repository;
    /**
     * Null until setArgs runs. It must be set before createObservable, because the Args accessors
     * dereference it.
     */
    private Args args;

    public interface Callback {
        void onCreated(final PostalCode code);
    }

    /**
     * Immutable holder for the four values sent to the repository. create() and the constructor
     * take them in the same order: code, name, comment, date.
     */
    public static class Args {
        private final String code;
        private final String name;
        private final String comment;
        private final Date date;

        public Args(final String code, final String name, final String comment, final Date date) {
            this.code = code;
            this.name = name;
            this.comment = comment;
            this.date = date;
        }

        /**
         * Static accessors that let the outer class read the private fields without instance
         * getters.
         */
        static String name(Args args) {
            return args.name;
        }

        static String code(Args args) {
            return args.code;
        }

        static String comment(Args args) {
            return args.comment;
        }

        static Date date(Args args) {
            return args.date;
        }

        public static CreatePostalCode.Args create(final String code, final String name,
                                                   final String comment, final Date date) {
            return new CreatePostalCode.Args(code, name, comment, date);
        }
    }

    public CreatePostalCode(PostalCodeRepository repository,
                            BaseRxUseCaseDeps deps) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // The repository receives code, name, date, comment, which is not the Args order of code,
        // name, comment, date. The values are read when this method runs, so a later setArgs does
        // not alter an observable that has already been built.
        return repository.getPostalCodes(
                Args.code(args),
                Args.name(args),
                Args.date(args),
                Args.comment(args))
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns this, so setting the args can be chained with other calls on the use case.
     */
    public BaseRxUseCase setArgs(CreatePostalCode.Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(Callback callback) {
        // Completion needs no handling, because results arrive only through onNextConsumer.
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
        // Each emitted code is passed straight to onCreated, on the observe scheduler chosen in
        // createObservable.
        return new Consumer<PostalCode>() {
            @Override
            public void accept(PostalCode code) {
                callback.onCreated(code);
            }
        };
    }
}
