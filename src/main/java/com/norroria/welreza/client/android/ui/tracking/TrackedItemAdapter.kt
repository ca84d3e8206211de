/*
 * Feeds the tracking screen's RecyclerView from a list of ItemOnTrackedList entries held by an
 * AsyncListDiffer. submitList hands the list to the differ, which diffs it in the background with
 * TrackedItemDiffCallback and then sends the resulting change notifications to this adapter. Each
 * entry's ItemViewType ordinal is used as the view type: onCreateViewHolder maps it to a holder
 * wired with the matching constructor callbacks, and onBindViewHolder picks the binding by holder
 * class. One shared AdapterParams instance goes to the consolidated and single-item holders, and
 * setAdapterFlag and setSecondaryFlag change it in place. The attached RecyclerView is kept only
 * so the welcome item can read its context to size itself.
 */
package com.norroria.welreza.client.android.ui.tracking

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityMainBinding
import com.norroria.welreza.client.android.databinding.ListItemTrackingAddEmailHeaderBinding
import com.norroria.welreza.client.android.databinding.ListItemTrackingMailSuggestionHeaderBinding
import com.norroria.welreza.client.android.databinding.ListItemTrackingNeedRegistrationBinding
import com.norroria.welreza.client.android.databinding.ListItemTrackingRegisterHeaderBinding
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.ralveno.RalveNoWidgetCallbackListener
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.AddEmailHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.ConsolidatedItemPreviewViewHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.EmptySearchHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.EmptyWithFiltersHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.IncorrectBarcodeHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.ItemHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.MailInfoHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.MailSuggestionHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.NeedRegisterHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.QrHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.RegisterSuggestionHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.StoriesViewHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.TrackListActionsSuggestionHolder
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.WelcomeHolder
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.AdvertisingItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ConsolidatedItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemOnTrackedList
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemViewType
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.StoriesItem
import java.lang.ref.WeakReference
import ru.welreza.android.data.http.client.GlideApp
import ru.welreza.android.domain.usecase.ud.NotificationStateModel.HeaderNotificationState
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.setColorForSubstring
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * Each lambda is passed unchanged to the holder created for its view type, and the adapter itself
 * never invokes any of them.
 */
