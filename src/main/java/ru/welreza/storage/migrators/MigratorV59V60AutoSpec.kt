/*
 * Spec for a Room auto-migration on `home_sections`. It renames `staticSections` to `most_visited`
 * and deletes `dynamicSections`.
 */
package ru.welreza.storage.migrators

import androidx.room.DeleteColumn
import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

/**
 * Room needs these annotations to tell a rename apart from a drop plus an add.
 */
@RenameColumn(tableName = "home_sections", fromColumnName = "staticSections", toColumnName = "most_visited")
@DeleteColumn(tableName = "home_sections", columnName = "dynamicSections")
class MigratorV59V60AutoSpec : AutoMigrationSpec
