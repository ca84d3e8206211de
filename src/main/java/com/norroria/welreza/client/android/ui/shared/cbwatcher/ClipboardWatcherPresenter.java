/*
 * Drives the clipboard watcher panel from a stream of clipboard text produced by
 * GetBarcodeFromClipboard. Each emitted text is either the "DEFAULT_VALUE" literal, which hides
 * the panel, or a candidate checked with ValidateBarcode: a valid one is sent to the view and
 * shown, then passed to BanBarcode, while an invalid one hides the panel. One subscription is held
 * at a time and disposed in destroy.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import androidx.annotation.NonNull;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;

@PerActivity
public final class ClipboardWatcherPresenter extends BasePresenterImpl<ClipboardWatcherView> {

    private final GetBarcodeFromClipboard getBarcodeFromClipboardUseCase;
    private final BanBarcode banBarcodeUseCase;
    private final ValidateBarcode validateBarcodeUseCase;

    /**
     * Holds the single clipboard subscription; subscribeToClipboard replaces it only while it
     * reports disposed.
     */
    @NonNull
    private Disposable subscription = new EmptyDisposable();

    @Inject
    public ClipboardWatcherPresenter(GetBarcodeFromClipboard getBarcodeFromClipboardUseCase, BanBarcode banBarcodeUseCase, ValidateBarcode validateBarcodeUseCase) {
        this.getBarcodeFromClipboardUseCase = getBarcodeFromClipboardUseCase;
        this.banBarcodeUseCase = banBarcodeUseCase;
        this.validateBarcodeUseCase = validateBarcodeUseCase;
    }

    @Override
    public void destroy() {
        // Disposes the clipboard stream before the base teardown so no text callback reaches a
        // destroyed presenter.
        subscription.dispose();
        super.destroy();
    }

    public void subscribeToClipboard() {
        // Prevents repeated onStart checks from opening a second stream while one is still live.
        if (subscription.isDisposed()) {
            subscription =
                    getBarcodeFromClipboardUseCase
                            .createObservable()
                            .subscribe(this::onClipboardText, this::onClipboardError);
        }
    }

    public void hideWatcher() {
        ifViewAttached(ClipboardWatcherView::hideContent);
    }

    private void onClipboardText(String text) {
        // Only the exact text "DEFAULT_VALUE" hides the panel here; any other text, including an
        // empty string, goes on to validation.
        if ("DEFAULT_VALUE".equals(text)) {
            hideWatcher();
        } else {
            // If no view is attached, the text is dropped and is not replayed when a view attaches
            // later.
            ifViewAttached(view -> handleBarcode(text, view));
        }
    }

    private void onClipboardError(Throwable t) {
        // Errors go to the shared base-class handler; the subscription ends with the error.
        handleCommonErrors(t, false);
    }

    private void handleBarcode(String barcode, ClipboardWatcherView view) {
        // Runs the validation use case synchronously through execute and uses only the format flag
        // of its result.
        boolean formatValid = validateBarcodeUseCase.createUseCase(barcode).execute().isFormatValid();

        if (formatValid) {
            // A valid barcode is shown before BanBarcode runs for it, so the view already holds
            // the value when that use case executes.
            view.setBarcode(barcode);
            view.showContent();
            banBarcodeUseCase.createUseCase(barcode).execute();
        } else {
            view.hideContent();
        }
    }

}
