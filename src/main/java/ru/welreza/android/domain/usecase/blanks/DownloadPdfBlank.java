/*
 * Use case that asks the blanks repository to create a PDF from stored arguments and a target Uri,
 * and emits the repository's string result. Callers must call setArgs before the observable is
 * built, because createObservable reads args directly. Errors are routed through
 * errorToObservable, work is subscribed on the subscribe scheduler, and results are delivered on
 * the observe scheduler. Of the three hooks, only completion is forwarded to Callback.
 */
package ru.welreza.android.domain.usecase.blanks;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public class DownloadPdfBlank
        extends MobileApiUseCase<String, DownloadPdfBlank.Callback> {

    private final BlanksRepository repository;
    /**
     * Mutable and set for each run. It stays null until setArgs is called, so calling
     * createObservable first throws NullPointerException.
     */
    private Args args;

    public DownloadPdfBlank(
            MobileApiUseCaseDeps deps,
            BlanksRepository repository) {
        super(deps);
        this.repository = repository;
    }

    @Override
    public Observable<String> createObservable() {
        return repository
                .createPdf(args.pdfArgs, args.uri)
                .onErrorResumeNext(errorToObservable())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns this so a caller can chain setArgs with execution on the base type.
     */
    public MobileApiUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(
            DownloadPdfBlank.Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onComplete();
            }
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(
            DownloadPdfBlank.Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(
                    Throwable throwable) {
            }
        };
    }

    @Override
    protected Consumer<String> getNextConsumer(
            DownloadPdfBlank.Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(
                    String result) {
            }
        };
    }

    /**
     * Immutable pair handed to createPdf: the PDF arguments and the Uri to write to.
     */
    public static class Args {

        final PdfArgs pdfArgs;
        final Uri uri;

        public Args(PdfArgs pdfArgs, Uri uri) {
            this.pdfArgs = pdfArgs;
            this.uri = uri;
        }
    }

    public interface Callback {
        void onComplete();
    }
}
