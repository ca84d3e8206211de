/*
 * Stores one tracked item: its barcode, name, type, creation date, first and last history records,
 * rating, payment, complaints, deliveries, invoices, flags, tokens and a set of sync statuses.
 * toContentValues turns it into one table row and fillFromCursor rebuilds it from one. Plain
 * values get their own columns, while nested objects and collections are stored as Gson JSON text
 * in a single column each. The constructor seeds the sync statuses with "SYNCED", and
 * fillFromCursor then overwrites every field, including that default. The writer and the reader
 * must agree on the TableInfo column names and on the JSON type used for each column.
 */
package ru.welreza.android.data.entity.ti;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pushtorefresh.bamboostorage.ABambooStorableItem;
import com.pushtorefresh.bamboostorage.BambooStorableTypeMeta;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers this type with the storage library under the content path "tracked_item". The base
 * class holds the internal id that toContentValues writes and fillFromCursor restores.
 */
@BambooStorableTypeMeta(contentPath = "tracked_item")
public class TrackedItemEntity extends ABambooStorableItem {
    /**
     * Column names of the backing table; extending BaseColumns adds _ID, which holds the internal
     * id. Both toContentValues and fillFromCursor use these same constants, so renaming one
     * changes both sides together.
     */
    public interface TableInfo extends BaseColumns {
        String BARCODE = "barcode";
        String NAME = "name";
        String TYPE = "type";
        String CREATE_DATE = "create_date";
        String LAST_HISTORY_ITEM = "last_history_item";
        String FIRST_HISTORY_ITEM = "first_history_item";
        String IS_RATED = "is_rated";
        String RATING = "rating";
        String FOR_PAYMENT = "for_payment";
        String COMPLAINTS = "complaints";
        String COMPLAINTS_TO_UPDATE = "complaints_to_update";
        String DELIVERIES = "deliveries";
        String INVOICES = "invoices";
        String IS_LETTER = "is_letter";
        String SYNC_STATUSES = "sync_statuses";
        String IS_AUTO_ADDED = "is_auto_added";
        String DEVICE_TOKEN = "device_token";
        String POCHTA_ID_TOKEN = "pochta_id_token";
    }

    /**
     * One Gson instance is shared by every JSON column and by subclasses; a Gson instance can be
     * reused across calls and threads.
     */
    protected static final Gson GSON = new Gson();

    /**
     * Each TypeToken captures the full generic type so Gson builds entity objects. Given only
     * List.class, it would build lists of maps. These are the types fillFromCursor parses each
     * JSON column into.
     */
    private static final Type LIST_OF_COMPLAINTS_TYPE = new TypeToken<List<TrackedItemComplaintEntity>>() {
    }.getType();
    private static final Type SET_OF_COMPLAINTS_TO_UPDATE_TYPE = new TypeToken<Set<String>>() {
    }.getType();
    private static final Type LIST_OF_DELIVERIES_TYPE = new TypeToken<List<TrackedItemDeliveryEntity>>() {
    }.getType();
    private static final Type LIST_OF_INVOICES_TYPE = new TypeToken<List<TrackedItemInvoiceEntity>>() {
    }.getType();
    /**
     * Same Set<String> shape as the token above, kept separately for the sync-status column;
     * toContentValues also passes it when writing that column.
     */
    private static final Type SYNC_STATUSES_TYPE = new TypeToken<Set<String>>() {
    }.getType();

    /**
     * SerializedName sets the key Gson uses when this entity itself is turned into JSON, so
     * mBarcode appears as "rpoId". It has no effect on table columns, which come from TableInfo.
     */
    @SerializedName("rpoId")
    private String mBarcode;
    @SerializedName("itemName")
    private String mItemName;
    @SerializedName("itemType")
    private String mItemType;
    @SerializedName("createDate")
    private String mCreateDate;
    @SerializedName("lastHistoryItem")
    private TrackedItemHistoryEntity mLastHistoryItem;
    @SerializedName("firstHistoryItem")
    private TrackedItemHistoryEntity mFirstHistoryItem;
    @SerializedName("isRated")
    private boolean mRated;
    @SerializedName("rating")
    private int mRating;
    @SerializedName("forPayment")
    private BigDecimal mForPayment;
    @SerializedName("complaints")
    private List<TrackedItemComplaintEntity> mComplaints;
    @SerializedName("deliveries")
    private List<TrackedItemDeliveryEntity> mDeliveries;
    @SerializedName("invoices")
    private List<TrackedItemInvoiceEntity> mInvoices;
    @SerializedName("isLetter")
    private boolean mLetter;
    @SerializedName("isAutoAdded")
    private boolean mAutoAdded;
    /**
     * These four fields have no SerializedName, so in JSON produced by Gson they appear under
     * their field names, such as "mDeviceToken".
     */
    private String mDeviceToken;
    private String mPochtaIdToken;
    /**
     * Both sets start empty rather than null, so add, remove and the unmodifiable getters work on
     * a fresh instance.
     */
    private Set<String> mComplaintsToUpdate = new HashSet<>();
    private Set<String> mSyncStatus = new HashSet<>();

