/*
 * Binds the generic JsonMapper to EsiaLoginResponse by passing that class to the base constructor,
 * one instance per injector.
 */
package ru.welreza.android.data.mapper.json.ud

import javax.inject.Singleton

import ru.welreza.android.data.entity.ud.EsiaLoginResponse
import ru.welreza.android.data.mapper.json.JsonMapper

@Singleton
class EsiaLoginResponseJsonMapper :
    JsonMapper<EsiaLoginResponse>(EsiaLoginResponse::class.java)
