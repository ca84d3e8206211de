/*
 * Declares a database migration as two hooks, onPreMigrate and onPostMigrate, each given a context
 * and the open database; an implementation may keep state between them.
 */
package ru.welreza.android.data.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

/**
 * Интерфейс предназначен для миграций между версиями БД.
 */
public interface Migrator {

    void onPreMigrate(@NonNull Context context, @NonNull SQLiteDatabase db);

    void onPostMigrate(@NonNull Context context, @NonNull SQLiteDatabase db);

}
