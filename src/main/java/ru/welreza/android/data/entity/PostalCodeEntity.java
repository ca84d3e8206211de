/*
 * Holds one saved postal code record (name, address, code and creation time) and converts it to
 * and from a database row for the BambooStorage library under the "postal_code" content path.
 * toContentValues writes the fields under the column names in TableInfo and fillFromCursor reads
 * them back by the same names, so the two methods and the table must stay in step. Equality and
 * hashing use the four data fields, not the stored id.
 */
package ru.welreza.android.data.entity;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.pushtorefresh.bamboostorage.ABambooStorableItem;
import com.pushtorefresh.bamboostorage.BambooStorableTypeMeta;

@BambooStorableTypeMeta(contentPath = "postal_code")
public class PostalCodeEntity extends ABambooStorableItem {

    private String mName;
    private String mAddress;
    private String mCode;
    private long mCreationTime;

    public PostalCodeEntity() {
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public long getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(long creationTime) {
        mCreationTime = creationTime;
    }

    @Override
    @NonNull
    public ContentValues toContentValues(@NonNull Resources res) {
        final ContentValues cv = new ContentValues();

        // Only a positive id is written; for an id of zero or below the _ID column is left out of
        // the values entirely.
        if (getInternalId() > 0) {
            cv.put(TableInfo._ID, getInternalId());
        }

        cv.put(TableInfo.NAME, mName);
        cv.put(TableInfo.ADDRESS, mAddress);
        cv.put(TableInfo.CODE, mCode);
        cv.put(TableInfo.CREATION_TIME, mCreationTime);
        return cv;
    }

    @Override
    public void fillFromCursor(@NonNull Cursor cursor) {
        // Each column is looked up by its name, so the column order in the cursor does not matter.
        setInternalId(cursor.getLong(cursor.getColumnIndex(TableInfo._ID)));
        setName(cursor.getString(cursor.getColumnIndex(TableInfo.NAME)));
        setAddress(cursor.getString(cursor.getColumnIndex(TableInfo.ADDRESS)));
        setCode(cursor.getString(cursor.getColumnIndex(TableInfo.CODE)));
        setCreationTime(cursor.getLong(cursor.getColumnIndex(TableInfo.CREATION_TIME)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostalCodeEntity that = (PostalCodeEntity) o;

        // Each string field matches when both sides are null or both are equal. The internal id is
        // not compared, so a stored copy equals an unsaved object with the same data.
        return mCreationTime == that.mCreationTime
                && !(mName != null ? !mName.equals(that.mName) : that.mName != null)
                && !(mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
                && !(mCode != null ? !mCode.equals(that.mCode) : that.mCode != null);

    }

    @Override
    public int hashCode() {
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + (mAddress != null ? mAddress.hashCode() : 0);
        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        // Folds the long into an int by XOR of its high and low 32 bits, as Long.hashCode does; a
        // creation time of 1 contributes 1.
        result = 31 * result + (int) (mCreationTime ^ (mCreationTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "PostalCodeEntity{" +
                "mName='" + mName + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mCode='" + mCode + '\'' +
                ", mCreationTime=" + mCreationTime +
                '}' + " ";
    }

    /**
     * Column names shared by the writing and reading methods; _ID comes from BaseColumns.
     */
    public interface TableInfo extends BaseColumns {
        String NAME = "name";
        String ADDRESS = "address";
        String CODE = "code";
        String CREATION_TIME = "creation_time";
    }
}
