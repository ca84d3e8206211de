package ru.welreza.android.data.mapper.json.e22

import javax.inject.Singleton

import ru.welreza.android.data.entity.e22.E22InfoResponce
import ru.welreza.android.data.mapper.json.JsonMapper

/**
 * Mapper Json to [E22InfoResponce]
 */
@Singleton
class E22JsonMapper : JsonMapper<E22InfoResponce>(E22InfoResponce::class.java)
