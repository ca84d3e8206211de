package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.app.Activity
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.BaseListAdapter
import com.norroria.welreza.client.android.databinding.ListItemAboutTrackedItemBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModels
import ru.welreza.android.utils.extensions.StringExtensions
import ru.welreza.android.utils.extensions.ViewExtensions
import javax.inject.Inject

/**
 * Адаптер для отображения описания отслеживаемого отправления и сведений о его возврате
 */
class TrackedItemDetailFooterDescriptionAdapter @Inject constructor(
    activity: Activity
) : BaseListAdapter<DetailedTrackedItemViewModel>() {

    // слушатель нажатий на компоненты адаптера
    private var listener: OnReturnListener? = null

    // история отслеживаемого отправления
    private var historyViewModels: HistoryViewModels? = null

    // архивное ли отслеживаемое отправление
    private var archived: Boolean = false

    // трек-номер отслеживаемого отправления
    private var trackingNumber: String? = null

    // реестр видов плиток, отображаемых в данном адаптере
    private val viewTypes = SparseIntArray()

    // ресурсы
    private val resources: Resources = activity.resources

    init {
        // включить стабильные id для плиток
        setHasStableIds(true)
    }

    override fun createBinder(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            VIEW_TYPE_DESCRIPTION -> ListItemAboutTrackedItemBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    override fun bindViewHolder(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: ViewHolder
    ) {
        // Negative positions throw in getItemViewType.
        when (getItemViewType(position)) {
            VIEW_TYPE_DESCRIPTION -> {
                val binder: ListItemAboutTrackedItemBinding =
                    viewHolder.binding as ListItemAboutTrackedItemBinding

                // заполнить поле описания
                binder.aboutParcel.text = this.item?.description ?: ""

                // отобразить поле описания, только если текст не пустой
                ViewExtensions.setVisible(binder.aboutParcel, !this.item?.description.isNullOrEmpty())

                // The banner needs isReturnMove and a non-null, non-empty return target; a null
                // item gives false.
                val showReturnBanner: Boolean = (this.item?.isReturnMove ?: false)
                        && !(this.item?.returnMoveTarget?.isEmpty() ?: true)

                // заполнить баннер о возврате
                if (showReturnBanner) {
                    // заголовок баннера о возврате
                    binder.banner.setTextHeader(
                        resources.getString(
                            R.string.tracking_items_return_move_title,
                            this.item?.returnMoveSource,
                            this.item?.returnMoveTarget
                        )
                    )

                    when {
                        // кнопку и текст отображаем, только если отправление не архивное
                        archived || this.item?.returnMoveTarget?.isEmpty() == true -> {
                            // Both branches set the button and the body text, so a rebound view
                            // never keeps the state from a previous bind.
                            binder.returnFromArchiveButton.visibility = View.GONE
                            binder.banner.setTextBody1(null)
                        }
                        else -> {
                            binder.returnFromArchiveButton.visibility = View.VISIBLE
                            binder.banner.setTextBody1(R.string.tracking_items_return_move_text)
                            // прикрепить слушатель нажатия на кнопку возврата из архива
                            binder.returnFromArchiveButton.setOnClickListener(::onReturnClicked)
                        }
                    }
                    binder.divider1.visibility = View.VISIBLE
                } else {
                    // разделитель отображаем, только если заполнено поле о возврате
                    binder.divider1.visibility = View.GONE
                }
            }
        }
    }

    // заполнить блок описанием и сведениями о возврате
    fun bind(model: DetailedTrackedItemViewModel?) {
        historyViewModels = HistoryViewModels(model?.history)
        trackingNumber = model?.trackingNumber
        // получить признак архивности по последней записи истории
        val archived = when {
            historyViewModels!!.isEmpty() -> false
            else -> historyViewModels!![historyViewModels!!.size - 1].isArchived
        }
        setArchived(archived)

        viewTypes.clear()

        // количество видов плиток подсчитывается только по тем плиткам,
        // которые будут отображены (при которых их использование возможно)
        val mustHaveReturnBanner = model?.isReturnMove ?: false
        val hasAbout = !StringExtensions.isNullOrEmpty(model?.description)

        // isReturnMove alone registers the tile even with no description, though the banner itself
        // also needs a non-empty return target.
        if (hasAbout || mustHaveReturnBanner) {
            // After clear the count is 0, so this key maps the single tile to position 0.
            viewTypes.put(getViewTypeCount(), VIEW_TYPE_DESCRIPTION)
        }

        setItems(model)
        notifyDataSetChanged()
    }

    //******************** UTILS ********************

    /**
     * Получить код типа плитки, которая будет отображена для отслеживаемого отправления
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isValidViewType(position) -> getViewType(position)
            else -> throw IllegalStateException("ViewType incorrect")
        }
    }

    override val item: DetailedTrackedItemViewModel?
        get() {
            return super.item
        }

    /**
     * Перезаполнить данные для всех плиток
     */
    fun refreshItems() {
        // The range covers 0 or 1 tiles, the number registered by the last bind.
        notifyItemRangeChanged(0, getViewTypeCount())
    }

    /**
     * Зарегистрировать слушатель.
     */
    fun setListener(listener: OnReturnListener?) {
        this.listener = listener
    }

    // возвращает количество плиток
    override fun getItemCount(): Int {
        // Without an item the list is empty even if a tile type is registered.
        return if (item != null) getViewTypeCount() else 0
    }

    /**
     * Stable ids are on, and the single description tile always gets id 5.
     */
    override fun getItemId(position: Int): Long {
        return when {
            getItemViewType(position) == VIEW_TYPE_DESCRIPTION -> 5
            else -> 30000L
        }
    }

    interface OnReturnListener {

        /**
         * Вызывается при нажатии на кнопку возврата из архива
         * @param trackingNumber трек-номер отслеживаемого отправления
         */
        fun onReturnRequested(trackingNumber: String?)
    }

    /**
     * Получить тип плитки по её позиции
     */
    private fun getViewType(position: Int): Int {
        // SparseIntArray returns 0 for a position that has no key.
        return viewTypes[position]
    }

    /**
     * Получить общее количество плиток
     */
    private fun getViewTypeCount(): Int {
        return viewTypes.size()
    }

    private fun isValidViewType(position: Int): Boolean {
        return position >= 0
    }

    //******************** ACTIONS ********************

    /**
     * Обработчик нажатия на кнопку возврата из архива на плитке с сообщением о возврате
     */
    private fun onReturnClicked(view: View) {
        listener?.onReturnRequested(trackingNumber)
    }

    /**
     * Archived state is sticky: once true it stays true for this adapter, even if a later bind
     * reports a non-archived last entry.
     */
    private fun setArchived(archived: Boolean) {
        if (!this.archived) {
            this.archived = archived
        }
    }

    override fun getLayoutId(position: Int): Int {
        return when (position) {
            VIEW_TYPE_DESCRIPTION -> R.layout.list_item_about_tracked_item
            else -> throw IllegalStateException("wrong view type")
        }
    }

    companion object {
        private const val VIEW_TYPE_DESCRIPTION = 10
    }
}