class TrackedItemAdapter(
    private val signInClick: () -> Unit,
    private val shortClick: (barcode: String) -> Unit,
    private val deleteClick: (barcode: String) -> Unit,
    private val itemChangedSelection: (selectionData: TrackedItemListPm.ChangedSelection) -> Unit,
    private val onEzpSuggestionTurnOn: () -> Unit,
    private val onEzpSuggestionClose: () -> Unit,
    private val onMailInfoHeaderClose: () -> Unit,
    private val onRegisterSuggestionTurnOn: () -> Unit,
    private val onRegisterSuggestionClose: (type: HeaderNotificationState) -> Unit,
    private val onRegisterAddMailSuggestionTurnOn: () -> Unit,
    private val onRegisterAddMailSuggestionClose: () -> Unit,
    private val onTrackListActionsSuggestionClose: () -> Unit,
    private val onStoryClick: (StoriesSectionPm.StoryData) -> Unit,
    private val ralveNoWidgetCallbackListener: RalveNoWidgetCallbackListener,
    private val onConsolidatedClick: (barcode: String) -> Unit,
    private val onQrBannerClick: () -> Unit,
    private val mobileAdsDelegate: ViewHolderDelegate<*, *>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be declared before differ, because Kotlin runs property initializers in order and
     * differ would otherwise receive a null callback.
     */
    private val diffCallback = TrackedItemDiffCallback()
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; while it is null,
     * setupWelcomeViewHolder does nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Holders created in onCreateViewHolder share this object by reference, so a field changed
     * here is seen by every existing holder without recreating it. Because the class is inner, it
     * reads the enclosing adapter's differ.
     */
    inner class AdapterParams(
        var firstFlag: Boolean = false,
        var secondFlag: Boolean = false,
    ) {
        /**
         * Scans the current list in order and returns the first single item whose barcode matches,
         * or null when none matches. A duplicate barcode after the first is never returned, and
         * each call walks the list linearly.
         */
        fun findShortItemByBarcode(barcode: String): ShortTrackedItemViewModel? {
            return differ.currentList
                .filterIsInstance<ShortTrackedItemViewModel>()
                .firstOrNull { it.barcode == barcode }
        }
    }

    private var adapterParams: AdapterParams = AdapterParams()
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * Holds the last value given to setAdapterFlag, so a full rebind happens only on a real
     * change. It starts at firstFlag's default of false and must be declared after adapterParams
     * so it can read that value.
     */
    private var lastParamFlag = adapterParams.firstFlag

    /**
     * Reads the differ's current list, so a position always refers to the last list whose diff has
     * been applied, never a list still being diffed. An out-of-range position throws.
     */
    private fun getItemAt(position: Int): ItemOnTrackedList {
        return differ.currentList[position]
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder needs a branch for every
     * ItemViewType that can appear in the list; a missing one reaches the throwing else branch.
     * Reordering the enum renumbers every view type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemAt(position).itemViewType.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)

        // Specific holder classes are tested before the generic BaseViewHolder branch, so a holder
        // that matches an earlier branch never reaches it. Each cast assumes the item class agrees
        // with the view type that created the holder; a mismatch throws ClassCastException.
        when (viewHolder) {
            is ConsolidatedItemPreviewViewHolder -> {
                viewHolder.bind(item as ConsolidatedItem)
            }

            is StoriesViewHolder -> {
                item as StoriesItem
                // A null or empty story list skips setItems, so the holder is never handed an
                // empty list. The widget is bound in every case.
                item.items?.also {
                    if (it.isNotEmpty()) {
                        viewHolder.setItems(it)
                    }
                }
                viewHolder.bindRalveNoWidget(item.ralveNoWidget)
            }

            is QrHolder -> {
                // Padding is reapplied on every bind from dimension resources, which
                // getDimensionPixelSize converts to pixels for the current screen density.
                val itemView = viewHolder.itemView
                val resources = itemView.resources

                val itemVerticalPadding =
                    resources.getDimensionPixelSize(R.dimen.spacebar_8dp)

                val itemHorizontalPadding =
                    resources.getDimensionPixelSize(R.dimen.spacebar_16dp)

                itemView.setPadding(
                    itemHorizontalPadding,
                    itemVerticalPadding,
                    itemHorizontalPadding,
                    itemHorizontalPadding,
                )
            }

            is ItemHolder -> {
                item as ShortTrackedItemViewModel
                // Only the barcode is handed to the holder here.
                viewHolder.bindByBarcode(item.barcode)
            }

            is RegisterSuggestionHolder -> {
                viewHolder.bindViewType(item.itemViewType)
            }

            is WelcomeHolder -> {
                setupWelcomeViewHolder(viewHolder)
            }

            is BaseViewHolder<*, *> -> {
                // The delegate's holder is bound only with AdvertisingItem content. The cast to
                // Any? drops the holder's type parameter so that content of an unknown type can be
                // passed.
                if (item is AdvertisingItem) {
                    @Suppress("UNCHECKED_CAST")
                    val advertisingHolder = viewHolder as BaseViewHolder<Any?, *>
                    advertisingHolder.bind(item.content)
                } else {
                    Logger.error { "${viewHolder.javaClass}: not need to set content" }
                }
            }

            else -> {
                Logger.error { "${viewHolder.javaClass}: not need to set content" }
            }
        }
    }

    /**
     * Holders receive the adapter's callbacks, and the consolidated and single-item holders also
     * receive the shared AdapterParams.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemViewType.CONSOLIDATED.ordinal -> {
                ConsolidatedItemPreviewViewHolder.create(parent, onConsolidatedClick, itemChangedSelection, adapterParams)
            }

            ItemViewType.STORIES.ordinal -> {
                StoriesViewHolder.create(
                    parent = parent,
                    glideRequests = GlideApp.with(parent),
                    onClick = onStoryClick,
                    ralveNoWidgetCallbackListener = ralveNoWidgetCallbackListener,
                )
            }
            ItemViewType.QR.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_qr_banner, parent, false)
                QrHolder(view, onQrBannerClick)
            }

            ItemViewType.TRACK_LIST_ACTIONS_SUGGESTION.ordinal -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_tracks_actions_suggestion_header,
                        parent,
                        false
                    )
                TrackListActionsSuggestionHolder(view, onTrackListActionsSuggestionClose)
            }

            ItemViewType.SIMPLE_RPO.ordinal -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_tracking_item_with_header, parent, false)
                // ItemHolder gets the params through a WeakReference, while the consolidated
                // holder above keeps a direct reference to the same instance.
                ItemHolder(
                    itemView,
                    shortClick,
                    deleteClick,
                    itemChangedSelection,
                    WeakReference(adapterParams)
                )
            }

            ItemViewType.REGISTERED_MAIL_SUGGESTION.ordinal -> {
                val view = ListItemTrackingMailSuggestionHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MailSuggestionHolder(
                    view,
                    onEzpSuggestionTurnOn,
                    onEzpSuggestionClose,
                )
            }

            ItemViewType.REGISTERED_MAIL_CONFIRMED.ordinal -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_tracking_mail_info_header, parent, false)
                MailInfoHolder(
                    view,
                    onMailInfoHeaderClose
                )
            }

            ItemViewType.ADD_EMAIL_SUGGESTION.ordinal -> {
                val view = ListItemTrackingAddEmailHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                AddEmailHolder(
                    view,
                    onRegisterAddMailSuggestionTurnOn,
                    onRegisterAddMailSuggestionClose
                )
            }

            ItemViewType.NEED_REGISTER_SUGGESTION.ordinal -> {
                val view = ListItemTrackingNeedRegistrationBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                NeedRegisterHolder(
                    view,
                    signInClick
                )
            }

            // All three register-suggestion types share one layout and one holder.
            // onBindViewHolder passes the concrete type through bindViewType to tell them apart.
            ItemViewType.REGISTER_SUGGESTION_1.ordinal,
            ItemViewType.REGISTER_SUGGESTION_2.ordinal,
            ItemViewType.REGISTER_SUGGESTION_3.ordinal -> {
                val view = ListItemTrackingRegisterHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RegisterSuggestionHolder(
                    view,
                    onRegisterSuggestionTurnOn,
                    onRegisterSuggestionClose
                )
            }

            ItemViewType.EMPTY_SEARCH.ordinal -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_search_tracked_item_information, parent, false)
                // The tip is styled once, at creation rather than at bind, since its text is
                // fixed. If the layout's root is not an AppCompatTextView, the tip stays unstyled.
                if (view is AppCompatTextView) {
                    val content = view.resources.getString(R.string.tracking_addition_tip)
                    val color = view.getColor(R.color.grayscale_black)
                    val text = SpannableString(content)
                    text.setColorForSubstring("801101\u00a049\u00a091133\u00a07", color)
                    text.setColorForSubstring("RV000111222CN", color)
                    text.setColorForSubstring("\u041c050 111222333 4", color)
                    view.text = text
                }
                EmptySearchHolder(view)
            }

            ItemViewType.EMPTY_WITH_FILTER.ordinal -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_empty_with_filters, parent, false)
                EmptyWithFiltersHolder(view)
            }

            ItemViewType.INCORRECT_BARCODE.ordinal -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_incorrect_barcode, parent, false)
                IncorrectBarcodeHolder(view)
            }

            ItemViewType.WELCOME.ordinal -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_welcome_screen, parent, false)
                WelcomeHolder(view)
            }

            // Advertising holders come from the injected delegate, so this adapter never inflates
            // their layout.
            ItemViewType.ADVERTING.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                mobileAdsDelegate.createViewHolder(inflater, parent)
            }

            else -> {
                // Any view type without a branch fails here at once rather than getting a wrong
                // holder.
                throw IllegalArgumentException("Unknown holder")
            }
        }
    }

    /**
     * Counts the same list that getItemAt reads, so count and positions stay in step.
     */
    override fun getItemCount(): Int {
        return differ.currentList.count()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Stores the flag on the shared params and calls notifyDataSetChanged only when the value
     * differs from the previous call, so holders rebind and can read the new value. For example,
     * the calls true, true, false rebind on the first and third only.
     */
    fun setAdapterFlag(value: Boolean) {
        adapterParams.firstFlag = value
        if (lastParamFlag != value) {
            notifyDataSetChanged()
        }
        lastParamFlag = value
    }

    /**
     * Diffing runs off the main thread, and getItemCount and getItemAt keep returning the old list
     * until the result is applied. Submitting the same list instance again is ignored by
     * AsyncListDiffer.
     */
    fun submitList(list: List<ItemOnTrackedList>) {
        differ.submitList(list)
    }

    /**
     * Unlike setAdapterFlag, this requests no rebind, so holders see the new value only when they
     * next read the shared params.
     */
    fun setSecondaryFlag(value: Boolean) {
        adapterParams.secondFlag = value
    }

    // Stretches the welcome item down to the bottom navigation once its position on screen is known
    private fun setupWelcomeViewHolder(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        // A view not yet laid out, or with a layout pending, has no final screen position, so the
        // measurement waits for the next layout pass.
        if (!itemView.isLaidOut || itemView.isLayoutRequested) {
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the measurement runs once per bind, not on every later
                    // layout change.
                    v?.removeOnLayoutChangeListener(this)
                    recyclerView?.context?.also { context ->
                        val displayHeight = context.resources.displayMetrics.heightPixels
                        val itemPosition = IntArray(2)
                        itemView.getLocationOnScreen(itemPosition)
                        val itemTop = itemPosition[1]
                        // This is zero when the context is not a MainActivity, and the item then
                        // stretches to the bottom of the screen.
                        val bottomNavigationHeight =
                            ((context as? MainActivity)?.binding as ActivityMainBinding?)?.bottomNavigation?.height ?: 0
                        // For example, a 2400 px display, an item top at 600 px and a 168 px
                        // bottom navigation give a minimum height of 1632 px.
                        val minHeight = displayHeight - itemTop - bottomNavigationHeight
                        itemView.minimumHeight = minHeight

                        // Posted so the new minimum height takes effect in a fresh layout pass
                        // after the current one, instead of being requested from inside the layout
                        // callback.
                        itemView.post {
                            itemView.requestLayout()
                        }
                    }
                }
            })
        } else {
            // The view is already laid out, so the same measurement runs immediately.
            recyclerView?.context?.also { context ->
                val displayHeight = context.resources.displayMetrics.heightPixels
                val itemPosition = IntArray(2)
                itemView.getLocationOnScreen(itemPosition)
                val itemTop = itemPosition[1]
                val bottomNavigationHeight =
                    ((context as? MainActivity)?.binding as ActivityMainBinding?)?.bottomNavigation?.height ?: 0
                val minHeight = displayHeight - itemTop - bottomNavigationHeight
                itemView.minimumHeight = minHeight

                itemView.post {
                    itemView.requestLayout()
                }
            }
        }
    }
}
