/*
 * Exposes one SQLite table of auto-numbered id and name rows through a content provider that each
 * subclass publishes under its own authority. onCreate takes the authority from the subclass,
 * builds the content URI, adds the collection and single-row paths to the process-wide matcher and
 * opens the database through DatabaseHelper. insert adds or replaces a row and notifies observers
 * of the new row's URI; query returns all rows or one and ties the cursor to the requested URI.
 * All subclasses use the same database file name, so within one app they share one table.
 */
package com.lormero.sdk.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.lormero.sdk.Preserve;

import java.util.HashMap;

@Preserve
public abstract class GibProvider extends ContentProvider {
    public static final String DATABASE_NAME = "db_gibcontentprovider";
    public static final String TABLE_NAME = "names";
    public static final String id = "id";
    public static final String name = "name";
    public static final int DATABASE_VERSION = 1;
    public static final String CREATE_DB_TABLE =
            " CREATE TABLE " + TABLE_NAME +
                    " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " name TEXT NOT NULL);";

    public static final int URI_CODE = 1;
    /**
     * This field is static, so all subclasses in the process share it, and each onCreate of any
     * subclass adds its own authority to it.
     */
    public static UriMatcher uriMatcher;

    /**
     * Called once from onCreate; its result becomes the authority of the content URI and of both
     * matcher patterns, so it has to match the authority callers put in their URIs, or getType and
     * query reject them.
     */
    public abstract String initProviderName();

    private static HashMap<String, String> values;
    private Uri CONTENT_URI;

    private SQLiteDatabase db;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case URI_CODE:
                return "vnd.android.cursor.dir/cte";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // CONFLICT_REPLACE means a value for id that already exists replaces that row instead of
        // failing; insertWithOnConflict returns -1 on error, which the check below turns into an
        // SQLException.
        long rowID = db.insertWithOnConflict(TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

        if (rowID > 0) {
            Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }

        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        String providerName = initProviderName();

        CONTENT_URI = Uri.parse("content://" + providerName + "/lormero");
        if (uriMatcher == null) uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(providerName, "lormero", URI_CODE);
        // The collection path and any single child segment map to the same code; query limits a
        // child path to the row with that id.
        uriMatcher.addURI(providerName, "lormero/*", URI_CODE);

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return db != null;
    }

    @Override
    public Cursor query(Uri uri, String[] modelProjection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        qb.setStrict(true);

        switch (uriMatcher.match(uri)) {
            case URI_CODE:
                if (uri.getPathSegments().size() > 1) {
                    qb.appendWhere(id + "=");
                    qb.appendWhereEscapeString(uri.getLastPathSegment());
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        Cursor c = qb.query(
                db,
                modelProjection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
        if (c != null) {
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public SQLiteDatabase getWritableDatabase() {
            SQLiteDatabase db = super.getWritableDatabase();
            // Write-ahead logging is switched off each time a writable handle is fetched, so the
            // database stays in rollback-journal mode whatever the platform default is.
            if (db != null && db.isWriteAheadLoggingEnabled()) {
                db.disableWriteAheadLogging();
            }
            return db;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DB_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and recreates it empty, so existing rows are
            // lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }

}
