/*
 * Hosts an organisation search in which the presentation model owns the query, the progress flag
 * and the result list, while this activity renders them and forwards user actions. The previous
 * query must arrive as an intent extra, so the screen is started through createIntent.
 * Pull-to-refresh sends the current text to the model again. Tapping a result returns that entity
 * to the caller with RESULT_OK and closes the screen.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenSearchOrgBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.entities.ezp.EzpOrganisationEntity

class SearchOrgScreen : ActivityScreen<SearchOrgPm, ScreenSearchOrgBinding>() {

    override val analyticsScreenId: Int = R.string.ym_location_ezp_search_org

    /**
     * Both callbacks are screen methods, and getSearchString reads binding each time the adapter
     * calls it, so it depends on the view having been inflated by then.
     */
    private val searchAdapter = SearchOrgAdapter(
        null,
        itemClickListener = ::onResultClick,
        searchString = ::getSearchString
    )

    override fun createBinding(inflater: LayoutInflater): ScreenSearchOrgBinding =
        ScreenSearchOrgBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)

        // A null state means a fresh launch, so the open event is logged once and not again when
        // the activity is recreated, for example after rotation.
        if (savedInstanceState == null) {
            presentationComponent.analyticsManager().logEvent(
                analyticsScreenId,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }

        with(binding.searchOrgRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.common_xenon,
            R.color.common_sky_light
        )

        with(binding.searchInput) {
            requestFocus()
            // Puts the cursor after any restored text; null text gives position 0.
            setSelection(text?.length ?: 0)
        }
    }

    override fun createPresentationModel(): SearchOrgPm {
        // A missing last-search extra makes requireNotNull throw IllegalArgumentException here;
        // createIntent always adds that extra.
        return SearchOrgPm(
            sendEzpRepository = presentationComponent.sendEzpRepository(),
            resources = resources,
            lastSearch = requireNotNull<String>(
                intent.getStringExtra(EXTRA_LAST_SEARCH),
                lazyMessage = { "this variable is required for correct search" }
            )
        )
    }

    override fun bindPresentationModel(pm: SearchOrgPm) {
        pm.searchResults bindTo { searchAdapter.setItems(it) }
        pm.inProgress.observable bindTo { binding.swipeRefreshLayout.isRefreshing = it }
        pm.searchInput bindTo binding.searchInput
        binding.closeButton.clicks() bindTo { finish() }
        binding.swipeRefreshLayout.setOnRefreshListener {
            val searchString = binding.searchInput.text.toString()
            // An empty query starts no search, so the spinner that the swipe gesture turned on is
            // cleared here, because nothing else in this screen would reset it.
            if (searchString.isEmpty()) {
                binding.swipeRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            // Feeds the unchanged text back into the model's input stream so that it runs the
            // search again, as if the user had typed it.
            pm.searchInput.textChanges.consumer.accept(searchString)
        }
    }

    private fun getSearchString(): String {
        return binding.searchInput.text.toString()
    }

    private fun onResultClick(entity: EzpOrganisationEntity) {
        // The caller reads the chosen organisation back under RESULT_DELIVERY_INFO.
        val resultIntent = Intent().putExtra(RESULT_DELIVERY_INFO, entity)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {

        private const val EXTRA_LAST_SEARCH = "EZP_ORG_LAST_SEARCH"
        const val RESULT_DELIVERY_INFO = "EZP_ORG_DELIVERY_INFO"

        fun createIntent(context: Context, lastSearch: String): Intent {
            return Intent(context, SearchOrgScreen::class.java)
                .putExtra(EXTRA_LAST_SEARCH, lastSearch)
        }
    }
}
