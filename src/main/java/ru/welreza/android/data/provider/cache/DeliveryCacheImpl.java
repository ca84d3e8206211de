/*
 * Caches a text document on disk under a file name derived from a key, and reads it back only
 * while it is still fresh according to CacheTime. Both methods return cold Observables whose work
 * runs on subscription. IO failures are logged rather than passed downstream, so both streams
 * always complete.
 */
package ru.welreza.android.data.provider.cache;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import ru.welreza.android.domain.cachetime.CacheTime;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.IOUtils;

@Singleton
public class DeliveryCacheImpl implements DeliveryCache {

    private static final String LOG_TAG = "DeliveryCacheImpl";

    private final Context context;
    private final UserAgreementFileNameGenerator fileNameGenerator;
    private final CacheTime cacheTime;

    public DeliveryCacheImpl(Context context, UserAgreementFileNameGenerator fileNameGenerator, CacheTime cacheTime) {
        this.context = context;
        this.fileNameGenerator = fileNameGenerator;
        this.cacheTime = cacheTime;
    }

    /**
     * Writing happens inside a Completable, so the returned Observable never emits a String;
     * ofType only adapts the type. Subscribers learn the write ran from completion alone, and a
     * failed write completes the same way.
     */
    @Override
    public Observable<String> getDeliveries(String key, String content) {
        return Completable
                .fromAction(new Action() {
                    @Override
                    public void run() {
                        Logger.debug(LOG_TAG, () -> "Put user agreement into cache");
                        // Uses the app cache directory, which Android may clear, so a later read
                        // can find nothing even after a successful write.
                        File file = new File(context.getCacheDir(), fileNameGenerator.generateFileName(key));
                        try {
                            IOUtils.writeToFile(content, file);
                        } catch (IOException ex) {
                            Logger.error(LOG_TAG, () -> "Error during put user agreement into cache", ex);
                        }
                    }
                })
                .toObservable()
                .ofType(String.class);
    }

    /**
     * Emits the cached text at most once. A missing file reports lastModified 0, which goes to
     * isExpired like any other timestamp.
     */
    @Override
    public Observable<String> getDelivery(String key) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> observableEmitter) {
                Logger.debug(LOG_TAG, () -> "Get user agreement from cache");
                try {
                    File file = new File(context.getCacheDir(), fileNameGenerator.generateFileName(key));
                    if (!cacheTime.isExpired(file.lastModified())) {
                        String content = IOUtils.readFile(file);
                        observableEmitter.onNext(content);
                    }
                } catch (IOException ex) {
                    Logger.error(LOG_TAG, () -> "Error during read user agreement from cache", ex);
                } finally {
                    observableEmitter.onComplete();
                }
            }
        });
    }
}
