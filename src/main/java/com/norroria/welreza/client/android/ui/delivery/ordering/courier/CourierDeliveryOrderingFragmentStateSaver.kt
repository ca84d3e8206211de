package com.norroria.welreza.client.android.ui.delivery.ordering.courier

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Сохранение и восстановление состояния поиска для CourierDeliveryOrderingFragment
 */

/**
 * Восстанавливаем `mSearchState` из saved state
 */
fun CourierDeliveryOrderingFragment.restoreSearchState(savedInstanceState: Bundle?) {
    // A null bundle, as on first creation, leaves savedState as it was.
    savedInstanceState?.apply {
        savedState = this.getParcelable<Fragment.SavedState>("mSearchState")
    }
}

/**
 * Сохраняем `mSearchState`
 */
fun CourierDeliveryOrderingFragment.saveSearchState(outState: Bundle) {
    // Must use the same key as restoreSearchState, or the saved state is never read back.
    outState.putParcelable("mSearchState", savedState)
}
