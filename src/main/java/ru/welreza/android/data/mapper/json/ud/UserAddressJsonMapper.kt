package ru.welreza.android.data.mapper.json.ud

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.entities.ud.UserAddress

/**
 * Mapper Json to [UserAddress] model
 */
@Singleton
class UserAddressJsonMapper : JsonMapper<UserAddress>(
    UserAddress::class.java
)
