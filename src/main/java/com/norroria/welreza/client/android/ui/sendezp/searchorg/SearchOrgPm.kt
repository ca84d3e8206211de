/*
 * Presentation model for organisation search. Each text change from searchInput becomes a
 * repository suggestion request, and the result lands in searchResults. An empty query makes no
 * request and yields one placeholder with empty text. An empty response is replaced by a
 * placeholder holding the no-result message. inProgress is true while a request is subscribed. On
 * an error the common handler runs and the chain resubscribes, so typing keeps working afterwards.
 * onCreate feeds lastSearch in, so the previous query runs again.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import io.reactivex.Single
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ezp.EzpOrganisationEntity
import ru.welreza.entities.ezp.EzpRecipientEntity

class SearchOrgPm(
    private val sendEzpRepository: SendEzpRepository,
    private val resources: Resources,
    private val lastSearch: String
) :
    ScreenPresentationModel() {

    val searchResults = State<List<EzpOrganisationEntity>>()
    /**
     * Starts false; ShowProgressOnSubscribe and HideProgressOnFinally toggle it around each
     * repository request.
     */
    val inProgress = State(false)

    val searchInput = inputControl()

    override fun onCreate() {
        super.onCreate()

        // A text change that arrives while a search is running replaces that search
        searchInput.textChanges.observable
            .switchMapSingle(::searchOrganisations)
            .map(::withEmptyPlaceholder)
            .doOnError { handleCommonErrorWithDefaults(it) }
            .retry()
            .bindToState(searchResults)

        // This runs after the chain above is bound, so lastSearch goes through the same search
        // path as typed text.
        acceptAction(searchInput.textChanges, lastSearch)
    }

    private fun withEmptyPlaceholder(it: List<EzpOrganisationEntity>): List<EzpOrganisationEntity> {
        return if (it.isEmpty()) {
            makeEmptyResult(resources.getString(R.string.search_org_empty_result))
        } else {
            it
        }
    }

    private fun searchOrganisations(it: String): Single<List<EzpOrganisationEntity>> {
        // An empty query skips the repository, and the list then shows one blank, non-clickable
        // row.
        return if (it.isNotEmpty()) {
            val progressConsumer = inProgress.consumer
            sendEzpRepository.suggestRecipients(it)
                .doOnSubscribe(ShowProgressOnSubscribe(progressConsumer))
                .doFinally(HideProgressOnFinally(progressConsumer))
        } else {
            Single.just<List<EzpOrganisationEntity>>(makeEmptyResult(""))
        }
    }

    /**
     * The result is always a one-element list; the sentinel address lets SearchOrgAdapter draw it
     * as a non-clickable message.
     */
    private fun makeEmptyResult(searchResultText: String): List<EzpOrganisationEntity> {
        val organisations = EzpOrganisationEntity(
            address = EMPTY_ITEM_ADDRESS,
            recipient = EzpRecipientEntity(
                human = true,
                name = searchResultText,
                ogrn = null,
                inn = null,
                postalCode = null
            )
        )
            .run {
                listOf(this)
            }
        return organisations
    }

    companion object {
        const val EMPTY_ITEM_ADDRESS = "empty_item_address"
    }
}
