package ru.welreza.android.data.mapper.json.courier

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.entities.courier.CourierScheduleEntity

/**
 * Mapper Json to [CourierScheduleEntity]
 */
@Singleton
class CourierScheduleJsonMapper protected constructor() :
    JsonMapper<CourierScheduleEntity>(CourierScheduleEntity::class.java)
