/*
 * Writes one boolean flag to the courier_preferences file.
 */
package ru.welreza.android.data.sp

import android.content.Context
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.CourierPreferences

/**
 * Preferences for the courier functionality.
 */
@Singleton
class CourierPreferencesImpl(
    context: Context,
) : BasePreferences(context),
    CourierPreferences {

    override val preferencesName = "courier_preferences"

    /**
     * Stored under the "is_need_reload" key, and this class gives no way to read it back.
     */
    override fun setCourierEnabled(value: Boolean) = putBoolean(KEY_IS_NEED_RELOAD, value)

    private companion object {
        const val KEY_IS_NEED_RELOAD = "is_need_reload"
    }
}
