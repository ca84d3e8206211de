/*
 * Loads every stored postal code as a use case. createObservable asks the repository for all
 * codes, switches failures to the errorToEmpty() fallback, and applies the base class's subscribe
 * and observe schedulers. Each list emitted is forwarded to Callback.onLoaded, while the
 * completion and error hooks do nothing.
 */
package ru.welreza.android.domain.usecase.pc;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import ru.welreza.android.domain.model.pc.PostalCode;
import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetPostalCodes extends BaseRxUseCase<List<PostalCode>, GetPostalCodes.Callback> {
    private final PostalCodeRepository repository;

    public interface Callback {
        void onLoaded(final List<PostalCode> codes);
    }

    public GetPostalCodes(PostalCodeRepository repository,
                          BaseRxUseCaseDeps deps) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Unlike the other postal code use cases, this one needs no arguments, so there is no
        // setter to call before building the observable.
        return repository.getAllPostalCode()
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    @Override
    protected Action onCompleteAction(Callback callback) {
        // Nothing happens on completion, so the caller learns of results only through onLoaded.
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
        // Each list from the repository is forwarded as it arrives, on the observe scheduler, so
        // onLoaded runs once per emission.
        return new Consumer<List<PostalCode>>() {
            @Override
            public void accept(List<PostalCode> codes) {
                callback.onLoaded(codes);
            }
        };
    }
}
