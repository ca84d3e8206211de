package ru.welreza.android.data.mapper.json.po

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.po.PostOfficesFiltersResponse

/**
 * Mapper JSON to [PostOfficesFiltersResponse]
 */
@Singleton
class PostOfficesFiltersJsonMapper :
    JsonMapper<PostOfficesFiltersResponse>(PostOfficesFiltersResponse::class.java)
