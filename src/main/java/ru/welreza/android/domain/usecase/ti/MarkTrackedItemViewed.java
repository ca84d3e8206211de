/*
 * Records in TrackingPreferences that the item set through setItemId has been viewed, with no
 * result for the caller. createObservable wraps a single setTrackingState(itemId, true) call in an
 * Observable that completes without emitting, and every callback hook is empty.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public final class MarkTrackedItemViewed extends BaseRxUseCase<String, MarkTrackedItemViewed.Callback> {
    /**
     * Callback has no methods, so this instance only fills the required callback parameter.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() { };
    private String itemId;

    private final TrackingPreferences trackingPreferences;

    public MarkTrackedItemViewed(TrackingPreferences trackingPreferences, BaseRxUseCaseDeps deps) {
        super(deps);
        this.trackingPreferences = trackingPreferences;
    }

    @Override
    public Observable createObservable() {
        return Observable
                .create((ObservableOnSubscribe<String>) (ObservableEmitter<String> emitter) -> {
                    trackingPreferences.setTrackingState(itemId, true);
                    // onNext is never called, so the next consumer never receives a value.
                    emitter.onComplete();
                })
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    public BaseRxUseCase setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public interface Callback {

    }

    @Override
    protected Action getCompleteAction(Callback callback) {
        return new Action() {
            @Override
            public void run() { }
        };
    }

    @Override
    protected Consumer getErrorConsumer(Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        };
    }

    @Override
    protected Consumer getNextConsumer(Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String itemId) {

            }
        };
    }
}
