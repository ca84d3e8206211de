/*
 * Carries every tracked_item row across the version 9 to 10 migration, reshaping some columns, and
 * moves a per-barcode flag between two SharedPreferences files. onPreMigrate snapshots fourteen
 * columns of each row into mTrackedItems, uppercases the barcode and turns the create_date
 * milliseconds into formatted text. onPostMigrate inserts each snapshot as a new row, renames
 * letter to is_letter, and copies the flag for each barcode into the new preferences file under a
 * new key. The hooks must run in that order on the same instance, because the list is the only
 * link between them.
 */
package ru.welreza.android.data.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class MigratorV9V10 implements Migrator {

  /**
   * Row snapshots keyed by column name; onPreMigrate fills them and onPostMigrate clears them.
   */
  private final List<Map<String, String>> mTrackedItems = new ArrayList<>();

  @Inject
  public MigratorV9V10() {

  }

  @Override
  public void onPreMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {
    Cursor cursor = db.query(
        "tracked_item",
        new String[]{
            "barcode",
            "name",
            "create_date",
            "type",
            "letter",
            "is_rated",
            "rating",
            "complaints",
            "last_history_item",
            "first_history_item",
            "deliveries",
            "invoices",
            "for_payment",
            "history"
        },
        null,
        null,
        null,
        null,
        null
    );

    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          do {
            Map<String, String> trackedItem = new HashMap<>();
            // String.valueOf turns a null barcode into the text null, which is uppercased to NULL,
            // so such a row is still migrated under that barcode.
            trackedItem.put("barcode", String.valueOf(cursor.getString(0)).toUpperCase());
            trackedItem.put("name", cursor.getString(1));

            // A new formatter is built for each row. It writes the stored milliseconds as local
            // time in the default time zone and locale, with no zone suffix, in the pattern
            // yyyy-MM-dd'T'HH:mm:ss.SSS.
            DateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            String createdDate = dateFormat.format(new Date(cursor.getLong(2)));
            trackedItem.put("create_date", createdDate);

            trackedItem.put("type", cursor.getString(3));
            trackedItem.put("letter", cursor.getString(4));
            trackedItem.put("is_rated", cursor.getString(5));
            trackedItem.put("rating", cursor.getString(6));
            trackedItem.put("complaints", cursor.getString(7));
            trackedItem.put("last_history_item", cursor.getString(8));
            trackedItem.put("first_history_item", cursor.getString(9));
            trackedItem.put("deliveries", cursor.getString(10));
            trackedItem.put("invoices", cursor.getString(11));
            trackedItem.put("for_payment", cursor.getString(12));
            trackedItem.put("history", cursor.getString(13));
            mTrackedItems.add(trackedItem);
          } while (cursor.moveToNext());
        }
      } finally {
        cursor.close();
      }
    }
  }

  @Override
  public void onPostMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {

    // Both files are opened in private mode; the old one is only read and the new one is only
    // written.
    SharedPreferences oldPreferences = context.getSharedPreferences(
        "tracking_items_preferences",
        Context.MODE_PRIVATE
    );
    SharedPreferences newPreferences = context.getSharedPreferences(
        "tracking_preferences",
        Context.MODE_PRIVATE
    );

    for (Map<String, String> trackedItem : mTrackedItems) {
      ContentValues cv = new ContentValues();
      String barcode = trackedItem.get("barcode");
      put(cv, "barcode", barcode);
      put(cv, "name", trackedItem.get("name"));
      put(cv, "create_date",
          trackedItem.get("create_date"));
      put(cv, "type", trackedItem.get("type"));
      // The value read from the letter column is written to the is_letter column.
      put(cv, "is_letter", trackedItem.get("letter"));
      put(cv, "is_rated", trackedItem.get("is_rated"));
      put(cv, "rating", trackedItem.get("rating"));
      put(cv, "complaints",
          trackedItem.get("complaints"));
      put(cv, "last_history_item",
          trackedItem.get("last_history_item"));
      put(cv, "first_history_item",
          trackedItem.get("first_history_item"));
      put(cv, "deliveries",
          trackedItem.get("deliveries"));
      put(cv, "invoices", trackedItem.get("invoices"));
      put(cv, "for_payment",
          trackedItem.get("for_payment"));
      put(cv, "history", trackedItem.get("history"));
      db.insert("tracked_item", null, cv);
      // A barcode with no stored flag gives false, so the new key is written for every migrated
      // row, whether its value is true or false.
      boolean isSuggestionShown =
          oldPreferences.getBoolean("KEY_SUGGESTION_HAS_BEEN_SHOWN_" + barcode, false);
      SharedPreferences.Editor storePreferences = newPreferences.edit();
      // Each row uses its own editor, and apply commits it to memory at once and to disk
      // asynchronously.
      storePreferences.putBoolean("KEY_HISTORY_SHOWN_" + barcode, isSuggestionShown).apply();
    }
    mTrackedItems.clear();
  }

  /**
   * Stores SQL NULL explicitly when the value is null, so absent values are inserted as NULL.
   */
  private static void put(@NonNull ContentValues cv, @NonNull String key, @Nullable String value) {
    if (value == null) {
      cv.putNull(key);
    } else {
      cv.put(key, value);
    }
  }

}
