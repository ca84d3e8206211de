/*
 * Fills the device_token and pochta_id_token columns of every tracked_item row with the tokens
 * that AccountDiskStorage currently holds. Nothing needs to be read first, so onPreMigrate is
 * empty and all the work happens in onPostMigrate.
 */
package ru.welreza.android.data.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import javax.inject.Inject;

import ru.welreza.android.data.storage.impl.AccountDiskStorage;

public class MigratorV11V12 implements Migrator {

    @NonNull
    private final AccountDiskStorage mAccountDiskStorage;

    @Inject
    public MigratorV11V12(@NonNull AccountDiskStorage accountDiskStorage) {
        this.mAccountDiskStorage = accountDiskStorage;
    }

    @Override
    public void onPreMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {

    }

    /**
     * Переносим значения device_token и pochta_id_token из AccountDiskStorage во все записи
     * таблицы tracked_item.
     *
     * @param context контекст
     * @param db      БД
     */
    @Override
    public void onPostMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {
        // One ContentValues is built once and applied in a single update, so every row receives
        // the same two values.
        final ContentValues cv = new ContentValues();

        String deviceToken = mAccountDiskStorage.getDeviceToken();
        // TextUtils.isEmpty treats null and the empty string alike, so either one is written as
        // SQL NULL; the access token below follows the same rule.
        if (TextUtils.isEmpty(deviceToken)) {
            cv.putNull("device_token");
        } else {
            cv.put("device_token", deviceToken);
        }

        String pochtaIdToken = mAccountDiskStorage.getAccessToken();
        if (TextUtils.isEmpty(pochtaIdToken)) {
            cv.putNull("pochta_id_token");
        } else {
            cv.put("pochta_id_token", pochtaIdToken);
        }

        // With a null selection and null arguments, the update applies to every row of the table.
        db.update(
                "tracked_item",
                cv,
                null,
                null
        );
    }
}
