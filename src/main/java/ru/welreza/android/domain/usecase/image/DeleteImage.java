/*
 * Deletes one file by path on the base class's schedulers and reports nothing back. setPath stores
 * the path, createObservable reads it when building the stream, and File.delete runs on it. The
 * boolean result and any error both end in no-op handlers.
 */
package ru.welreza.android.domain.usecase.image;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class DeleteImage extends BaseRxUseCase<Boolean, DeleteImage.Callback> {

    /**
     * Shared Callback for callers with nothing to receive; the interface declares no methods.
     */
    public static final Callback emptyCallback = new Callback() {
    };
    private String path;
    /**
     * Returns File.delete's result: true only if the file or empty directory was removed, false
     * otherwise, for example when the path does not exist.
     */
    private final Function<String, Boolean> deleteFunction = new Function<String, Boolean>() {
        @Override
        public Boolean apply(String s) {
            return new File(s).delete();
        }
    };

    public DeleteImage(BaseRxUseCaseDeps deps) {
        super(deps);
    }

    @Override
    public Observable createObservable() {
        // The path is captured at this moment, so setPath must run before this call; RxJava 2's
        // just throws NullPointerException for a null path.
        return Observable.just(path)
                .map(deleteFunction)
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean res) {
            }
        };
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    protected Consumer onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        };
    }

    public BaseRxUseCase setPath(String path) {
        this.path = path;
        return this;
    }

    public interface Callback {
    }

}
