/*
 * Wraps the mobile API calls for tracked postal items in RxJava streams, in two groups. The three
 * observeOffline methods scan the offline executor's collected results for the first one whose API
 * method name matches, and for update and create also the rpoId parameter. They turn its outcome
 * into completion, an error or, for creation, one parsed entity. The live methods build a request
 * through the request factory, run it through the inherited executeObservable or downloadFile, and
 * map the JSON string response through one of the shared mapper functions. Every method returns a
 * deferred stream, so nothing runs until it is subscribed.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.OfflineRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.LocaleUtils;
import ru.welreza.entities.ti.TrackedItemEntity;
import ru.welreza.entities.ti.TrackedItemsGroupEntity;

/**
 * Методы по работе с отслеживанием
 */
@Singleton
public class TrackedItemMobileApi extends BaseApi {

    /**
     * Holds results of requests queued while offline; all five observe methods read it through
     * collectResults().
     */
    private final TrackedItemOfflineRequestExecutor offlineExecutor;

    /**
     * Parses response bodies; it is used only inside the three mapper functions below.
     */
    private final JsonMapperKotlin jsonMapper;

    /**
     * Builds the Request objects for the live calls: item details, item group and the file
     * download.
     */
    private final TrackedItemRequestFactory requestFactory;

    private final AccountDiskStorage accountStorage;

    /**
     * Turns one JSON response body into a TrackedItemEntity. observeOfflineCreate calls apply
     * directly, and observeItem passes it to map.
     */
    private final Function<String, TrackedItemEntity> singleItemMapper = new Function<String, TrackedItemEntity>() {
        @Override
        public TrackedItemEntity apply(String str) {
            return jsonMapper.fromJson(str, TrackedItemEntity.class);
        }
    };

    /**
     * Parses a JSON array into a list of entities; the cast is unchecked, so the element type
     * rests on what fromJsonList returns for TrackedItemEntity.class.
     */
    private final Function<String, List<TrackedItemEntity>> itemListMapper = new Function<String, List<TrackedItemEntity>>() {
        @Override
        public List<TrackedItemEntity> apply(String str) {
            return (List<TrackedItemEntity>) jsonMapper.fromJsonList(str, TrackedItemEntity.class);
        }
    };

    /**
     * Parses a group response body into a TrackedItemsGroupEntity for observeItemGroup.
     */
    private final Function<String, TrackedItemsGroupEntity> groupMapper = new Function<String, TrackedItemsGroupEntity>() {
        @Override
        public TrackedItemsGroupEntity apply(String str) {
            return jsonMapper.fromJson(str, TrackedItemsGroupEntity.class);
        }
    };

    /**
     * The live executor goes to BaseApi, which supplies the executeObservable and downloadFile
     * calls used below; the other collaborators are kept in fields.
     */
    public TrackedItemMobileApi(
            MobileApiRequestExecutor executor,
            TrackedItemOfflineRequestExecutor offlineExecutor,
            JsonMapperKotlin jsonMapper,
            TrackedItemRequestFactory requestFactory,
            AccountDiskStorage accountStorage) {
        super(executor);
        this.offlineExecutor = offlineExecutor;
        this.jsonMapper = jsonMapper;
        this.requestFactory = requestFactory;
        this.accountStorage = accountStorage;
    }

