/*
 * Room table row for home page sections; both section fields are stored as JSON strings through
 * HomeSectionsConverters.
 */
package ru.welreza.entities.home

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters(HomeSectionsConverters::class)
data class HomeSections(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val staticSections: StaticSections,
        val dynamicSections: List<DynamicSection>
) {

    companion object
}
