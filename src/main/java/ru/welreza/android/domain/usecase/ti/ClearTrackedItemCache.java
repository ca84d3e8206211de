/*
 * Subscribes to the repository's getAllItems stream on the base class's schedulers and replaces
 * failures via errorToEmpty. Its complete, error and next handlers all do nothing, so callers
 * receive no signal back. NO_OP_CALLBACK gives them a Callback to pass.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class ClearTrackedItemCache extends BaseRxUseCase<String, ClearTrackedItemCache.Callback> {

    /**
     * Shared empty Callback for callers that have nothing to receive, since the interface declares
     * no methods.
     */
    public static final ClearTrackedItemCache.Callback NO_OP_CALLBACK = new ClearTrackedItemCache.Callback() {
    };
    final private TrackedItemsRepository trackedItemsRepository;

    public ClearTrackedItemCache(BaseRxUseCaseDeps deps, TrackedItemsRepository trackedItemsRepository) {
        super(deps);
        this.trackedItemsRepository = trackedItemsRepository;
    }

    @Override
    protected Action getCompleteAction(ClearTrackedItemCache.Callback callback) {
        return new Action() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(ClearTrackedItemCache.Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(ClearTrackedItemCache.Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String item) {
            }
        };
    }

    @Override
    public Observable createObservable() {
        // Work runs on the subscribe scheduler, and items reach the no-op handlers on the observe
        // scheduler.
        return trackedItemsRepository.getAllItems()
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    public interface Callback {
    }
}
