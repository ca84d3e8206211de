/*
 * Shows a checkable list of filters, lets the user apply or clear them, and returns the chosen
 * filter ids to the caller as an activity result. The intent's call mode picks the toolbar title,
 * the apply button text and the analytics screen id, and is passed to PostServicesPm along with
 * the disable-booking flag. Checkbox toggles, apply clicks and clear clicks go to pm's actions.
 * pm's modeCommand then decides the next step: INIT seeds pm from the intent and reloads,
 * FILTER_APPLIED returns RESULT_OK and finishes, and FILTER_CLEARED unchecks the list. Back
 * returns RESULT_CANCELED.
 */
package com.norroria.welreza.client.android.ui.po.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenPostServicesBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

class PostServicesScreen : ActivityScreen<PostServicesPm, ScreenPostServicesBinding>() {
    companion object {
        fun createIntent(context: Context, disableBooking: Boolean = false): Intent {
            // Read in createPresentationModel, defaulting to false when absent.
            return Intent(context, PostServicesScreen::class.java).putExtra("DISABLE_BOOKING", disableBooking)
        }

        /**
         * The launching intent must carry a PostServicesPm.CallMode under this key, because
         * callMode casts the extra straight to that non-null type.
         */
        fun getCallModeKey(): String {
            return "CALL_MODE"
        }

        /**
         * This one key serves both directions: it holds the preselected filter ids read in INIT
         * and the selected ids returned with RESULT_OK.
         */
        fun getServicesFiltersKey(): String {
            return "SERVICES_FILTERS"
        }

        /**
         * Display names sent with the preselected ids; when the extra is absent, INIT uses an
         * empty list instead.
         */
        fun getServicesFiltersDescriptionKey(): String {
            return "SERVICES_FILTERS_DESCRIPTION"
        }

        fun getRequestCode(): Int {
            return 12345
        }
    }

    /**
     * Lazy, so the extra is read and cast only on first access and then reused by the title,
     * button text, analytics and pm creation.
     */
    private val callMode: PostServicesPm.CallMode by lazy {
        intent.getSerializableExtra(getCallModeKey()) as PostServicesPm.CallMode
    }
    /**
     * Starts with no services, and each pm.loadedFilters emission fills it later. Every checkbox
     * change sends the filter's id paired with its new checked state, and item margins are given
     * in dp and converted to pixels.
     */
    private val filterAdapter: PostServicesAdapter = PostServicesAdapter(
        services = null,
        marginConverter = { dp -> dpToPxConverter(dp) },
        itemClickListener = { filter, isChecked ->
            pm.toggleAction.consumer.accept(filter.filterId to isChecked)
        }
    )

