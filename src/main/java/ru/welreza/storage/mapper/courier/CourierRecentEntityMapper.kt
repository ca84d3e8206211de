/*
 * Converts a stored recent courier record into a RecentCourierEntity by copying address, name,
 * phone and comment as they are, with no defaults, checks or changed values.
 */
package ru.welreza.storage.mapper.courier

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.courier.RecentCourierEntity
import ru.welreza.storage.entity.courier.RecentCourierStorage

@Singleton
public class CourierRecentEntityMapper : Mapper<RecentCourierStorage, RecentCourierEntity>() {

    override fun map(from: RecentCourierStorage) =
        RecentCourierEntity(
            address = from.address,
            name = from.name,
            phone = from.phone,
            comment = from.comment,
        )
}
