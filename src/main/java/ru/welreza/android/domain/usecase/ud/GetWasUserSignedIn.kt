package ru.welreza.android.domain.usecase.ud

import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.usecase.base.Executable

/**
 * Признак того, входил ли пользователь ранее
 */
class GetWasUserSignedIn(private val userExperiencePreferences: UserExperiencePreferences) : Executable<Boolean> {
    /**
     * The stored user-signed preference is read synchronously on the caller's thread.
     */
    override fun execute(): Boolean = userExperiencePreferences.isUserSigned()
}
