/*
 * Room DAO with no declared methods, so it offers no database access.
 */
package ru.welreza.storage.dao

import androidx.room.Dao

@Dao
interface CourierDao
