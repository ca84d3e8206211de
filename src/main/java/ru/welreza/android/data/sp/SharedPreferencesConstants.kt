/*
 * Holds the SharedPreferences file names opened by the EZP, foreign-sending and tracked-item
 * preference classes.
 */
package ru.welreza.android.data.sp

object SharedPreferencesConstants {
    object Names {
        internal const val EZP_PREFERENCES = "send_ezp_preferences"
        internal const val FOREIGN_PREFERENCES = "send_foreign_preferences"
        internal const val ITEM_DETAILS_PREFERENCES = "tracked_item_details_preferences"
    }
}
