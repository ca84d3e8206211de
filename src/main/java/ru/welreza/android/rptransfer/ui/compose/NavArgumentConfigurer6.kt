package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentConfigurer6 {

    /**
     * Passes NavType.StringType to the builder, exactly as NavArgumentConfigurer7 does.
     */
    fun configureArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
