/*
 * Database migration step that rewrites the tracked_item table. For each row it decrypts the
 * device_token and pochta_id_token columns through SecurityManager and writes the decrypted
 * strings back into the same columns, matched by barcode. The cursor is closed in the finally
 * block, even when decrypt or update throws.
 */
package ru.welreza.android.data.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import javax.inject.Inject;

import ru.welreza.android.data.manager.impl.SecurityManager;

public class MigratorV12V13 implements Migrator {
    private final SecurityManager securityManager;

    @Inject
    public MigratorV12V13(SecurityManager securityManager) {
        this.securityManager = securityManager;
    }

    @Override
    public void migrate(Context context, SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            String[] columns = new String[] {"barcode", "device_token", "pochta_id_token"};
            cursor = db.query("tracked_item", columns, null, null, null, null, null);
            // An empty table makes moveToFirst return false, so nothing is updated.
            if (cursor.moveToFirst()) {
                do {
                    String decryptedDeviceToken = null;
                    String decryptedPochtaIdToken = null;
                    String deviceToken = cursor.getString(cursor.getColumnIndex("device_token"));
                    // A null token is not decrypted and is written back as null, so null columns
                    // stay null.
                    if (deviceToken != null) {
                        decryptedDeviceToken = securityManager.decrypt(deviceToken);
                    }
                    String pochtaIdToken = cursor.getString(cursor.getColumnIndex("pochta_id_token"));
                    if (pochtaIdToken != null) {
                        decryptedPochtaIdToken = securityManager.decrypt(pochtaIdToken);
                    }
                    String barcode = cursor.getString(cursor.getColumnIndex("barcode"));
                    String[] whereArgs = new String[]{barcode};
                    ContentValues values = new ContentValues();
                    values.put("device_token", decryptedDeviceToken);
                    values.put("pochta_id_token", decryptedPochtaIdToken);
                    // Rows are matched by barcode, so if several rows share one barcode, each pass
                    // rewrites all of them with the values from the current row.
                    db.update("tracked_item", values, "barcode = ?", whereArgs);

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void downgrade(Context context, SQLiteDatabase db) {
    }
}
