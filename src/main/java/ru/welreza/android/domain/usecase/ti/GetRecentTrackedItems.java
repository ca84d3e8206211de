/*
 * Loads the tracked-item list for the current user and turns it into a stream of NetworkData
 * results. createObservable takes the user from usersRepository and asks
 * trackedItemRepository.getAll for that user's timestamp and the items in args. mapItems then
 * merges duplicates and runs processTrackedItems, keeping each response's status and error. Any
 * upstream failure becomes a single ERROR NetworkData, so the stream completes normally and
 * resetPushToken then runs. setArgs must be called before the stream is subscribed.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.reactivestreams.Publisher;

import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.GetTrackedListObservable;
import ru.welreza.android.domain.usecase.observables.funcs.ResetPushTokenIfNecessary;
import ru.welreza.entities.NetworkData;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemKt;
import ru.welreza.entities.user.UserStorage;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

/** Загрузка списка отслеживаемых посылок */
@Deprecated
public class GetRecentTrackedItems
        extends MobileApiUseCase<NetworkData<List<TrackedItem>>, TrackedItemsCallback> {
    private final TrackedItemsRepository trackedItemsRepository;
    private TrackedItemRepository trackedItemRepository;
    private UsersRepository usersRepository;

    /**
     * Read inside loadItemsForUser when the user value arrives, not when createObservable is
     * called.
     */
    private Args args;

    public class EmptyThrowable extends Throwable {}

    private final GetTrackedListObservable getTrackedListObservable;
    private final ResetPushTokenIfNecessary resetPushTokenIfNecessary;

    public GetRecentTrackedItems(
            TrackedItemsRepository trackedItemsRepository,
            TrackedItemRepository trackedItemRepository,
            UsersRepository usersRepository,
            MobileApiUseCaseDeps deps,
            GetTrackedListObservable getTrackedListObservable,
            ResetPushTokenIfNecessary resetPushTokenIfNecessary) {
        super(deps);
        this.trackedItemRepository = trackedItemRepository;
        this.usersRepository = usersRepository;
        this.resetPushTokenIfNecessary = resetPushTokenIfNecessary;
        this.trackedItemsRepository = trackedItemsRepository;
        this.getTrackedListObservable = getTrackedListObservable;
    }

    private Publisher loadItemsForUser(UserStorage user) {
        // If args is null, a NullPointerException is thrown here, and onErrorReturn turns it into
        // an ERROR item.
        return trackedItemRepository.getAll(user.getTimestamp(), args.items, true);
    }

    private ObservableSource mapItems(NetworkData<List<TrackedItem>> trackedItemsNetworkData) {
        List<TrackedItem> data = trackedItemsNetworkData.getData();
        // When there is no data, the status and error pass through unchanged and no merge or
        // processing runs.
        if (data == null) {
            return Observable.just(
                    new NetworkData<>(trackedItemsNetworkData.getStatus(),
                            null,
                            trackedItemsNetworkData.getError()
                    )
            );
        } else {
            // mergeDuplicates runs first, so processTrackedItems receives its output rather than
            // the raw response list.
            List<TrackedItem> trackedItems = TrackedItemKt.mergeDuplicates(data);
            // Each list that processTrackedItems emits becomes its own NetworkData carrying the
            // original status and error, so one response can yield several items.
            return getTrackedListObservable.processTrackedItems(Observable.just(trackedItems))
                    .map(result -> new NetworkData<>(trackedItemsNetworkData.getStatus(),
                                    result,
                                    trackedItemsNetworkData.getError()
                            )
                    );
        }
    }

    private void resetPushToken() {
        // Runs as a separate subscription on the subscribe scheduler; its outcome is never
        // reported to the callback.
        resetPushTokenIfNecessary.resetIfNecessary()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getSubscribeScheduler())
                .subscribe();
    }

    @Override
    public Observable createObservable() {
        // flatMap does not wait for one response's mapped items before handling the next, so
        // results from successive responses may interleave.
        return usersRepository.getUsers()
                .flatMapPublisher(this::loadItemsForUser)
                .toObservable()
                .flatMap(items -> mapItems((NetworkData<List<TrackedItem>>) items))
                .onErrorReturn(throwable -> new NetworkData<>(
                        NetworkData.Status.ERROR,
                        null,
                        (Throwable) throwable
                ))
                .doOnComplete(this::resetPushToken)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    public MobileApiUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(TrackedItemsCallback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(TrackedItemsCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A ConnectionException calls onEmpty and an expired session calls onError; any
                // other error calls only onFinished, which comes last in every case.
                if (throwable instanceof ConnectionException) {
                    callback.onEmpty();
                } else if (MobileApiException.Companion.isSessionExpired(throwable)) {
                    callback.onError();
                }
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(TrackedItemsCallback callback) {
        return (Consumer<NetworkData<List<TrackedItem>>>) o -> {
            throw new IllegalStateException("THIS METHOD IS NOT IN USE");
        };
    }

    /**
     * The items are passed to getAll as given, with no copy or check here.
     */
    public static class Args {
        List items;

        public Args(List items) {
            this.items = items;
        }
    }
}
