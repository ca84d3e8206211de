package ru.welreza.android.data.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import javax.inject.Inject;

import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.component.AppComponent;

/**
 * The legacy database (DBOpenHelper) as a content provider: the first path segment of a uri names
 * the table (a BambooStorableTypeMeta contentPath). The open helper is injected from the app's
 * component on first use, since a provider starts before the Application's onCreate.
 */
public class DBContentProvider extends ContentProvider {

    @Inject
    SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        return true;
    }

    @SuppressWarnings("unchecked")
    private synchronized SQLiteOpenHelper openHelper() {
        if (mOpenHelper == null) {
            ((HasComponent<AppComponent>) getContext().getApplicationContext()).getComponent().inject(this);
        }
        return mOpenHelper;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return openHelper().getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = openHelper().getWritableDatabase().insert(table(uri), null, values);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return openHelper().getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return openHelper().getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