    /**
     * The caller gets RESULT_CANCELED with an empty intent, and the toolbar's back arrow takes
     * this same path.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        // The open-screen metric is sent only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            applicationContext.getPresentationComponent().analyticsManager().reportMetric(
                screen = resolveTitleRes(),
                target = R.string.ym_target_self,
                event = R.string.ym_id_open_screen
            )
        }
        with(binding.servicesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = filterAdapter
        }
    }

    override fun createBinding(inflater: LayoutInflater): ScreenPostServicesBinding {
        return ScreenPostServicesBinding.inflate(inflater)
    }

    override fun bindPresentationModel(pm: PostServicesPm) {
        with(binding.toolbar.toolbar) {
            setTitle(
                if (callMode == PostServicesPm.CallMode.OFFICES_SERVICES) {
                    resources.getString(R.string.post_services_fragment_title)
                } else {
                    resources.getString(R.string.tracking_items_filters)
                }
            )
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
        // Each emitted filter list replaces the adapter's whole content.
        bindState(pm.loadedFilters) { filterAdapter.setServices(it) }
        binding.applyButton.text = if (callMode == PostServicesPm.CallMode.OFFICES_SERVICES) {
            resources.getString(R.string.post_office_filter_apply)
        } else {
            resources.getString(R.string.tracking_items_filters_apply)
        }
        bindAction(binding.applyButton.clicks(), pm.applyAction)
        bindAction(binding.clearButton.clicks(), pm.clearAction)
        bindCommand(pm.modeCommand) { mode ->
            when (mode) {
                PostServicesPm.Mode.INIT -> {
                    // Preselected filters are passed to pm only when the ids extra exists, but the
                    // reload is requested either way.
                    val filtersDescName = intent.getStringArrayListExtra(getServicesFiltersDescriptionKey()) ?: emptyList()
                    intent.getStringArrayListExtra(getServicesFiltersKey())?.let { pm.setFilters(it, filtersDescName) }
                    pm.reloadAction.consumer.accept(Unit)
                }
                PostServicesPm.Mode.FILTER_APPLIED -> {
                    applicationContext.getPresentationComponent().analyticsManager().reportMetric(
                        screen = resolveTitleRes(),
                        target = R.string.ym_target_apply_filter_by_post_offices,
                        event = R.string.ym_id_tap
                    )
                    // putStringArrayListExtra needs an ArrayList, so pm's current selection is
                    // cast to one before it is sent back under the filters key.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putStringArrayListExtra(getServicesFiltersKey(), pm.selectedFilters.value as ArrayList<String>)
                    )
                    finish()
                }
                PostServicesPm.Mode.FILTER_CLEARED -> {
                    // Only the list's checkboxes are reset here, and unlike apply the screen stays
                    // open.
                    filterAdapter.uncheckAll()
                    applicationContext.getPresentationComponent().analyticsManager().reportMetric(
                        screen = resolveTitleRes(),
                        target = R.string.ym_target_clear_filter_by_post_offices,
                        event = R.string.ym_id_tap
                    )
                }
            }
        }
        bindState(pm.inProgress) { isProgress ->
            binding.progressBar.setVisibleOrGoneIfChanged(isProgress)
        }
        // The swipe spinner is hidden at once; progressBar, bound to inProgress, shows the loading
        // instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            pm.reloadAction.consumer.accept(Unit)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Clear can't be pressed while pm reports an empty state.
        bindState(pm.emptyState) { isEmpty ->
            binding.clearButton.isEnabled = !isEmpty
        }
        // The dialog data pairs the message with a flag saying whether OK should close the screen.
        bindDialog(pm.dialogControl) { data, _ ->
            createErrorDialog(data.first, data.second)
        }
    }

    /**
     * Dependencies come from the application's presentation component; the call mode and booking
     * flag come from the intent.
     */
    override fun createPresentationModel(): PostServicesPm {
        return PostServicesPm(
            applicationContext.getPresentationComponent().filtersApiImpl(),
            applicationContext.getPresentationComponent().networkHelper(),
            callMode,
            resources,
            intent.getBooleanExtra("DISABLE_BOOKING", false)
        )
    }

    /**
     * Matches the screen id used in every metric this activity reports.
     */
    override val analyticsScreenId: Int
        get() = resolveTitleRes()

    /**
     * Density-scaled conversion truncated to Int: 8 dp at density 2.0 gives 16 px, and 11 dp at
     * density 1.5 gives 16.5, which becomes 16.
     */
    private fun dpToPxConverter(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun resolveTitleRes(): Int {
        // Exhaustive over CallMode, so a new mode needs its own branch here.
        return when (callMode) {
            PostServicesPm.CallMode.TRACKED_ITEMS_FILTER -> R.string.ym_location_ti_filter
            PostServicesPm.CallMode.OFFICES_SERVICES -> R.string.ym_location_filter_by_post_office
        }
    }

    // Error dialog; the OK button closes the screen when finishOnClick is set
    private fun createErrorDialog(message: String, finishOnClick: Boolean): AlertDialog {
        return AlertDialog.Builder(this).setMessage(message)
            .setPositiveButton(
                resources.getString(R.string.send_package_error_ok),
                { _, _ ->
                    if
                        (finishOnClick) {
                        // Closes the screen without setting a result in this method.
                        finish()
                    }
                }).create()
    }
}
