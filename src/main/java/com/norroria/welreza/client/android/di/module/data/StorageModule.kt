/*
 * Builds the app's single Room database, named room_db, for the Dagger graph. Dagger injects the
 * Context and each migrator, and provideDatabase registers them all on one builder, so Room can
 * chain them from an installed schema version up to the version declared on Database. Installs
 * still at versions 1 through 46 are not migrated: Room drops and recreates their tables, and
 * their stored data is lost.
 */
package com.norroria.welreza.client.android.di.module.data

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.welreza.storage.migrators.MigratorV47V48
import ru.welreza.storage.migrators.MigratorV48V49
import ru.welreza.storage.migrators.MigratorV49V50
import ru.welreza.storage.migrators.MigratorV50V51
import ru.welreza.storage.migrators.MigratorV51V52
import ru.welreza.storage.migrators.MigratorV52V53
import ru.welreza.storage.migrators.MigratorV53V54
import ru.welreza.storage.migrators.MigratorV54V55
import ru.welreza.storage.migrators.MigratorV55V56
import ru.welreza.storage.migrators.MigratorV56V57
import ru.welreza.storage.migrators.MigratorV57V58
import ru.welreza.storage.migrators.MigratorV58V59
import ru.welreza.storage.migrators.MigratorV60V61
import ru.welreza.storage.migrators.MigratorV61V62
import ru.welreza.storage.room.Database

@Module
class StorageModule {

    /**
     * With Singleton, the builder runs once per component. The order of addMigrations calls does
     * not matter, because Room chooses the path by each migrator's start and end version. Example:
     * a database at version 50 runs 50→51, then 51→52 and onward; a database at version 30 is
     * wiped instead.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        context: Context,
        migratorV47V48: MigratorV47V48,
        migratorV48V49: MigratorV48V49,
        migratorV49V50: MigratorV49V50,
        migratorV50V51: MigratorV50V51,
        migratorV51V52: MigratorV51V52,
        migratorV52V53: MigratorV52V53,
        migratorV53V54: MigratorV53V54,
        migratorV54V55: MigratorV54V55,
        migratorV55V56: MigratorV55V56,
        migratorV56V57: MigratorV56V57,
        migratorV57V58: MigratorV57V58,
        migratorV58V59: MigratorV58V59,
        migratorV60V61: MigratorV60V61,
        migratorV61V62: MigratorV61V62,
    ) = Room
        .databaseBuilder(context, Database::class.java, "room_db")
        .fallbackToDestructiveMigrationFrom(*migrationVersions.toIntArray())
        .addMigrations(migratorV47V48)
        .addMigrations(migratorV48V49)
        .addMigrations(migratorV49V50)
        .addMigrations(migratorV50V51)
        .addMigrations(migratorV51V52)
        .addMigrations(migratorV52V53)
        .addMigrations(migratorV53V54)
        .addMigrations(migratorV54V55)
        .addMigrations(migratorV55V56)
        .addMigrations(migratorV56V57)
        .addMigrations(migratorV57V58)
        .addMigrations(migratorV58V59)
        .addMigrations(migratorV60V61)
        .addMigrations(migratorV61V62)
        .build()

    /**
     * Nested module that declares no bindings.
     */
    @Module
    interface Declaration

    /**
     * Room's build throws if any version in this list is also the start or end of a registered
     * migrator, so versions from 47 up must stay out of it.
     */
    companion object {
        // Версии БД, с которых допускается разрушающая миграция
        private val migrationVersions = listOf(
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
            31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
            41, 42, 43, 44, 45, 46,
        )
    }
}
