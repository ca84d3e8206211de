/*
 * Deletes a set of postal codes and then reports the stored list. setCodes stores the codes, and
 * createObservable chains the repository delete with a reload of all codes. Each list emitted goes
 * to Callback.onDeleted. Failures are switched to the errorToEmpty() fallback, and the completion
 * and error hooks do nothing.
 */
package ru.welreza.android.domain.usecase.pc;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import ru.welreza.android.domain.model.pc.PostalCode;
import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class DeletePostalCodes extends BaseRxUseCase<List<PostalCode>, DeletePostalCodes.Callback> {
    private final PostalCodeRepository repository;
    /**
     * Raw Collection handed to the repository as it is. It is null until setCodes runs.
     */
    private Collection codes;

    public interface Callback {
        void onDeleted(final List<PostalCode> codes);
    }

    public DeletePostalCodes(PostalCodeRepository repository,
                             BaseRxUseCaseDeps deps) {
        super(deps);
        this.repository = repository;
    }

    /**
     * The error fallback sits after andThen, so it covers a failed delete as well as a failed
     * reload.
     */
    @Override
    public Observable createObservable() {
        // getAllPostalCode is subscribed only after deletePostalCodes completes, so every list
        // emitted is read after the delete. codes must be set first.
        return repository.deletePostalCodes(codes)
                .andThen(repository.getAllPostalCode())
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns this for chaining. The collection is passed to the repository when createObservable
     * is called, so it must be set before that call.
     */
    public BaseRxUseCase setCodes(Collection codes) {
        this.codes = codes;
        return this;
    }

    @Override
    protected Action onCompleteAction(Callback callback) {
        // Nothing happens on completion; the result reaches the caller only through
        // onNextConsumer.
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
        // Every list emitted by the reload is forwarded, so a repository that emits more than once
        // calls onDeleted more than once.
        return new Consumer<List<PostalCode>>() {
            @Override
            public void accept(List<PostalCode> codes) {
                callback.onDeleted(codes);
            }
        };
    }
}
