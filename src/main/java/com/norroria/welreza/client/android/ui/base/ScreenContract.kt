/*
 * Pairs a fragment class with an optional argument bundle and exposes the class's fully qualified
 * name.
 */
package com.norroria.welreza.client.android.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment

data class ScreenContract(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle? = null
) {
    val fragmentClassName: String get() = fragmentClass.name
}
