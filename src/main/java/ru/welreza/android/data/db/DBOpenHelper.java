/*
 * Creates and upgrades the app's SQLite database from SQL scripts in the assets sql folder.
 * onCreate runs create_db.sql. onUpgrade takes each version step in turn, running that step's
 * script between optional pre- and post-migrate hooks from an injected map keyed by the starting
 * version. Each script is split on semicolons and run in a single transaction, and downgrades are
 * only logged.
 */
package ru.welreza.android.data.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;

import ru.welreza.android.data.db.migration.Migrator;
import ru.welreza.android.utils.IOUtils;
import ru.welreza.android.utils.Loggi;

public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String LOG_TAG = Loggi.classNameAsTag(DBOpenHelper.class);

    public static final String DB_NAME = "default";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which looks for a script and a
     * migrator for each step up to it.
     */
    public static final int DB_VERSION = 12;

    @NonNull
    private final Context context;

    @NonNull
    private final AssetManager assetManager;

    @NonNull
    private final Map<Integer, Migrator> mMigrators;

    @Inject
    public DBOpenHelper(@NonNull Context context, @NonNull Map<Integer, Migrator> migrations) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        this.assetManager = context.getAssets();
        this.mMigrators = migrations;
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
        executeStatements(db, "create_db.sql");
    }

    /**
     * Migration happens consistently with increase in db_version,
     * e.g. 1 -> 2 -> 3 -> ...
     *
     * Implementation of migration might be performed in
     * separate file (like SQL) or with special migrator
     * class.
     *
     * @param db         db to use for migrations
     * @param oldVersion version of database from what migration starts
     * @param newVersion final version of database
     */
    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        Loggi.w(LOG_TAG, "UPGRADING DATABASE, oldVersion: " + oldVersion + ", newVersion: " + newVersion);

        // For old 10 and new 12, this runs upgrade_db_from_v10_to_v11.sql and then v11_to_v12,
        // with the migrators keyed 10 and 11.
        for (int i = oldVersion; i < newVersion; i++) {
            final Migrator migrator = mMigrators.get(i);

            if (migrator != null) {
                migrator.onPreMigrate(context, db);
            }

            // A missing script file is only logged as a warning, so the loop continues and the
            // post-migrate hook still runs.
            executeStatements(db, "upgrade_db_from_v" + i + "_to_v" + (i + 1) + ".sql");

            if (migrator != null) {
                migrator.onPostMigrate(context, db);
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Loggi.w(LOG_TAG, "onDowngrade!!!, oldVersion: " + oldVersion + ", newVersion: " + newVersion);
    }

    private void executeStatements(SQLiteDatabase db, String assetsFile) {

        try {
            final InputStream is = assetManager.open("sql/" + assetsFile);

            // Each piece between semicolons becomes its own execSQL call, since execSQL runs a
            // single statement.
            final String[] statements = IOUtils.toString(is).split(";");

            executeStatements(db, statements);

        } catch (FileNotFoundException e) {
            Loggi.w(LOG_TAG, "File \"" + assetsFile + "\" not found.", e);
        } catch (IOException e) {
            Loggi.e(LOG_TAG, e.getMessage(), e);
        }

    }

    /**
     * All statements commit together. If any execSQL throws, endTransaction runs without
     * setTransactionSuccessful, the whole batch rolls back, and the exception reaches the caller.
     */
    public static void executeStatements(SQLiteDatabase db, String[] statements) {
        try {
            db.beginTransaction();

            for (String statement : statements) {
                db.execSQL(statement);
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }

}
