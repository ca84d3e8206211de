/*
 * Shows an optional power-of-attorney prompt row under a tracked item's details. setModel decides,
 * from showPrompt and whether the model already has a power of attorney, whether the single row
 * exists, and records it in viewTypes. The other setters only store state and rebind. On bind, the
 * row is filled through PowerOfAttorneyViewHelper with the PEP flag, the notified flag and the
 * persons list.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.util.SparseIntArray
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.BaseListAdapter
import com.norroria.welreza.client.android.ui.tracking.details.PowerOfAttorneyView
import com.norroria.welreza.client.android.ui.tracking.details.PowerOfAttorneyViewHelper
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import databinding.ListItemPowerOfAttorneyBinding
import javax.inject.Inject
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.usecase.ud.NotificationStateModel

class TrackedItemDetailFooterPowerOfAttorneyAdapter @Inject constructor() :
    BaseListAdapter<DetailedTrackedItemViewModel>(), PowerOfAttorneyView {
    companion object {
        private const val POWER_OF_ATTORNEY_TYPE = 16
    }

    /**
     * Field-injected after construction; it must be set before the first bind, because isPepActive
     * reads it there.
     */
    @Inject
    lateinit var userInfo: NotificationStateModel
    private val viewTypes = SparseIntArray()

    private var showPrompt: Boolean = false
    private var notified: Boolean = false
    private var persons: List<String> = emptyList()
    private var listener: PowerOfAttorneyViewHelper.PowerOfAttorneyCallbacks? = null
    /**
     * Cached status; it stays null until a non-null status has been read.
     */
    private var pepStatus: PepStatus? = null

    private val isPepActive: Boolean
        get() {
            // blockingFirst waits on the calling thread for the store's first emission, and
            // returns null if the stream completes empty. Only a non-null status is cached, so a
            // missing status is looked up again on every read.
            if (pepStatus == null) {
                pepStatus = userInfo.userInfoStore().observe()
                    .blockingFirst(null)?.pepStatus
            }

            return pepStatus == PepStatus.ACTIVE
        }

    init {
        setHasStableIds(true)
    }

    /**
     * Rebinds the current rows with the new list; this does not add or remove the prompt row.
     */
    override fun setPersons(persons: List<String>) {
        this.persons = persons
        refresh()
    }

    override fun setNotified(notified: Boolean) {
        this.notified = notified
        refresh()
    }

    fun setModel(model: DetailedTrackedItemViewModel?) {
        viewTypes.clear()
        // Set first, as shouldShowPrompt reads the new model.
        super.updateModel(model)
        if (shouldShowPrompt()) {
            viewTypes.put(entryCount, POWER_OF_ATTORNEY_TYPE)
        }
        notifyDataSetChanged()
    }

    override fun getModel(): DetailedTrackedItemViewModel? = super.getModel()

    override fun getItemViewType(position: Int): Int = getValidViewTypeAt(position)

    private val entryCount: Int get() = viewTypes.size()

    /**
     * A missing key yields 0, which matches no row type, so the layout and binder lookups throw
     * for it.
     */
    private fun getViewTypeAt(position: Int) = viewTypes[position]

    private fun isValidPosition(position: Int) = position >= 0

    private fun getValidViewTypeAt(position: Int) = if (isValidPosition(position)) {
        getViewTypeAt(position)
    } else {
        throw IllegalStateException("ViewType incorrect")
    }

    /**
     * The value is only stored and the rows rebound. Whether the row exists is recomputed on the
     * next setModel, so set this before setModel for it to apply to that model.
     */
    override fun setShowPrompt(show: Boolean) {
        this.showPrompt = show
        refresh()
    }

    private fun shouldShowPrompt(): Boolean {
        // A null model also makes the right-hand check true, so the row is recorded in viewTypes,
        // but getItemCount still reports 0 rows while the model is null.
        return this.showPrompt && getModel()?.powerOfAttorney == null
    }

    fun refresh() {
        notifyItemRangeChanged(0, entryCount)
    }

    override fun getItemCount(): Int = if (getModel() != null) entryCount else 0
    override fun getLayoutId(viewType: Int) = when (viewType) {
        POWER_OF_ATTORNEY_TYPE -> R.layout.list_item_power_of_attorney
        else -> throw IllegalStateException("wrong view type")
    }

    // Fixed ids per row type, since stable ids are enabled
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            POWER_OF_ATTORNEY_TYPE -> 13
            else -> 30000
        }
    }

    override fun createBinder(viewType: Int): (View) -> ViewBinding = when (viewType) {
        POWER_OF_ATTORNEY_TYPE -> ListItemPowerOfAttorneyBinding::bind
        else -> throw IllegalStateException("wrong view type: $viewType")
    }

    override fun onBindViewHolder(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: BaseListAdapter<DetailedTrackedItemViewModel>.BindingViewHolder
    ) {
        when (getItemViewType(position)) {
            POWER_OF_ATTORNEY_TYPE -> {
                // A fresh data object is built from the current fields on each bind, which is how
                // setPersons and setNotified reach the screen through refresh.
                PowerOfAttorneyViewHelper.bind(
                    viewHolder.binding as ListItemPowerOfAttorneyBinding,
                    PowerOfAttorneyViewHelper.PowerOfAttorneyData(isPepActive, notified, persons),
                    listener
                )
            }
        }
    }

    /**
     * The listener is handed to the helper at bind time, so a new one reaches rows only when they
     * are next bound.
     */
    fun setListener(listener: PowerOfAttorneyViewHelper.PowerOfAttorneyCallbacks) {
        this.listener = listener
    }
}
