/*
 * Shows a selection dialog listing courier view models and reports a tapped item by posting
 * OnClickEvent on the event bus. newInstance sets viewModels before showing, and @State lets the
 * list survive recreation through the Icepick class. createAdapter fills the injected adapter with
 * viewModels. The dialog registers itself as its only selection listener, so onModelClicked
 * receives each tap.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.support.v4.app.o
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseItemAdapter
import com.norroria.welreza.client.android.base.view.dialog_fragment.SelectionDialog
import com.norroria.welreza.client.android.ui.main.MainComponent
import com.norroria.welreza.client.android.ui.order_courier.model.CourierViewModel
import com.norroria.welreza.client.android.ui.shared.bundler.ViewModelListBundler
import icepick.State
import javax.inject.Inject

class CourierSelectionDialog : SelectionDialog<CourierViewModel>(),

                               BaseItemAdapter.SelectionListener<CourierViewModel> {

  internal data class OnClickEvent(val model: CourierViewModel)

  companion object {

    /**
     * The class name is used as the fragment tag in show.
     */
    internal val tag: String = CourierSelectionDialog::class.java.name

    internal fun newInstance(viewModels: List<CourierViewModel>, fm: o) {

      CourierSelectionDialog().apply {

        // viewModels is lateinit and is read in createAdapter, so it must be assigned before the
        // dialog is shown, or reading it throws.
        this.viewModels = viewModels

      }.show(fm, tag)
    }
  }

  @Inject
  internal lateinit var adapter: CourierSelectionAdapter

  @State(ViewModelListBundler::class)
  lateinit var viewModels: List<CourierViewModel>

  override fun injectDependencies() {

    // The base injection runs first, then the MainComponent injects the adapter.
    super.injectDependencies()

    component(MainComponent::class.java).inject(this)
  }

  override fun createAdapter(): BaseItemAdapter<CourierViewModel> {

    adapter.setItems(viewModels)

    return adapter
  }

  override fun createListeners(): List<BaseItemAdapter.SelectionListener<CourierViewModel>> {

    // The list holds a single listener, the dialog itself.
    return listOf(this)
  }

  override fun onModelClicked(model: CourierViewModel) {

    // Subscribers get the chosen model wrapped in OnClickEvent; this method does not dismiss the
    // dialog.
    eventBus.post(OnClickEvent(model))
  }
}
