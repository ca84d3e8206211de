/*
 * Sends an enabled or disabled auto-fill flag to the repository and ignores the outcome. The flag
 * comes from Args, which must be set through setArgs before createObservable runs, because the
 * repository call is made while the chain is built, not at subscription. Errors are routed through
 * errorToEmpty, and only String emissions pass on. Every handler given to the base class does
 * nothing.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class LoadAutoFill extends BaseRxUseCase<String, LoadAutoFill.Callback> {

    /**
     * A callback with no methods, for callers that have nothing to receive, since none of the
     * handlers here invokes it.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() {
    };

    private final BlanksRepository blanksRepository;

    private Args args;

    public LoadAutoFill(BaseRxUseCaseDeps deps,
                        BlanksRepository blanksRepository) {
        super(deps);
        this.blanksRepository = blanksRepository;
    }

    @Override
    public Observable createObservable() {
        // Args.isEnabled dereferences args right here. A null args therefore throws
        // NullPointerException from createObservable itself, not as an error of the stream.
        return blanksRepository.setAutoFillEnabled(Args.isEnabled(this.args))
                .onErrorResumeNext(errorToEmpty())
                .ofType(String.class)
                .observeOn(getObserveScheduler())
                .subscribeOn(getSubscribeScheduler());
    }

    public BaseRxUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(Callback callback) {
        return new Action() {
            @Override
            public void run() throws Exception {
                //  nothing todo here
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //  nothing todo here
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //  nothing todo here
            }
        };
    }

    public static class Args {

        /**
         * Fixed at construction. It is readable only inside the package, through the static
         * isEnabled.
         */
        private final boolean enabled;

        public Args(boolean enabled) {
            this.enabled = enabled;
        }

        static boolean isEnabled(Args args) {
            return args.enabled;
        }
    }

    public interface Callback {
    }
}
