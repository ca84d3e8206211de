/*
 * A search bar view that inflates its children in onFinishInflate and then wires text, editor,
 * focus and click listeners. Every event is forwarded to a CallbackListener that is looked up
 * again each time as the TrackedItemListFragment in the hosting MainActivity. Gaining focus
 * switches to the focused look and shows the back arrow, and collapseSearch restores the idle look
 * and clears focus. Margins of the inner search layout depend on focus and on the group mode
 * passed in, and are recomputed after every focus change.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import ru.welreza.android.utils.extensions.findViewLazy
import ru.welreza.android.utils.extensions.getDrawableCompat
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.android.utils.extensions.setOnFocusChangeDelayedListener
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

class TrackedItemListSearch(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

  /**
   * Implemented by the fragment that findCallbackListener finds; each event is dropped when that
   * lookup gives null.
   */
  interface CallbackListener {
    fun onSearchClosed()
    fun onSearchFocused()
    fun onSearchSubmitted(query: String)
    fun onBarcodeScanRequested()
  }

  /**
   * This view and the ones below resolve only after onFinishInflate has inflated
   * search_action_group_view.
   */
  val backImageView: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById<AppCompatImageView>(R.id.searchBack)
  }
  val searchLayout: LinearLayout by findViewLazy<LinearLayout>(R.id.searchLayout)
  val searchInputView: SearchInputView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById<SearchInputView>(R.id.editSearch)
  }
  val barcodeImageView: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById<AppCompatImageView>(R.id.searchBarcodeButton)
  }
  val addRpoImageView: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById<AppCompatImageView>(R.id.addRpoButton)
  }
  private val searchEditText: EditText by lazy(LazyThreadSafetyMode.NONE) {
    searchInputView.editText
  }

  /**
   * Ignored while this view is hidden; on gaining focus it shows the barcode button only for an
   * empty query, and losing focus changes nothing but margins.
   */
  private val focusChangeListener = object : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
      if (!isVisible) {
        return
      }

      when (hasFocus) {

        true -> {
          searchLayout.background =
              resources.getDrawableCompat(R.drawable.divider_search)

          barcodeImageView.setVisibleOrGoneIfChanged(searchInputView.getText().isEmpty())

          backImageView.setVisibleOrGoneIfChanged(true)

          findCallbackListener()?.onSearchFocused()
        }

        else -> {
        }
      }

      // Always recomputed with isGrouped false, so any focus change drops a zero bottom margin set
      // by setGroupMode(true) unless the field still has focus.
      updateLayoutMargins(false)
    }
  }

  /**
   * The cast requires searchLayout to sit in a LinearLayout parent, otherwise it throws.
   */
  private val params: LinearLayout.LayoutParams
    get() = searchLayout.layoutParams as LinearLayout.LayoutParams

  override fun onFinishInflate() {
    super.onFinishInflate()
    inflate(R.layout.search_action_group_view, null, true)
    initListeners()
  }

  /**
   * The cast of context throws unless the view lives directly in MainActivity, and a found
   * fragment that is not a CallbackListener also throws.
   */
  private fun findCallbackListener() =
      (context as MainActivity).findFragment(TrackedItemListFragment::class.java.name) as CallbackListener?

  private fun initListeners() {
    // Only applies when the view has a LayoutTransition, letting margin changes animate.
    layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

    setFocusListenerEnabled(true)

    searchEditText.addTextChangedListener(object : TextWatcherAdapter() {
      override fun afterTextChanged(editable: Editable?) {
        // The add button and the barcode button are mutually exclusive: text present shows add,
        // empty text shows barcode.
        addRpoImageView.setVisibleOrGoneIfChanged(editable?.isNotEmpty() == true)
        barcodeImageView.setVisibleOrGoneIfChanged(editable?.isEmpty() ?: true)
      }
    })

    // Both NEXT and DONE submit the query uppercased with Locale.ROOT, so "ab12" becomes "AB12";
    // returning true consumes the action.
    searchEditText.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_NEXT,
        EditorInfo.IME_ACTION_DONE -> {
          findCallbackListener()?.onSearchSubmitted(searchEditText.text.toString().uppercase(Locale.ROOT))
          true
        }
        else -> {
          false
        }
      }
    }
    backImageView.setOnClickListener { collapseSearch() }
    barcodeImageView.setOnClickListener { findCallbackListener()?.onBarcodeScanRequested() }
    addRpoImageView.setOnClickListener {
      findCallbackListener()?.onSearchSubmitted(searchEditText.text.toString().uppercase(Locale.ROOT))
    }
  }

  private fun setFocusListenerEnabled(enabled: Boolean) {
    if (enabled) {
      searchEditText.setOnFocusChangeDelayedListener(focusChangeListener)
    } else {
      searchEditText.onFocusChangeListener = null
    }
  }

  /**
   * Margins are computed before clearFocus, so they reflect the focus state at the moment of the
   * call.
   */
  fun collapseSearch() {
    updateLayoutMargins(false)
    searchLayout.background =
        resources.getDrawableCompat(R.drawable.search_background)
    backImageView.setVisibleOrGoneIfChanged(false)
    addRpoImageView.setVisibleOrGoneIfChanged(false)
    barcodeImageView.setVisibleOrGoneIfChanged(true)
    searchInputView.clearFocus()

    findCallbackListener()?.onSearchClosed()

  }

  /**
   * Focused gives left 0 and bottom 0; unfocused and not grouped gives horizontal_margin left and
   * search_margin_vertical bottom; unfocused and grouped gives horizontal_margin left and bottom
   * 0.
   */
  private fun updateLayoutMargins(isGrouped: Boolean) {
    val hasFocus = searchEditText.hasFocus()
    val searchParams = params

    searchParams.leftMargin = when (hasFocus) {
      true -> 0
      else -> resources.getDimensionPixelSize(R.dimen.horizontal_margin)
    }

    searchParams.bottomMargin = if (isGrouped || hasFocus) {
      0
    } else {
      resources.getDimensionPixelSize(R.dimen.search_margin_vertical)
    }

    // Reassigning the params is what requests a new layout with the changed margins.
    searchLayout.layoutParams = searchParams
  }

  /**
   * The flag is not stored, so the next focus change or collapse recomputes margins as not
   * grouped.
   */
  fun setGroupMode(isGrouped: Boolean) {
    updateLayoutMargins(isGrouped)
  }

}
