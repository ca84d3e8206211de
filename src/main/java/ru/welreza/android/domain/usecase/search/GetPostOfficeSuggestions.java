/*
 * Fetches post office suggestions for the text given to setQuery and reports the outcome through
 * Callback. createObservable reads the query and calls PostOfficeMobileApi.getPostOfficeDetails.
 * It lets the base class's error consumer see any failure, then replaces the error with the base
 * class's errorToObservable stream. On success the list reaches onSuggestionsLoaded and completion
 * calls onFinished. On failure the error consumer calls onConnectionError or onError and then
 * onFinished, so onFinished comes last on either path.
 */
package ru.welreza.android.domain.usecase.search;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import ru.welreza.android.domain.model.po.PostOfficeSuggestion;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.mobileapp.network.api.ConnectionException;

public class GetPostOfficeSuggestions extends MobileApiUseCase<List<PostOfficeSuggestion>, GetPostOfficeSuggestions.Callback> {

    private final PostOfficeMobileApi api;
    /**
     * Must be set to a non-null string before createObservable runs, because createObservable
     * calls isEmpty on it.
     */
    private String query;

    public GetPostOfficeSuggestions(PostOfficeMobileApi api, MobileApiUseCaseDeps deps) {

        super(deps);
        this.api = api;
    }

    @Override
    public Observable createObservable() {

        // An empty query is sent as null
        String queryParam = query.isEmpty() ? null : query;
        return api.getPostOfficeDetails(queryParam, null)
                .doOnError(getErrorConsumer())
                .onErrorResumeNext(errorToObservable())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns the base type, so a call chained after it sees only MobileApiUseCase members.
     */
    public MobileApiUseCase setQuery(String query) {

        this.query = query;
        return this;
    }

    @Override
    protected Action getCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {

                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(final Callback callback) {

        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

                // Example: a ConnectionException leads to onConnectionError and then onFinished;
                // any other throwable leads to onError and then onFinished.
                if (throwable instanceof ConnectionException) {
                    callback.onConnectionError();
                } else {
                    callback.onError();
                }
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<List<PostOfficeSuggestion>> getNextConsumer(final Callback callback) {
        return new Consumer<List<PostOfficeSuggestion>>() {
            @Override
            public void accept(List<PostOfficeSuggestion> postOfficeProperties) {

                callback.onSuggestionsLoaded(postOfficeProperties);
            }
        };
    }

    public interface Callback {
        void onSuggestionsLoaded(List<PostOfficeSuggestion> suggestions);
        void onFinished();
        void onConnectionError();
        void onError();
    }
}
