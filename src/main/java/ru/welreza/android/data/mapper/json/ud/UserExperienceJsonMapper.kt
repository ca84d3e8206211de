/*
 * Binds JsonMapper to PollsEntryResponse through its class object; the internal class with a
 * protected constructor stays module-private.
 */
package ru.welreza.android.data.mapper.json.ud

import javax.inject.Singleton

import ru.welreza.android.data.entity.ud.PollsEntryResponse
import ru.welreza.android.data.mapper.json.JsonMapper

@Singleton
internal class UserExperienceJsonMapper protected constructor() :
    JsonMapper<PollsEntryResponse>(PollsEntryResponse::class.java)
