/*
 * Wraps a domain PostOfficeMistake so it can be kept as a row under the "post_office_mistakes"
 * content path of the bamboo storage library. toContentValues flattens the mistake into the
 * columns named in TableInfo, encoding the mistakes map and the photo collection as JSON with one
 * shared Gson instance. fillFromCursor reads the same columns back with matching Gson type tokens
 * and builds a new PostOfficeMistake, using the row id as the mistake's id. The no-argument
 * constructor leaves the wrapped mistake null until fillFromCursor fills it.
 */
package ru.welreza.android.data.entity.po;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pushtorefresh.bamboostorage.ABambooStorableItem;
import com.pushtorefresh.bamboostorage.BambooStorableTypeMeta;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import ru.welreza.android.domain.model.po.DataMistake;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.utils.Loggi;

@BambooStorableTypeMeta(contentPath = "post_office_mistakes")
public class PostOfficeMistakeEntity extends ABambooStorableItem {

  private static final String LOG_TAG = Loggi.classNameAsTag(PostOfficeMistakeEntity.class);

  private static final Gson GSON = new Gson();
  /**
   * Type tokens keep the generic types at runtime, so Gson rebuilds a Map keyed by DataMistake and
   * a Collection of File rather than untyped maps and lists.
   */
  private static final Type MISTAKES_TYPE = new TypeToken<Map<DataMistake, String>>() {}.getType();
  private static final Type PHOTOS_TYPE = new TypeToken<Collection<File>>() {}.getType();

  private PostOfficeMistake mPostOfficeMistake;

  /**
   * Leaves the wrapped mistake null, so fillFromCursor must run before getPostOfficeMistake,
   * equals or hashCode is used.
   */
  public PostOfficeMistakeEntity() {
  }

  public PostOfficeMistakeEntity(@NonNull PostOfficeMistake postOfficeMistake) {
    mPostOfficeMistake = postOfficeMistake;
  }

  @NonNull
  public PostOfficeMistake getPostOfficeMistake() {
    return mPostOfficeMistake;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PostOfficeMistakeEntity that = (PostOfficeMistakeEntity) o;

    return mPostOfficeMistake.equals(that.mPostOfficeMistake);
  }

  @Override
  public int hashCode() {
    return mPostOfficeMistake.hashCode();
  }

  @Override
  public String toString() {
    return "PostOfficeMistakeEntity{" +
        "mPostOfficeMistake=" + mPostOfficeMistake + "} " + super.toString();
  }

  @NonNull
  @Override
  public ContentValues toContentValues(@NonNull Resources res) {

    ContentValues cv = new ContentValues();

    // With no mistake the method only logs a warning and returns an empty ContentValues instead of
    // throwing.
    if (mPostOfficeMistake == null) {
      Loggi.w(LOG_TAG, "Post office mistake must not be null");
    } else {
      long internalId = getInternalId();
      // Only a positive id is written, so an item not yet stored (id 0 or less) leaves _ID out and
      // the database assigns one on insert.
      if (internalId > 0) {
        cv.put(TableInfo._ID, internalId);
      }

      cv.put(TableInfo.POSTAL_CODE, mPostOfficeMistake.getPostalCode());
      cv.put(TableInfo.ADDRESS, mPostOfficeMistake.getAddress());
      // Stored as 1 or 0 because fillFromCursor reads the column with getInt and treats only 1 as
      // true.
      cv.put(TableInfo.POCHTOMAT, mPostOfficeMistake.isPochtomat() ? 1 : 0);
      cv.put(TableInfo.MISTAKES, GSON.toJson(mPostOfficeMistake.getMistakes()));

      String comment = mPostOfficeMistake.getComment();
      if (comment != null) {
        cv.put(TableInfo.COMMENT, comment);
      } else {
        // An explicit SQL NULL makes an update clear an earlier comment instead of leaving the old
        // column value in place.
        cv.putNull(TableInfo.COMMENT);
      }

      Collection<File> photos = mPostOfficeMistake.getPhotos();
      if (photos != null) {
        cv.put(TableInfo.PHOTOS, GSON.toJson(photos));
      } else {
        cv.putNull(TableInfo.PHOTOS);
      }
    }

    return cv;
  }

  @Override
  public void fillFromCursor(@NonNull Cursor cursor) {

    // The internal id is set first because the PostOfficeMistake built below takes its id from
    // getInternalId.
    setInternalId(cursor.getLong(cursor.getColumnIndex(TableInfo._ID)));

    String postalCode = cursor.getString(cursor.getColumnIndex(TableInfo.POSTAL_CODE));
    String address = cursor.getString(cursor.getColumnIndex(TableInfo.ADDRESS));
    boolean isPochtomat = cursor.getInt(cursor.getColumnIndex(TableInfo.POCHTOMAT)) == 1;

    Map<DataMistake, String> mistakes = GSON.fromJson(
        cursor.getString(cursor.getColumnIndex(TableInfo.MISTAKES)),
        MISTAKES_TYPE);

    // The row id becomes the mistake's id; comment and photos are set afterwards.
    mPostOfficeMistake = new PostOfficeMistake((int) getInternalId(), postalCode, address, isPochtomat, null, mistakes, null);

    String comment = cursor.getString(cursor.getColumnIndex(TableInfo.COMMENT));
    // A NULL comment column comes back as a null comment, mirroring the putNull written by
    // toContentValues.
    mPostOfficeMistake.setComment(comment);

    // A NULL photos column hands Gson a null string, for which fromJson returns null, so the
    // mistake gets null photos rather than an empty collection.
    Collection<File> photos = GSON.fromJson(
        cursor.getString(cursor.getColumnIndex(TableInfo.PHOTOS)),
        PHOTOS_TYPE);

    mPostOfficeMistake.setPhotos(photos);
  }

  public interface TableInfo extends BaseColumns {

    String POSTAL_CODE = "postal_code";

    String ADDRESS = "address";

    String POCHTOMAT = "pochtomat";

    String MISTAKES = "mistakes";

    String COMMENT = "comment";

    String PHOTOS = "photos";
  }
}
