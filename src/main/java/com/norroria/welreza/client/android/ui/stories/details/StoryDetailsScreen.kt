/*
 * Shows a pager of stories driven by StoryDetailsPm, opened either by an integer story id or by a
 * serialized SumkStory.SumkId taken from the fragment arguments. The pm publishes the story list,
 * scroll position and bar appearance as state, and sends one-shot commands that close the
 * activity, refresh a visible page or open a link. The adapter's callbacks send user actions back
 * into pm actions. The adapter and page-change callback are rebuilt in every onCreateView, and the
 * callback is unregistered in onDestroyView so an old pager stops reporting.
 */
package com.norroria.welreza.client.android.ui.stories.details

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentStoryDetailsBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.data.http.client.GlideApp
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.entities.stories.SumkStory

class StoryDetailsScreen : Screen<StoryDetailsPm, FragmentStoryDetailsBinding>() {

    private val titleRes = R.string.ym_location_stories_details

    override fun getAnalyticsId(): Int = titleRes

    /**
     * Null when "story_id" is missing, so the pm can tell "no id" apart from any stored int; the
     * -1 default applies only if the key holds a non-int value.
     */
    private val storyId by lazy {
        requireArguments().takeIf { it.containsKey("story_id") }?.getInt("story_id", -1)
    }

    /**
     * Null when the key is missing or the value is not a SumkId, because of the safe cast.
     */
    private val sumkStoryId by lazy {
        requireArguments().getSerializable("sumk_story_id") as? SumkStory.SumkId
    }

    private lateinit var storiesAdapter: StoryDetailsAdapter

    private lateinit var scrollListener: ViewPager2.OnPageChangeCallback

    /**
     * Last index from onPageSelected, starting at 0; drag, idle and pause events report this
     * value.
     */
    private var currentPage = 0

