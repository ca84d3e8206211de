package ru.welreza.android.domain.usecase.geofence

import ru.welreza.android.domain.usecase.base.ExecutableWithArgs

/**
 * Sets state of sending a message with a suggest for user to enable
 * geofences
 */
interface UpdateHasGeofencesSuggestionShown : ExecutableWithArgs<String, Boolean>