    /**
     * Возвращает результаты попытки отослать информацию об отслеживаемом отправлении
     */
    public Observable<TrackedItemEntity> observeOfflineUpdate(final String item) {
        // Only the error of the first matching update result is replayed. A successful match and
        // no match both end in onComplete with no item. For example, results [create for A, failed
        // update for A] with item A give onError with that failure.
        return Observable.create((ObservableEmitter<TrackedItemEntity> emitter) -> {
            Throwable throwable = null;
            Iterator<OfflineRequestExecutor.Result> iter = offlineExecutor.collectResults().iterator();
            while (iter.hasNext()) {
                OfflineRequestExecutor.Result result = iter.next();
                final Request request = result.getRequest();

                // Matching uses List.contains, so it depends on StringNameValuePair equality;
                // later results for the same rpoId are ignored after the first match.
                if ("track.item.update".equals(request.getApiMethod())
                        && request.getData().contains(new StringNameValuePair("rpoId", item))) {
                    throwable = result.getThrowable();
                    break;
                }
            }
            if (throwable == null) {
                emitter.onComplete();
            } else {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Возвращает результаты попытки создать отслеживание по RPO
     */
    public Observable<TrackedItemEntity> observeOfflineCreate(final String item) {
        // Has three outcomes. With no create result for this rpoId the stream completes empty, a
        // failed one gives an error, and a successful one emits the entity parsed from its stored
        // response and then completes.
        return Observable.create((ObservableEmitter<TrackedItemEntity> emitter) -> {
            Iterator<OfflineRequestExecutor.Result> resultIterator = offlineExecutor.collectResults().iterator();
            OfflineRequestExecutor.Result searchResult = null;
            while (resultIterator.hasNext()) {
                OfflineRequestExecutor.Result result = resultIterator.next();
                final Request request = result.getRequest();
                if ("track.item.create".equals(request.getApiMethod())
                        && request.getData().contains(new StringNameValuePair("rpoId", item))) {
                    searchResult = result;
                    break;
                }
            }
            if (searchResult == null) {
                emitter.onComplete();
            } else if (searchResult.getThrowable() != null) {
                emitter.onError(searchResult.getThrowable());
            } else {
                // If the stored response cannot be parsed, the exception escapes the lambda and
                // Observable.create passes it to onError.
                emitter.onNext(singleItemMapper.apply(searchResult.getResponse()));
                emitter.onComplete();
            }
        });
    }

    /**
     * Возвращает результаты попытки удалить отслеживаемые отправления
     */
    public Observable<Object> observeOfflineDelete() {
        // Unlike update and create, this matches the first track.items.delete result whatever its
        // parameters, so that result's failure errors the stream; otherwise it completes with no
        // items.
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            Throwable throwable = null;
            Iterator<OfflineRequestExecutor.Result> iter = offlineExecutor.collectResults().iterator();
            while (iter.hasNext()) {
                OfflineRequestExecutor.Result result = iter.next();
                final Request request = result.getRequest();

                if ("track.items.delete".equals(request.getApiMethod())) {
                    throwable = result.getThrowable();
                    break;
                }
            }
            if (throwable == null) {
                emitter.onComplete();
            } else {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Загружает бинарники отслеживаемого отправления и сохраняет в переданный файл
     */
    public Single<String> uploadFile(final String rpoId, final File file) {
        // Downloads the content for rpoId into the given file and emits the String that
        // downloadFile yields as the single success value.
        return Single.create((SingleEmitter<String> emitter) -> {
            try {
                // The try block forwards exceptions thrown while building the request or starting
                // the download, which neither consumer would see.
                downloadFile(requestFactory.createEzpItemRequest(rpoId), file)
                        .subscribe(
                                new Consumer<String>() {
                                    @Override
                                    public void accept(String location) {
                                        emitter.onSuccess(location);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        emitter.onError(throwable);
                                    }
                                });
            } catch (Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Возвращает один результат либо ошибку при попытке загрузить отслеживаемое отправление
     */
    public Observable observeItem(final String rpoId, final boolean onlyGrouped) {
        // collectResults() runs first and its return value is dropped; then the details request
        // runs and each mapped entity, error and completion is forwarded to the emitter.
        return Observable.create((ObservableEmitter<TrackedItemEntity> emitter) -> {
            offlineExecutor.collectResults();
            try {
                // setDisposable ties the inner subscription to this emitter, so disposing the
                // returned stream also disposes the request.
                emitter.setDisposable(executeObservable(requestFactory.createTrackItemDetailsRequest(rpoId, onlyGrouped))
                        .map(singleItemMapper)
                        .subscribe(
                                new Consumer<TrackedItemEntity>() {
                                    @Override
                                    public void accept(TrackedItemEntity result) {
                                        emitter.onNext(result);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        emitter.onError(throwable);
                                    }
                                },
                                new Action() {
                                    @Override
                                    public void run() {
                                        emitter.onComplete();
                                    }
                                }));
            } catch (Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Возвращает один результат либо ошибку при попытке загрузить группу отслеживаемых отправлений по RPO
     */
    public Observable observeItemGroup(final String rpoId) {
        return Observable.create((ObservableEmitter<TrackedItemsGroupEntity> emitter) -> {
            offlineExecutor.collectResults();
            try {
                // The group request gets the current local time formatted as date, a literal T,
                // then time to the second, with no zone and with the Russian locale.
                final String current = DateTimeUtils.formatLocal(
                        DateTimeUtils.currentDateTime(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        LocaleUtils.getRussianLocale());
                // The last two factory arguments are passed as null.
                executeObservable(requestFactory.createGroupExRequest(current, rpoId, null, null))
                        .map(groupMapper)
                        .subscribe(
                                new Consumer<TrackedItemsGroupEntity>() {
                                    @Override
                                    public void accept(TrackedItemsGroupEntity result) {
                                        emitter.onNext(result);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        emitter.onError(throwable);
                                    }
                                },
                                new Action() {
                                    @Override
                                    public void run() {
                                        emitter.onComplete();
                                    }
                                });
            } catch (Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

}
