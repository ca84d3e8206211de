/*
 * Binds the generic JsonMapper to PepActivationInfoNetwork by passing that class to the base
 * constructor, one instance per injector.
 */
package ru.welreza.android.data.mapper.json.ud

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.ud.PepActivationInfoNetwork

@Singleton
class PepActivationInfoJsonMapper : JsonMapper<PepActivationInfoNetwork>(
    PepActivationInfoNetwork::class.java
)
