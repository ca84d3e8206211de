/*
 * Base for Rx use cases that call the mobile API. It carries MobileApiUseCaseDeps and offers a
 * shared error consumer that revokes access when a failure passes the MobileApiException code-1009
 * check.
 */
package ru.welreza.android.domain.usecase.base;

import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.core.rx.usecase.AbstractRxUseCase;
import ru.welreza.mobileapp.network.api.MobileApiException;

public abstract class MobileApiUseCase<Result, Callback> extends AbstractRxUseCase<Result, Callback, MobileApiUseCaseDeps> {
    /**
     * Any other throwable is ignored by this consumer.
     */
    private final Consumer errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            if (MobileApiException.Companion.isCode1009(throwable)) {
                getAccessFlags().setAccessGranted(false);
            }
        }
    };

    public MobileApiUseCase(MobileApiUseCaseDeps deps) {
        super(deps);
    }

    protected AccessFlags getAccessFlags() {
        // The cast holds only while getDeps returns the MobileApiUseCaseDeps passed to the
        // constructor.
        return ((MobileApiUseCaseDeps) getDeps()).getAccessFlags();
    }

    protected Consumer getErrorConsumer() {
        return errorConsumer;
    }
}
