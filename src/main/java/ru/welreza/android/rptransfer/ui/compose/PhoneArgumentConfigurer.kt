package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PhoneArgumentConfigurer {

    /**
     * Passes NavType.StringType to the builder, exactly as EmailArgumentConfigurer does.
     */
    fun configureArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
