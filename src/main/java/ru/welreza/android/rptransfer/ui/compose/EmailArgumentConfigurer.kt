package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object EmailArgumentConfigurer {

    /**
     * Passes NavType.StringType to the builder, exactly as PhoneArgumentConfigurer does.
     */
    fun configureArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
