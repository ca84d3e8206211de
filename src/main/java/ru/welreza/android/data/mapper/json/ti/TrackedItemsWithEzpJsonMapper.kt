/*
 * Declares a singleton JSON mapper for TrackedItemNetworkWithEzp, passing null to the JsonMapper
 * base constructor.
 */
package ru.welreza.android.data.mapper.json.ti

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.ti.TrackedItemNetworkWithEzp

@Singleton
class TrackedItemsWithEzpJsonMapper protected constructor() :
    JsonMapper<TrackedItemNetworkWithEzp>(null)
