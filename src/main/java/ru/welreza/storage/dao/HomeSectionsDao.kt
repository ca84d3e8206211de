package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.welreza.entities.home.HomeSections

@Dao
interface HomeSectionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sections: HomeSections)

    /**
     * Emits the row as a list (the table holds one), an empty list while the table is empty.
     */
    @Query("SELECT * FROM home_sections LIMIT 1")
    fun getAll(): Flowable<List<HomeSections>>
}
