package ru.welreza.storage.room.storage

import javax.inject.Singleton
import ru.welreza.storage.CourierDataStorage

/**
 * courier data storage implementation.
 *
 */
@Singleton
class CourierDataStorageRoomImpl: CourierDataStorage
