/*
 * Builds a BaseRxUseCase stream of strings that plays the repository's auto-fill source and then
 * its blank-templates source, one after the other. A failure in either source is held back until
 * both have run, and is then replaced by whatever errorToEmpty supplies. Work is subscribed on the
 * subscribe scheduler and results are observed on the observe scheduler. The hooks handed to the
 * base class are no-op actions, so nothing reaches Callback.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class ClearAllAutoFill extends BaseRxUseCase<String, ClearAllAutoFill.Callback> {

    /**
     * Shared Callback instance with no methods, for callers that need to pass one but expect
     * nothing back.
     */
    public static final ClearAllAutoFill.Callback EMPTY_CALLBACK = new ClearAllAutoFill.Callback() {};

    private final BlanksRepository repository;

    public ClearAllAutoFill(
            BaseRxUseCaseDeps deps, BlanksRepository repository) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable<String> createObservable() {
        // concatDelayError subscribes to getBlankTemplates only after getAutoFill completes. An
        // error from the first source does not stop the second, and any error surfaces once both
        // have finished.
        return Observable.concatDelayError(Arrays.asList(repository.getAutoFill(), repository.getBlankTemplates()))
                      .onErrorResumeNext(errorToEmpty())
                      .observeOn(getObserveScheduler())
                      .subscribeOn(getSubscribeScheduler());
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
            public void accept(final Throwable throwable) {}
        };
    }

    @Override
    protected Consumer<String> getNextConsumer(final Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(final String string) {}
        };
    }

    public interface Callback {}
}
