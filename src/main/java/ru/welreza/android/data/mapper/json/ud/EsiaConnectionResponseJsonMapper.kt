/*
 * Binds the generic JsonMapper to EsiaConnectionResponse by passing that class to the base
 * constructor, one instance per injector.
 */
package ru.welreza.android.data.mapper.json.ud

import javax.inject.Singleton

import ru.welreza.android.data.entity.ud.EsiaConnectionResponse
import ru.welreza.android.data.mapper.json.JsonMapper

@Singleton
class EsiaConnectionResponseJsonMapper :
    JsonMapper<EsiaConnectionResponse>(EsiaConnectionResponse::class.java)
