/*
 * Runs a post office suggestion search for each query and turns its outcome into view states:
 * loading, suggestions, not found or network retry. Each call to search disposes the previous
 * subscription before starting a new one, so only the latest query can update the view. The view
 * helpers live in the companion as extensions and reach the mapper through the presenter passed to
 * them.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search

import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchPresenter
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModelMapper
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModels
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.model.po.PostOfficeSuggestion
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.search.GetPostOfficeSuggestions
import ru.welreza.mobileapp.network.api.ConnectionException

@PerActivity
class PostOfficeSearchPresenter(
    private val getPostOfficeSuggestions: GetPostOfficeSuggestions,
    private val postOfficeSuggestionViewModelMapper: PostOfficeSuggestionViewModelMapper
) : BaseSearchPresenter<PostOfficeSuggestionViewModel, PostOfficeSearchView>() {
    /**
     * Starts as an EmptyDisposable so the first search can call dispose without a null check.
     */
    private var searchDisposable: Disposable = EmptyDisposable()

    override fun search(input: String) {
        // Decided on the trimmed text: " 1234 " gives true, while "12a" or "" gives false, and so
        // does a digit string too long for a Long.
        val isNumericQuery = input.trim().toLongOrNull() != null

        // Disposing first stops a slower earlier query from overwriting newer results; its
        // doFinally runs hideLoading before the new subscription calls showLoading.
        searchDisposable.dispose()
        searchDisposable = (getPostOfficeSuggestions.setQuery(input.trim()).createObservable() as Observable<List<PostOfficeSuggestion>>)
            .doOnSubscribe { ifViewAttached { v -> v.showLoading() } }
            .doFinally { ifViewAttached { v -> v.hideLoading() } }
            .subscribe(
                { result: List<PostOfficeSuggestion> ->
                    ifViewAttached { v -> v.showResult(result, isNumericQuery, input, this) }
                },
                { throwable: Throwable -> throwable.handleError(this) }
            )
    }

    companion object {
        private fun PostOfficeSearchView.showLoading() = setFocusEnabled(true)

        private fun PostOfficeSearchView.hideLoading() = setFocusEnabled(false)

        private fun PostOfficeSearchView.showResult(
            vms: List<PostOfficeSuggestion>,
            isNumericQuery: Boolean,
            query: String,
            presenter: PostOfficeSearchPresenter
        ) {
            // Emptiness is checked against the view's current text, not the query, so an empty
            // result while the field is blank falls to the else branch and shows an empty list.
            if (vms.isEmpty() && this.getSearchText().trim().isNotEmpty()) {
                // A numeric query shorter than six characters shows an empty list instead of "not found"
                if (isNumericQuery && query.trim().length < 6) {
                    // For example, "1234" lands here with an empty list, while "123456" or "abc"
                    // goes to showNotFound.
                    showSuggestions()
                    setSuggestions(PostOfficeSuggestionViewModels())
                } else {
                    showNotFound()
                }
            } else {
                showSuggestions()
                setSuggestions(presenter.postOfficeSuggestionViewModelMapper.mapList(vms))
            }
        }

        /**
         * A ConnectionException shows the retry state only while the field has text; every other
         * error goes to handleCommonErrors.
         */
        private fun Throwable.handleError(
            presenter: PostOfficeSearchPresenter
        ) = if (this is ConnectionException) {
            presenter.ifViewAttached { v -> v.showRetry() }
        } else {
            presenter.handleCommonErrors(this, true)
        }

        private fun PostOfficeSearchView.showRetry() {
            // Unlike showResult, this check does not trim, so a field holding only spaces still
            // shows the network error.
            if (this.getSearchText().isNotEmpty()) showNetworkError()
        }
    }
}
