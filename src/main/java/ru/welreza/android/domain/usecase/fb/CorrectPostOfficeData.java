/*
 * Use case that sends a PostOfficeMistake through PostOfficeMistakeRepository. The mistake is
 * stored with setMistake. createObservable then turns the repository's result into an Observable,
 * keeps only String values and applies the base class's schedulers. Callback declares no methods,
 * and EMPTY_CALLBACK is one shared instance for callers that need to pass one.
 */
package ru.welreza.android.domain.usecase.fb;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.domain.repository.PostOfficeMistakeRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class CorrectPostOfficeData extends MobileApiUseCase<String, CorrectPostOfficeData.Callback> {

    /**
     * Stateless, so a single instance can be shared by every caller.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() {
    };
    private final PostOfficeMistakeRepository mistakeRepository;
    /**
     * Must be set through setMistake before createObservable runs, because it is read there.
     */
    private PostOfficeMistake mistake;

    public CorrectPostOfficeData(PostOfficeMistakeRepository mistakeRepository, MobileApiUseCaseDeps deps) {
        super(deps);
        this.mistakeRepository = mistakeRepository;
    }

    private Observable submitMistake(PostOfficeMistake mistake) {
        // ofType(String.class) drops any emitted value that is not a String, so the stream can
        // complete without emitting anything.
        return mistakeRepository.sendPostOfficeMistake(mistake).toObservable().ofType(String.class);
    }

    @Override
    public Observable createObservable() {
        Observable observable = submitMistake(mistake);
        // Apply threading.
        return observable.subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns this for chaining into the base class's execution methods.
     */
    public MobileApiUseCase setMistake(PostOfficeMistake mistake) {
        this.mistake = mistake;
        return this;
    }

    @Override
    protected Action getCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(final Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String postOffice) {
            }
        };
    }

    public interface Callback {
    }
}
