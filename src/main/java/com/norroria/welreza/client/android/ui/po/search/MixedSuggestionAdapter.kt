/*
 * Shows one list that mixes address suggestions and post office suggestions. getItemViewType picks
 * a row type for each item from whichever suggestion field is non-null. That type then selects the
 * layout in getLayoutRes, the binding in getBindingInflater and the branch in onBindItem. Row
 * clicks go through the companion helpers, which check the bound position again and pass the
 * suggestion to the Callbacks given to setCallbacks. While no callbacks are set, clicks do
 * nothing.
 */
package com.norroria.welreza.client.android.ui.po.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListAdapter
import com.norroria.welreza.client.android.databinding.ListItemAddressSuggestionBinding
import com.norroria.welreza.client.android.databinding.ListItemPostOfficeSuggestionBinding
import com.norroria.welreza.client.android.ui.po.search.viewmodel.MixedSuggestionViewModel
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

class MixedSuggestionAdapter(
  activity: Activity
) : ListAdapter<MixedSuggestionViewModel>() {

  companion object {
    private const val VIEW_TYPE_ADDRESS_SUGGESTION = 1
    private const val VIEW_TYPE_POST_OFFICE_SUGGESTION = 2

    /**
     * Uses the position captured when the row was bound. It forwards only if isValidPosition still
     * accepts that position, so a click after the list has shrunk is dropped.
     */
    private fun onPostOfficeItemClicked(adapter: MixedSuggestionAdapter, position: Int, view: View) {
      if (adapter.isValidPosition(position)) {
        adapter.callbacks?.onPostOfficeClick(
          adapter.getItem(position).postOfficeSuggestion
        )
      }
    }

    private fun onAddressItemClicked(adapter: MixedSuggestionAdapter, position: Int, view: View) {
      if (adapter.isValidPosition(position)) {
        adapter.callbacks?.onAddressClick(
          adapter.getItem(position).addressSuggestion
        )
      }
    }
  }

  private val resources: Resources = activity.resources

  /**
   * Stays null until setCallbacks is called, and passing null detaches the listener again.
   */
  private var callbacks: Callbacks? = null

  fun setCallbacks(callbacks: Callbacks?) {
    this.callbacks = callbacks
  }

  /**
   * Picks the parcel-locker or office label, then formats the typed title with the label first and
   * the postal code second as its arguments.
   */
  private fun buildPostOfficeTitle(postalCode: String, isPochtomat: Boolean): String {
    val type = resources.getString(if (isPochtomat) R.string.post_offices_type_pochtomat else R.string.post_offices_type_office)
    return resources.getString(
      R.string.post_offices_typed_title,
      type,
      postalCode
    )
  }

  /**
   * If an item has both suggestions, the address wins. If it has neither, the super type is
   * returned, which getBindingInflater rejects with IllegalArgumentException and getLayoutRes maps
   * to -1.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when {
      item.addressSuggestion != null -> VIEW_TYPE_ADDRESS_SUGGESTION
      item.postOfficeSuggestion != null -> VIEW_TYPE_POST_OFFICE_SUGGESTION
      else -> super.getItemViewType(position)
    }
  }

  override val comparator: Comparator<MixedSuggestionViewModel>? = null

  override fun getBindingInflater(viewType: Int): ((View) -> ViewBinding)? = when (viewType) {
    VIEW_TYPE_ADDRESS_SUGGESTION -> ListItemAddressSuggestionBinding::bind
    VIEW_TYPE_POST_OFFICE_SUGGESTION -> ListItemPostOfficeSuggestionBinding::bind
    else -> throw IllegalArgumentException("Not supported viewType: $viewType")
  }

  override fun getLayoutRes(viewType: Int) = when (viewType) {
    VIEW_TYPE_ADDRESS_SUGGESTION -> R.layout.list_item_address_suggestion
    VIEW_TYPE_POST_OFFICE_SUGGESTION -> R.layout.list_item_post_office_suggestion
    else -> -1
  }

  @SuppressLint("SetTextI18n", "CheckResult")
  override fun onBindItem(item: MixedSuggestionViewModel, position: Int, viewBinding: ViewBinding) {
    // The branch comes from the position's view type, and the model is read again through
    // getItem(position) rather than from item.
    when (getItemViewType(position)) {
      VIEW_TYPE_ADDRESS_SUGGESTION -> {
        val binding = viewBinding as ListItemAddressSuggestionBinding
        val itemModel = getItem(position).addressSuggestion

        binding.itemAddressSuggestion.text = itemModel.address
        // Hidden only for position 0, so the first row has no divider and every later row has one.
        binding.divider.setVisibleOrGoneIfChanged(position != 0)
        // The lambda captures this bind's position, and the click helper checks it again when the
        // click happens.
        binding.itemContent.setOnClickListener {
          onAddressItemClicked(this, position, it)
        }
      }
      VIEW_TYPE_POST_OFFICE_SUGGESTION -> {
        val binding = viewBinding as ListItemPostOfficeSuggestionBinding
        val itemModel = getItem(position).postOfficeSuggestion

        binding.address.text = itemModel.address
        binding.title.text = buildPostOfficeTitle(
          postalCode = itemModel.postalCode,
          isPochtomat = itemModel.pochtomat
        )
        binding.divider.setVisibleOrGoneIfChanged(position != 0)
        binding.itemContent.setOnClickListener {
          onPostOfficeItemClicked(this, position, it)
        }

        // Visibility is set in both branches, so a reused row view never keeps an indicator from
        // an earlier item.
        val postOfficeLoading = itemModel.loading
        if (postOfficeLoading == null) {
          binding.currentLoadingImage.setVisibleOrGone(false)
        } else {
          binding.currentLoadingImage.setVisibleOrGone(true)
          // indicatorDrawableRes is applied only after the image has been made visible.
          binding.currentLoadingImage.setImageResource(postOfficeLoading.indicatorDrawableRes)
        }
      }
    }
  }

  /**
   * Implemented by the screen hosting the list. It receives the non-null half of the clicked item.
   */
  interface Callbacks {
    fun onPostOfficeClick(postOfficeSuggestion: PostOfficeSuggestionViewModel)

    fun onAddressClick(addressSuggestion: AddressSuggestionViewModel)
  }
}
