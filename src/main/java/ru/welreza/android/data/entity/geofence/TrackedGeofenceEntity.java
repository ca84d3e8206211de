/*
 * Database record for a tracked geofence: a barcode, a postal code, a coordinate, the time it was
 * last shown and an optional ShowAgainType, stored through BambooStorage under
 * "tracked_geofences". toContentValues turns the fields into a row and derives the row id from the
 * barcode when the item has none yet. fillFromCursor reads a row back by the column names in
 * TableInfo. The enum is stored by its constant name, so both methods and the table must agree on
 * those names.
 */
package ru.welreza.android.data.entity.geofence;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.pushtorefresh.bamboostorage.ABambooStorableItem;
import com.pushtorefresh.bamboostorage.BambooStorableTypeMeta;

import ru.welreza.android.domain.model.geofence.ShowAgainType;

@BambooStorableTypeMeta(contentPath = "tracked_geofences")
public class TrackedGeofenceEntity extends ABambooStorableItem {

    private String mPostalCode;
    private String mBarcode;
    private double mLatitude;
    private double mLongitude;
    private long mLastShowingTimestamp;
    private ShowAgainType mShowAgainType;

    public TrackedGeofenceEntity() {
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public long getLastShowingTimestamp() {
        return mLastShowingTimestamp;
    }

    public void setLastShowingTimestamp(long lastShowingTimestamp) {
        mLastShowingTimestamp = lastShowingTimestamp;
    }

    public ShowAgainType getShowAgainType() {
        return mShowAgainType;
    }

    public void setShowAgainType(ShowAgainType showAgainType) {
        mShowAgainType = showAgainType;
    }

    @Override
    public @NonNull
    ContentValues toContentValues(Resources res) {
        final ContentValues contentValues = new ContentValues();

        // Zero means no id has been assigned yet. Any other value, including a negative one, is
        // written unchanged.
        long id = getInternalId();

        // New items get a non-negative id derived from the barcode hash
        if (id == 0) {
            // The barcode must be set before a new item is saved, because a null barcode throws
            // NullPointerException here. The same barcode always yields the same id.
            id = mBarcode.hashCode();
            // The int hash is widened to long before negation, so Integer.MIN_VALUE becomes
            // 2147483648 without overflow. A hash of -5 becomes 5, and a hash of 0 stays 0.
            if (id <= 0) {
                id = -id;
            }
        }

        contentValues.put(TableInfo._ID, id);
        contentValues.put(TableInfo.BARCODE, mBarcode);
        contentValues.put(TableInfo.POSTAL_CODE, mPostalCode);
        contentValues.put(TableInfo.LATITUDE, mLatitude);
        contentValues.put(TableInfo.LONGITUDE, mLongitude);
        contentValues.put(TableInfo.LAST_SHOWING_TIMESTAMP, mLastShowingTimestamp);

        // A null type is written as a null column so that fillFromCursor can tell it apart from a
        // stored name.
        if (mShowAgainType == null) {
            contentValues.putNull(TableInfo.SHOW_AGAIN_TYPE);
        } else {
            contentValues.put(TableInfo.SHOW_AGAIN_TYPE, mShowAgainType.name());
        }

        return contentValues;
    }

    @Override
    public void fillFromCursor(@NonNull Cursor cursor) {
        setInternalId(cursor.getLong(cursor.getColumnIndex(TableInfo._ID)));
        mBarcode = cursor.getString(cursor.getColumnIndex(TableInfo.BARCODE));
        mPostalCode = cursor.getString(cursor.getColumnIndex(TableInfo.POSTAL_CODE));
        mLatitude = cursor.getDouble(cursor.getColumnIndex(TableInfo.LATITUDE));
        mLongitude = cursor.getDouble(cursor.getColumnIndex(TableInfo.LONGITUDE));
        mLastShowingTimestamp = cursor.getLong(cursor.getColumnIndex(TableInfo.LAST_SHOWING_TIMESTAMP));

        // A null column leaves mShowAgainType as it was, which is null on a fresh entity. A stored
        // name that matches no ShowAgainType constant makes valueOf throw
        // IllegalArgumentException, so renaming constants breaks reading existing rows.
        final String showAgainType = cursor.getString(cursor.getColumnIndex(TableInfo.SHOW_AGAIN_TYPE));
        if (showAgainType != null) {
            mShowAgainType = ShowAgainType.valueOf(showAgainType);
        }
    }

    @Override
    public String toString() {
        return "TrackedGeofenceEntity{" +
                "mPostalCode='" + mPostalCode + '\'' +
                ", mBarcode='" + mBarcode + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mLastShowingTimestamp=" + mLastShowingTimestamp +
                ", mShowAgainType=" + mShowAgainType +
                '}';
    }

    /**
     * Column names used by both conversion methods. The latitude and longitude columns have names
     * that differ from their fields, and _ID comes from BaseColumns.
     */
    public interface TableInfo extends BaseColumns {
        String POSTAL_CODE = "postal_code";
        String BARCODE = "barcode";
        String LATITUDE = "po_latitude";
        String LONGITUDE = "po_longitude";
        String LAST_SHOWING_TIMESTAMP = "last_showing_timestamp";
        String SHOW_AGAIN_TYPE = "show_again_type";
    }
}
