/*
 * Room database over seven entity tables at schema version 1, exposing seven abstract DAO
 * accessors whose implementations Room generates. Callers reach every DAO through one database
 * instance, so all DAOs share its connection and transactions.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.annotation.RestrictTo
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.telvolin.analytics.sdk.CommonEventEntity
import ru.telvolin.analytics.sdk.DbSettingsEntity
import ru.telvolin.analytics.sdk.EcommerceEventEntity
import ru.telvolin.analytics.sdk.ErrorEventEntity
import ru.telvolin.analytics.sdk.EventDao2
import ru.telvolin.analytics.sdk.EventDao4
import ru.telvolin.analytics.sdk.EventDao5
import ru.telvolin.analytics.sdk.PreferenceDao
import ru.telvolin.analytics.sdk.SessionDao
import ru.telvolin.analytics.sdk.SessionDao2
import ru.telvolin.analytics.sdk.SessionDao3
import ru.telvolin.analytics.sdk.SessionEntity
import ru.telvolin.analytics.sdk.SessionWithRemovedEcommerceEntity
import ru.telvolin.analytics.sdk.SessionWithRemovedEventEntity

/**
 * Room checks this entity list and version against an existing database file, so any schema change
 * needs a higher version plus a migration or destructive fallback to open old files.
 */
@Database(
    entities = [
        SessionEntity::class,
        DbSettingsEntity::class,
        CommonEventEntity::class,
        ErrorEventEntity::class,
        SessionWithRemovedEventEntity::class,
        EcommerceEventEntity::class,
        SessionWithRemovedEcommerceEntity::class
    ],
    version = 1
)
@RestrictTo
@TypeConverters
internal abstract class AnalyticsDatabase : RoomDatabase() {
    public abstract fun eventDao(): EventDao4
    public abstract fun sessionDao(): PreferenceDao
    public abstract fun profileDao(): EventDao5
    public abstract fun logDao(): EventDao2
    public abstract fun cacheDao(): SessionDao3
    public abstract fun screenDao(): SessionDao
    public abstract fun metricDao(): SessionDao2
}