    override fun bindModel(pm: StoryDetailsPm) {
        bindState(pm.storiesState) { stories ->
            storiesAdapter.submitList(stories)
        }
        bindState(pm.scrollPositionState) { scrollPosition ->
            binding.viewPager.setCurrentItem(scrollPosition.position, scrollPosition.smooth)
        }
        bindState(pm.pageDataState) { data ->
            requireActivity().setSystemBarsAppearance(data.isDark, data.isDark)
        }
        bindCommand(pm.closeCommand) {
            closeScreen()
        }
        bindCommand(pm.scrollCommand) { position ->
            storiesAdapter.updateItem(position)
        }
        bindCommand(pm.showPageCommand) { position ->
            refreshPageAt(position)
        }
        bindCommand(pm.openLinkCommand) { link ->
            openUrl(link)
        }
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as its first child, so one bound page
     * can be refreshed without resubmitting the list. An off-screen position has no holder, and
     * then nothing happens.
     */
    private fun refreshPageAt(position: Int) {
        val view = (binding.viewPager.getChildAt(0) as? RecyclerView)
            ?: error("Failed to get RecyclerView")

        val holder = view.findViewHolderForAdapterPosition(position)
        if (holder is StoryDetailsViewHolder) {
            holder.refresh()
        }
    }

    private fun closeScreen() {
        requireActivity().finish()
    }

    /**
     * getIdentifier returns 0 when the platform has no "status_bar_height" dimen, and then the
     * app's own dimension is used, truncated to whole pixels.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return when {
            resourceId > 0 -> resources.getDimensionPixelSize(resourceId)
            else -> resources.getDimension(R.dimen.status_bar_height).toInt()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoryDetailsBinding {
        return FragmentStoryDetailsBinding.inflate(inflater, container, false)
    }

    override fun providePresentationModel(): StoryDetailsPm {
        return StoryDetailsPm(
            storyId = storyId,
            sumkStoryId = sumkStoryId,
            storiesRepository = presentationComponent.storiesRepository(),
            settingsRepository = presentationComponent.settingsRepository(),
            appSchedulers = presentationComponent.appSchedulers()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // A saved state means the view is being recreated, so the open event is logged only once
        // per screen opening.
        if (savedInstanceState == null) {
            presentationComponent.analyticsManager().logEvent(
                titleRes,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }

        // After recreation the pm may already hold a current story, so the adapter starts there
        // instead of at the story from the arguments.
        val targetId = pm.currentStoryState.valueOrNull?.storyId ?: storyId
        val targetSumkId = pm.currentStoryState.valueOrNull?.sumkStoryId ?: sumkStoryId

        // Previous and next pass the pager's current item. Next is skipped once the fragment is no
        // longer added, because binding and pm must not be touched after detach.
        storiesAdapter = StoryDetailsAdapter(
            initialStoryId = targetId,
            initialSumkStoryId = targetSumkId,
            statusBarHeight = getStatusBarHeight(),
            imageLoader = GlideApp.with(requireActivity()),
            analyticsManager = presentationComponent.analyticsManager(),
            openLinkAction = { data -> runActionWith(pm.pageLinkAction, data) },
            ratingAction = { data -> runActionWith(pm.ratingAction, data) },
            previousStoryAction = { runActionWith(pm.previousStoryAction, binding.viewPager.currentItem) },
            nextStoryAction = { if (isAdded) runActionWith(pm.nextStoryAction, binding.viewPager.currentItem) },
            pageDataAction = { data -> runActionWith(pm.pageDataAction, data) },
            dismissAction = { runAction(pm.dismissAction) }
        )

        binding.viewPager.adapter = storiesAdapter

        scrollListener = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                // DRAGGING fires before onPageSelected updates currentPage, so pageChangeAction
                // gets the page being left. IDLE sends the settled page to currentIndexAction.
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        runActionWith(pm.pageChangeAction, currentPage)
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        runActionWith(pm.currentIndexAction, currentPage)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // The pm gets the new position first, then currentPage is updated for later drag
                // and idle events.
                runActionWith(pm.selectedStoryAction, position)
                currentPage = position
            }
        }
        binding.viewPager.registerOnPageChangeCallback(scrollListener)

        return binding.root
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        // Set on every resume, so portrait is locked again whenever the screen returns to the
        // front.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Reports the page being left through the same action as a drag start, e.g. page 2 when
        // the app goes to the background.
        runActionWith(pm.pageChangeAction, currentPage)
    }

    override fun onDestroyView() {
        // onCreateView registers a new callback for each new view, so the old one is removed here
        // to stop events for a view that is being destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(scrollListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top and bottom system bar insets go to the adapter for the pages to use. Returning
        // CONSUMED keeps the pager's children from getting the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                storiesAdapter.applyInsets(insets.top, insets.bottom)
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun openUrl(url: String) {
        // A scheme of http or https opens the in-app web view with an empty title. Any other
        // scheme, or none at all, goes to the deep link intent factory. Both branches do nothing
        // when the fragment has no activity.
        val scheme = Uri.parse(url).scheme
        if (scheme?.startsWith("http") == true) {
            activity?.let { it.startActivity(WebViewActivity.createIntent(it, "", url)) }
        } else {
            activity?.let { it.startActivity(presentationComponent.deepLinkIntentFactory().createIntent(it, url)) }
        }
    }

    companion object {

        /**
         * Only "story_id" is set, so sumkStoryId reads as null for this screen.
         */
        fun forStoryId(storyId: Int): ScreenContract = ScreenContract(
            fragmentClass = StoryDetailsScreen::class.java,
            arguments = Bundle().apply {
                putInt("story_id", storyId)
            }
        )

        /**
         * Only "sumk_story_id" is set, so storyId is null here, not -1.
         */
        fun forSumkStory(sumkStoryId: SumkStory.SumkId): ScreenContract = ScreenContract(
            fragmentClass = StoryDetailsScreen::class.java,
            arguments = Bundle().apply {
                putSerializable("sumk_story_id", sumkStoryId)
            }
        )
    }
}