    /**
     * Every new instance starts with exactly one status, "SYNCED"; fillFromCursor later replaces
     * the whole set with whatever the row holds.
     */
    public TrackedItemEntity() {
        addSyncStatus("SYNCED");
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public String getItemType() {
        return mItemType;
    }

    public void setItemType(String itemType) {
        mItemType = itemType;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public TrackedItemHistoryEntity getLastHistoryItem() {
        return mLastHistoryItem;
    }

    public void setLastHistoryItem(TrackedItemHistoryEntity lastHistoryItem) {
        mLastHistoryItem = lastHistoryItem;
    }

    public TrackedItemHistoryEntity getFirstHistoryItem() {
        return mFirstHistoryItem;
    }

    public void setFirstHistoryItem(TrackedItemHistoryEntity firstHistoryItem) {
        mFirstHistoryItem = firstHistoryItem;
    }

    public boolean isRated() {
        return mRated;
    }

    public void setRated(boolean rated) {
        mRated = rated;
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        mRating = rating;
    }

    public BigDecimal getForPayment() {
        return mForPayment;
    }

    public void setForPayment(BigDecimal forPayment) {
        mForPayment = forPayment;
    }

    public List<TrackedItemComplaintEntity> getComplaints() {
        return mComplaints;
    }

    /**
     * Keeps the caller's list itself, unlike the set setters below, which copy. Later edits to
     * that list therefore change this entity.
     */
    public void setComplaints(List<TrackedItemComplaintEntity> complaints) {
        mComplaints = complaints;
    }

    public List<TrackedItemDeliveryEntity> getDeliveries() {
        return mDeliveries;
    }

    public void setDeliveries(List<TrackedItemDeliveryEntity> deliveries) {
        mDeliveries = deliveries;
    }

    public List<TrackedItemInvoiceEntity> getInvoices() {
        return mInvoices;
    }

    public void setInvoices(List<TrackedItemInvoiceEntity> invoices) {
        mInvoices = invoices;
    }

    public boolean isLetter() {
        return mLetter;
    }

    public void setLetter(boolean isLetter) {
        mLetter = isLetter;
    }

    /**
     * Read-only wrapper; callers cannot modify the set through it.
     */
    public Set<String> getComplaintsToUpdate() {
        return Collections.unmodifiableSet(mComplaintsToUpdate);
    }

    /**
     * Copies into a new HashSet, dropping duplicates, so later changes to the caller's collection
     * do not reach this entity. A null argument throws NullPointerException.
     */
    public void setComplaintsToUpdate(Collection<String> complaintsToUpdate) {
        mComplaintsToUpdate = new HashSet<>(complaintsToUpdate);
    }

    /**
     * The view tracks the current set, so addSyncStatus and removeSyncStatus show through it. A
     * setter that replaces the set leaves earlier views on the old one.
     */
    public Set<String> getSyncStatus() {
        return Collections.unmodifiableSet(mSyncStatus);
    }

    /**
     * Replaces the field with a copy of the argument rather than sharing the caller's set.
     */
    public void setSyncStatus(Set<String> syncStatuses) {
        mSyncStatus = new HashSet<>(syncStatuses);
    }

    /**
     * Clears then adds, leaving exactly one status whatever was there before.
     */
    public void setSyncStatus(String syncStatus) {
        mSyncStatus.clear();
        mSyncStatus.add(syncStatus);
    }

    /**
     * Adding a status already present changes nothing. Other statuses are kept, so "SYNCED" stays
     * next to a new status unless it is removed.
     */
    public void addSyncStatus(String syncStatus) {
        mSyncStatus.add(syncStatus);
    }

    public void removeSyncStatus(String syncStatus) {
        mSyncStatus.remove(syncStatus);
    }

    public boolean isAutoAdded() {
        return mAutoAdded;
    }

    public void setAutoAdded(boolean autoAdded) {
        mAutoAdded = autoAdded;
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        mDeviceToken = deviceToken;
    }

    public String getPochtaIdToken() {
        return mPochtaIdToken;
    }

    public void setPochtaIdToken(String pochtaIdToken) {
        mPochtaIdToken = pochtaIdToken;
    }

    /**
     * Compares all 18 fields, treating null as equal only to null. Because it uses getClass rather
     * than instanceof, a subclass instance never equals a plain one. The internal id from the base
     * class is not compared, so two rows with identical content are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TrackedItemEntity that = (TrackedItemEntity) o;

        return mRated == that.mRated &&
                mRating == that.mRating &&
                mLetter == that.mLetter &&
                mAutoAdded == that.mAutoAdded &&
                (mBarcode != null ? mBarcode.equals(that.mBarcode) : that.mBarcode == null) &&
                (mItemName != null ? mItemName.equals(that.mItemName) : that.mItemName == null) &&
                (mItemType != null ? mItemType.equals(that.mItemType) : that.mItemType == null) &&
                (mCreateDate != null ? mCreateDate.equals(that.mCreateDate) : that.mCreateDate == null) &&
                (mLastHistoryItem != null ? mLastHistoryItem.equals(that.mLastHistoryItem) : that.mLastHistoryItem == null)
                && (mFirstHistoryItem != null ? mFirstHistoryItem.equals(that.mFirstHistoryItem) : that.mFirstHistoryItem == null)
                && (mForPayment != null ? mForPayment.equals(that.mForPayment) : that.mForPayment == null)
                && (mComplaints != null ? mComplaints.equals(that.mComplaints) : that.mComplaints == null)
                && (mDeliveries != null ? mDeliveries.equals(that.mDeliveries) : that.mDeliveries == null)
                && (mInvoices != null ? mInvoices.equals(that.mInvoices) : that.mInvoices == null)
                && (mDeviceToken != null ? mDeviceToken.equals(that.mDeviceToken) : that.mDeviceToken == null)
                && (mPochtaIdToken != null ? mPochtaIdToken.equals(that.mPochtaIdToken) : that.mPochtaIdToken == null)
                && (mComplaintsToUpdate != null ? mComplaintsToUpdate.equals(that.mComplaintsToUpdate) : that.mComplaintsToUpdate == null)
                && (mSyncStatus != null ? mSyncStatus.equals(that.mSyncStatus) : that.mSyncStatus == null);
    }

    @Override
    public int hashCode() {
        // Combines the same 18 fields as equals with the multiply-by-31 scheme, so equal objects
        // hash equally. Nulls count as 0 and booleans as 1 or 0.
        int result = mBarcode != null ? mBarcode.hashCode() : 0;
        result = 31 * result + (mItemName != null ? mItemName.hashCode() : 0);
        result = 31 * result + (mItemType != null ? mItemType.hashCode() : 0);
        result = 31 * result + (mCreateDate != null ? mCreateDate.hashCode() : 0);
        result = 31 * result + (mLastHistoryItem != null ? mLastHistoryItem.hashCode() : 0);
        result = 31 * result + (mFirstHistoryItem != null ? mFirstHistoryItem.hashCode() : 0);
        result = 31 * result + (mRated ? 1 : 0);
        result = 31 * result + mRating;
        result = 31 * result + (mForPayment != null ? mForPayment.hashCode() : 0);
        result = 31 * result + (mComplaints != null ? mComplaints.hashCode() : 0);
        result = 31 * result + (mDeliveries != null ? mDeliveries.hashCode() : 0);
        result = 31 * result + (mInvoices != null ? mInvoices.hashCode() : 0);
        result = 31 * result + (mLetter ? 1 : 0);
        result = 31 * result + (mAutoAdded ? 1 : 0);
        result = 31 * result + (mDeviceToken != null ? mDeviceToken.hashCode() : 0);
        result = 31 * result + (mPochtaIdToken != null ? mPochtaIdToken.hashCode() : 0);
        result = 31 * result + (mComplaintsToUpdate != null ? mComplaintsToUpdate.hashCode() : 0);
        result = 31 * result + (mSyncStatus != null ? mSyncStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including both token values.
        return "TrackedItemEntity{" +
                "mBarcode='" + mBarcode + '\'' +
                ", mItemName='" + mItemName + '\'' +
                ", mItemType='" + mItemType + '\'' +
                ", mCreateDate='" + mCreateDate + '\'' +
                ", mLastHistoryItem=" + mLastHistoryItem +
                ", mFirstHistoryItem=" + mFirstHistoryItem +
                ", mRated=" + mRated +
                ", mRating=" + mRating +
                ", mForPayment=" + mForPayment +
                ", mComplaints=" + mComplaints +
                ", mDeliveries=" + mDeliveries +
                ", mInvoices=" + mInvoices +
                ", mLetter=" + mLetter +
                ", mAutoAdded=" + mAutoAdded +
                ", mDeviceToken='" + mDeviceToken + '\'' +
                ", mPochtaIdToken='" + mPochtaIdToken + '\'' +
                ", mComplaintsToUpdate=" + mComplaintsToUpdate +
                ", mSyncStatus=" + mSyncStatus +
                '}';
    }

    /**
     * Strings and numbers go into their own columns, and nested objects and collections are
     * written as Gson JSON text. Every nullable field gets an explicit putNull, so an update sets
     * the column to NULL instead of leaving the old value in place.
     */
    @Override
    @NonNull
    public ContentValues toContentValues(@NonNull Resources resources) {
        ContentValues cv = new ContentValues();

        // The _ID key is written only for a positive id, so an item whose id is 0 or less carries
        // no _ID column.
        long id = getInternalId();
        if (id > 0) {
            cv.put(BaseColumns._ID, id);
        }

        // ContentValues accepts a null String and records it as a null value, so the barcode needs
        // no branch.
        cv.put(TableInfo.BARCODE, mBarcode);

        if (mItemName != null) {
            cv.put(TableInfo.NAME, mItemName);
        } else {
            cv.putNull(TableInfo.NAME);
        }

        if (mItemType != null) {
            cv.put(TableInfo.TYPE, mItemType);
        } else {
            cv.putNull(TableInfo.TYPE);
        }

        if (mCreateDate != null) {
            cv.put(TableInfo.CREATE_DATE, mCreateDate);
        } else {
            cv.putNull(TableInfo.CREATE_DATE);
        }

        // Gson serializes history records through the adapter named on TrackedItemHistoryEntity,
        // not through field reflection.
        if (mLastHistoryItem != null) {
            cv.put(TableInfo.LAST_HISTORY_ITEM, GSON.toJson(mLastHistoryItem));
        } else {
            cv.putNull(TableInfo.LAST_HISTORY_ITEM);
        }

        if (mFirstHistoryItem != null) {
            cv.put(TableInfo.FIRST_HISTORY_ITEM, GSON.toJson(mFirstHistoryItem));
        } else {
            cv.putNull(TableInfo.FIRST_HISTORY_ITEM);
        }

        // Boolean values are stored by SQLite as 1 or 0, which is why fillFromCursor reads them
        // back by comparing with 1.
        cv.put(TableInfo.IS_RATED, mRated);
        cv.put(TableInfo.RATING, mRating);

        // Stored as a double, so the BigDecimal scale and digits beyond double precision are lost:
        // 12.50 is written as 12.5.
        if (mForPayment != null) {
            cv.put(TableInfo.FOR_PAYMENT, mForPayment.doubleValue());
        } else {
            cv.putNull(TableInfo.FOR_PAYMENT);
        }

        if (mComplaints != null) {
            cv.put(TableInfo.COMPLAINTS, GSON.toJson(mComplaints));
        } else {
            cv.putNull(TableInfo.COMPLAINTS);
        }

        // No explicit type is given, so Gson uses the runtime HashSet class. The column still
        // holds a JSON array of strings.
        if (mComplaintsToUpdate != null) {
            cv.put(TableInfo.COMPLAINTS_TO_UPDATE, GSON.toJson(mComplaintsToUpdate));
        } else {
            cv.putNull(TableInfo.COMPLAINTS_TO_UPDATE);
        }

        if (mDeliveries != null) {
            cv.put(TableInfo.DELIVERIES, GSON.toJson(mDeliveries));
        } else {
            cv.putNull(TableInfo.DELIVERIES);
        }

        if (mInvoices != null) {
            cv.put(TableInfo.INVOICES, GSON.toJson(mInvoices));
        } else {
            cv.putNull(TableInfo.INVOICES);
        }

        cv.put(TableInfo.IS_LETTER, mLetter);
        cv.put(TableInfo.IS_AUTO_ADDED, mAutoAdded);
        // Uses the same Set<String> type that fillFromCursor reads with. An empty set is written
        // as "[]".
        cv.put(TableInfo.SYNC_STATUSES, GSON.toJson(mSyncStatus, SYNC_STATUSES_TYPE));

        if (mDeviceToken != null) {
            cv.put(TableInfo.DEVICE_TOKEN, mDeviceToken);
        } else {
            cv.putNull(TableInfo.DEVICE_TOKEN);
        }

        if (mPochtaIdToken != null) {
            cv.put(TableInfo.POCHTA_ID_TOKEN, mPochtaIdToken);
        } else {
            cv.putNull(TableInfo.POCHTA_ID_TOKEN);
        }

        return cv;
    }

    /**
     * Overwrites every field from the cursor's current row. Gson returns null when given a null
     * string, so a NULL JSON column yields a null list, a null history record or a null set,
     * including the two sets that start empty.
     */
    @Override
    public void fillFromCursor(@NonNull Cursor cursor) {
        setInternalId(cursor.getLong(cursor.getColumnIndex(TableInfo._ID)));

        mBarcode = cursor.getString(cursor.getColumnIndex(TableInfo.BARCODE));
        mItemName = cursor.getString(cursor.getColumnIndex(TableInfo.NAME));
        mItemType = cursor.getString(cursor.getColumnIndex(TableInfo.TYPE));
        mCreateDate = cursor.getString(cursor.getColumnIndex(TableInfo.CREATE_DATE));

        mLastHistoryItem = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.LAST_HISTORY_ITEM)),
                TrackedItemHistoryEntity.class);

