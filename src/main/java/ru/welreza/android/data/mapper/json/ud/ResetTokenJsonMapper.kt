package ru.welreza.android.data.mapper.json.ud

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.domain.model.ud.ResetToken

/**
 * Mapper Json to [ResetToken]
 */
@Singleton
class ResetTokenJsonMapper : JsonMapper<ResetToken>(ResetToken::class.java)
