package ru.welreza.android.data.rx;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.utils.Loggi;

import rx.Observable;
import rx.functions.Action0;

/**
 * Класс, в котором хранятся рактивные функции по уникальному ключу.
 *
 * В методе publish вам требуется передать уникальный ключ для "публикуемой" рактивной функции в паре с самой функцией.
 * И если функция с таким ключом уже имеется в "пуле", то вызываться будет эта, ранее опубликованная, функция.
 * После отписки функция удаляется из "пула".
 */
@Singleton
public class ObservablePublisher {

    /**
     * Tag for every log line below, taken from the class name.
     */
    private static final String LOG_TAG = Loggi.classNameAsTag(ObservablePublisher.class);

    /**
     * Shared observables by key. Read and written only while mLock is held, including the removal
     * done on unsubscribe.
     */
    private final Map<String, Observable<?>> mObservableMap = new HashMap<>();

    private final ReentrantLock mLock= new ReentrantLock();

    @Inject
    public ObservablePublisher() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <T> Observable<T> publish(@NonNull final String key, @NonNull final Observable<T> observable) {
        Observable<T> publishedObservable;

        try {
            mLock.lock();
            if (mObservableMap.containsKey(key)) {
                Loggi.d(LOG_TAG, "Observable with key '" + key + "' contains in the map");
                publishedObservable = (Observable<T>) mObservableMap.get(key);
            } else {
                // replay().refCount() starts the source on the first subscriber and replays past
                // items to later ones. When the last one leaves, the source is unsubscribed and
                // the entry is removed, so the next publish with this key builds a fresh chain.
                publishedObservable = observable
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                try {
                                    mLock.lock();
                                    // The key may already be gone, so it is checked before
                                    // removal.
                                    if (mObservableMap.containsKey(key)) {
                                        Loggi.d(LOG_TAG, "Remove observable with key '" + key +"' from the map ");
                                        mObservableMap.remove(key);
                                    }
                                } finally {
                                    mLock.unlock();
                                }
                            }
                        })
                        .replay()
                        .refCount();

                Loggi.d(LOG_TAG, "Put observable with key '" + key + "' to the map");
                mObservableMap.put(key, publishedObservable);
            }
        } finally {
            mLock.unlock();
        }

        return publishedObservable;
    }

}