        mFirstHistoryItem = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.FIRST_HISTORY_ITEM)),
                TrackedItemHistoryEntity.class);

        // True only when the stored integer is exactly 1, which matches how Boolean values are
        // written.
        mRated = cursor.getInt(cursor.getColumnIndex(TableInfo.IS_RATED)) == 1;
        mRating = cursor.getInt(cursor.getColumnIndex(TableInfo.RATING));

        // A stored 0 reads back as 0.0 and becomes a null payment. Passing through String.valueOf
        // keeps the short decimal form: 0.1 becomes BigDecimal 0.1, while new BigDecimal(0.1)
        // would carry every binary digit of the double.
        double forPayment = cursor.getDouble(cursor.getColumnIndex(TableInfo.FOR_PAYMENT));
        mForPayment = forPayment != 0.0 ? new BigDecimal(String.valueOf(forPayment)) : null;

        mComplaints = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.COMPLAINTS)),
                LIST_OF_COMPLAINTS_TYPE);

        mComplaintsToUpdate = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.COMPLAINTS_TO_UPDATE)),
                SET_OF_COMPLAINTS_TO_UPDATE_TYPE);

        mDeliveries = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.DELIVERIES)),
                LIST_OF_DELIVERIES_TYPE);

        mInvoices = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.INVOICES)),
                LIST_OF_INVOICES_TYPE);

        mLetter = cursor.getInt(cursor.getColumnIndex(TableInfo.IS_LETTER)) == 1;

        // Replaces the "SYNCED" default set by the constructor with the stored set.
        mSyncStatus = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.SYNC_STATUSES)), SYNC_STATUSES_TYPE);
        mAutoAdded = cursor.getInt(cursor.getColumnIndex(TableInfo.IS_AUTO_ADDED)) == 1;
        mDeviceToken = cursor.getString(cursor.getColumnIndex(TableInfo.DEVICE_TOKEN));
        mPochtaIdToken = cursor.getString(cursor.getColumnIndex(TableInfo.POCHTA_ID_TOKEN));
    }
}
