/*
 * Concrete singleton form of JsonMapperKotlin, adding no members of its own.
 */
package ru.welreza.android.data.mapper.json

import javax.inject.Singleton

@Singleton
class JsonMapperBase : JsonMapperKotlin()
