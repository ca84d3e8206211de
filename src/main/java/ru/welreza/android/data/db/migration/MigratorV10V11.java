/*
 * Rewrites the JSON history columns of every tracked_item row so that each history entry carries
 * an image name, an operation text and an operation description. onPreMigrate copies the barcode,
 * the three history columns, is_letter and type of each row into mTrackedItems. onPostMigrate
 * parses each JSON value with Gson, enriches the entries through migrateHistoryItem and writes
 * them back, matching rows by barcode. The hooks must be called in that order on the same
 * instance, because the list is the only link between them.
 */
package ru.welreza.android.data.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

import ru.welreza.android.data.db.migration.legacy.OperationStatusResourceFactory;
import ru.welreza.android.domain.model.ti.OperationStatus;
import ru.welreza.android.utils.Loggi;

/**
 * Данный класс ответственен за дополнение локализаций в истории отслеживаний.
 * Должен запускаться во время миграции с версии 10 на 11.
 */
public class MigratorV10V11 implements Migrator {

  private static final String LOG_TAG = Loggi.classNameAsTag(MigratorV10V11.class);

  private static final Gson GSON = new Gson();

  /**
   * Row snapshots that map each column name to its raw string value; onPreMigrate fills them and
   * onPostMigrate consumes and then clears them.
   */
  private final List<Map<String, String>> mTrackedItems = new ArrayList<>();

  @Inject
  public MigratorV10V11() {

  }

  @Override
  public void onPreMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {
    Cursor cursor = db.query(
        "tracked_item",
        new String[]{
            "barcode",
            "last_history_item",
            "first_history_item",
            "history",
            "is_letter",
            "type"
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
            trackedItem.put("barcode", cursor.getString(0));
            trackedItem.put("last_history_item", cursor.getString(1));
            trackedItem.put("first_history_item", cursor.getString(2));
            trackedItem.put("history", cursor.getString(3));
            trackedItem.put("is_letter", cursor.getString(4));
            trackedItem.put("type", cursor.getString(5));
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
    for (Map<String, String> trackedItem : mTrackedItems) {
      ContentValues cv = new ContentValues();
      String barcode = trackedItem.get("barcode");
      // Boolean.valueOf gives true only for the text true, in any letter case; null or any other
      // text, such as 1, gives false.
      boolean isLetter = Boolean.valueOf(trackedItem.get("is_letter"));
      String type = trackedItem.get("type");

      // Gson parses a null column to null, which migrateHistoryItem turns into an empty map, so a
      // missing item is written back as {} rather than as NULL.
      Map lastHistoryItem = migrateHistoryItem(
          context,
          GSON.fromJson(trackedItem.get("last_history_item"), Map.class),
          isLetter,
          type
      );
      put(cv, "last_history_item", GSON.toJson(lastHistoryItem));

      Map firstHistoryItem = migrateHistoryItem(
          context,
          GSON.fromJson(trackedItem.get("first_history_item"), Map.class),
          isLetter,
          type
      );
      put(cv, "first_history_item", GSON.toJson(firstHistoryItem));

      String historyJson = trackedItem.get("history");
      // A null history column is left as it is; otherwise each element of the parsed list is cast
      // to Map and migrated, keeping the list order.
      if (historyJson != null) {
        List historyList = GSON.fromJson(historyJson, List.class);
        List migratedHistoryList = new ArrayList<>();
        for (Object rawHistoryItem : historyList) {
          Map historyItem = migrateHistoryItem(context, (Map) rawHistoryItem, isLetter, type);
          migratedHistoryList.add(historyItem);
        }
        put(cv, "history", GSON.toJson(migratedHistoryList));
      }
      // Rows are matched by barcode, so if several snapshots share a barcode, every matching row
      // ends up with the values of the last such snapshot processed.
      db.update(
          "tracked_item",
          cv,
          "barcode = ?",
          new String[]{barcode});
    }
    // Clearing the list means that calling onPostMigrate again without a new onPreMigrate updates
    // nothing.
    mTrackedItems.clear();
  }

  /**
   * Adds imageName, operationText and operationDescription to the Gson map in place and returns
   * that same map; a null input returns an immutable empty map instead. Any exception, such as an
   * unknown or null operationStatus name or a missing typeId, is logged, and the map is returned
   * with whatever keys were added before the failure.
   */
  private Map migrateHistoryItem(Context context, Map historyItem, boolean isLetter, String type) {
    if (historyItem == null) {
      return Collections.emptyMap();
    }

    try {
      // Gson turns JSON objects into maps and JSON numbers into Double, which is why typeId is
      // cast to Double below.
      Map operationOffice = (Map) historyItem.get("operationOffice");
      OperationStatus operationStatus = OperationStatus
          .valueOf((String) historyItem.get("operationStatus"));
      String countryCode = (String) historyItem.get("countryCode");
      String operationDateString = (String) historyItem.get("operationDate");
      String operationDate;
      if (operationDateString == null) {
        operationDate = null;
      } else {
        // Only the day number and the full month name of the parsed value are kept, joined by a
        // no-break space and named in the default locale; text that does not match the input
        // pattern throws and is handled by the catch.
        operationDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            .parseLocalDateTime(operationDateString).toString("d\u00A0MMMM");
      }

      // True only when an operation office is present and its typeId is 12; a missing typeId
      // throws on unboxing and is handled by the catch.
      boolean postDeliveryType =
          operationOffice != null && 12 == ((Double) operationOffice.get("typeId")).intValue();
      boolean welreZa = true;
      // Matches only the exact, case-sensitive type EMS; the flag above is passed as true for
      // every item.
      boolean ems = "EMS".equals(type);
      String imageName = OperationStatusResourceFactory
          .getImageName(context.getResources(), operationStatus, countryCode, isLetter, postDeliveryType,
              welreZa, ems);
      historyItem.put("imageName", imageName);
      String operationText = OperationStatusResourceFactory
          .getOperationText(context.getResources(), operationStatus, countryCode, postDeliveryType,
              welreZa, ems);
      historyItem.put("operationText", operationText);
      String operationDescription = OperationStatusResourceFactory
          .getOperationDescription(context.getResources(), operationStatus, operationDate,
              countryCode,
              postDeliveryType, welreZa, ems);
      historyItem.put("operationDescription", operationDescription);
    } catch (Exception e) {
      Loggi.w(LOG_TAG, e.getMessage(), e);
    }

    return historyItem;
  }

  /**
   * Stores SQL NULL explicitly when the value is null, and the string otherwise.
   */
  private static void put(@NonNull ContentValues cv, @NonNull String key, @Nullable String value) {
    if (value == null) {
      cv.putNull(key);
    } else {
      cv.put(key, value);
    }
  }

}
