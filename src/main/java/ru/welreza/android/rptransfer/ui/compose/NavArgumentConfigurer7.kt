package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentConfigurer7 {

    /**
     * Passes NavType.StringType to the builder, exactly as NavArgumentConfigurer6 does.
     */
    fun configureArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
