/*
 * Saves and restores CourierSelectionDialog's viewModels list in a Bundle, using
 * ViewModelListBundler and a key prefixed with the dialog's class name. restore returns early on
 * null state, otherwise it assigns the list before calling super. save calls super first and then
 * writes the list.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.os.Bundle
import com.norroria.welreza.client.android.ui.order_courier.model.CourierViewModel
import com.norroria.welreza.client.android.ui.shared.bundler.ViewModelListBundler
import icepick.Bundler
import icepick.Injector

open class `CourierSelectionDialog$$Icepick`<T : CourierSelectionDialog> : Injector.Object<T>() {

  companion object {

    /**
     * The map key matches the name used in both putWithBundler and getWithBundler.
     */
    private val bundlers: Map<String, Bundler<*>> = mapOf("viewModels" to ViewModelListBundler())
    private val helper: Injector.Helper = Injector.Helper("com.norroria.welreza.client.android.ui.order_courier.CourierSelectionDialog$\$Icepick.", bundlers)
  }

  override fun restore(target: T, state: Bundle?) {

    // With no saved state the field keeps whatever newInstance assigned.
    if (state == null) return
    target.viewModels = helper.getWithBundler(state, "viewModels") as List<CourierViewModel>
    super.restore(target, state)
  }

  override fun save(target: T, state: Bundle?) {

    super.save(target, state)
    helper.putWithBundler(state, "viewModels", target.viewModels)

  }
}
