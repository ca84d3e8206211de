package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentConfigurer7 {

    /**
     * Passes NavType.q to the builder, exactly as NavArgumentConfigurer6 does.
     */
    fun configureArgument(builder: NavArgumentBuilder) {
        builder.c(NavType.q)
    }
}
