/*
 * Navigation argument builder callback that declares the argument as a string type, shared as one
 * stateless object.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentTypeSetter : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
