/*
 * Shows post office suggestions in a list and reports the user's choice to whichever of the target
 * fragment, parent fragment or activity implements the matching listener. The presenter runs
 * searches and pushes results through setSuggestions into the lazily built adapter. Tapping a row
 * goes from the adapter's callback to dispatchPostOfficeFound. Injection and presenter creation
 * both take the PostOfficeSearchComponent returned by getComponent.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment
import com.norroria.welreza.client.android.ui.shared.search.Suggestions
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel

class PostOfficeSearchFragment :
    BaseSearchFragment<PostOfficeSuggestionViewModel, PostOfficeSearchView, PostOfficeSearchPresenter, StubPm>(),
    PostOfficeSearchView {

    /**
     * The safe call skips injection when getComponent returns null, whereas createPresenter
     * dereferences the same component with !! and throws in that case.
     */
    @Suppress("DEPRECATION")
    override fun injectDependencies() {
        (getComponent(PostOfficeSearchComponent::class.java) as PostOfficeSearchComponent?)?.injectPostOfficeSearchFragment(
            this
        )
    }

    override fun createPresenter(): PostOfficeSearchPresenter =
        getComponent(PostOfficeSearchComponent::class.java)!!.postOfficeSearchPresenter()

    override fun createPm(): StubPm = StubPm()

    /**
     * ListAdapter diffs the new list against the current one with
     * PostOfficeSearchSuggestionDiffCallback, so only changed rows rebind.
     */
    override fun setSuggestions(suggestions: Suggestions<PostOfficeSuggestionViewModel>) {
        adapter.submitList(suggestions)
    }

    // The listener is looked up in the target fragment, then the parent fragment, then the activity.
    @Suppress("DEPRECATION")
    override fun performSearch() {
        val listener = when {
            targetFragment is BaseSearchFragment.DismissSearchListener ->
                targetFragment as BaseSearchFragment.DismissSearchListener
            parentFragment is BaseSearchFragment.DismissSearchListener ->
                parentFragment as BaseSearchFragment.DismissSearchListener
            activity is BaseSearchFragment.DismissSearchListener ->
                activity as BaseSearchFragment.DismissSearchListener
            else -> null
        }
        // If none of the three implements DismissSearchListener, the call does nothing.
        listener?.onDismissSearch()
    }

    /**
     * Empties the field and searches for the empty string, which disposes any running query; while
     * the field stays blank an empty result shows an empty list, not the not-found state.
     */
    fun clearSearch() {
        setSearchText("", false)
        presenter.search("")
    }

    /**
     * Created on first access, which happens in onViewCreated, and then kept for the fragment
     * instance, so a recreated view reuses the same adapter.
     */
    private val adapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning the adapter on the next line forces its lazy creation.
        suggestionsRecycler.layoutManager = LinearLayoutManager(context)
        suggestionsRecycler.adapter = adapter
    }

    private fun createAdapter() = PostOfficeSuggestionAdapter { vm ->
        dispatchPostOfficeFound(vm)
    }

    // The listener is looked up in the target fragment, then the parent fragment, then the activity.
    @Suppress("DEPRECATION")
    private fun dispatchPostOfficeFound(vm: PostOfficeSuggestionViewModel) {
        val listener = when {
            targetFragment is PostOfficeFoundListener -> targetFragment as PostOfficeFoundListener
            parentFragment is PostOfficeFoundListener -> parentFragment as PostOfficeFoundListener
            activity is PostOfficeFoundListener -> activity as PostOfficeFoundListener
            else -> null
        }
        // The view model is wrapped in a PostOfficeFoundEvent; when no listener matches, the tap
        // is dropped.
        listener?.onPostOfficeFound(
            PostOfficeSearchView.PostOfficeFoundEvent(vm)
        )
    }

    /**
     * Implemented by a target fragment, parent fragment or activity that should receive the chosen
     * suggestion.
     */
    interface PostOfficeFoundListener {
        fun onPostOfficeFound(event: PostOfficeSearchView.PostOfficeFoundEvent)
    }

    companion object {
        /**
         * Fully qualified class name of this fragment, available without an instance.
         */
        val CLASS_NAME = PostOfficeSearchFragment::class.java.name
        fun newInstance(): PostOfficeSearchFragment =
            PostOfficeSearchFragment()
    }
}
