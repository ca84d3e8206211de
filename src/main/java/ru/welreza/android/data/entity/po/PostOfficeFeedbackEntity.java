/*
 * Stores a post office feedback object in a local table through the storage library's base item,
 * turning it into columns and back again. toContentValues spreads the feedback over the TableInfo
 * columns, writing the visit purposes and photo files as JSON text, and fillFromCursor rebuilds a
 * new feedback from a cursor row using the same column names. Only the feedback takes part in
 * equals and hashCode; the internal row id is ignored. A shared Gson instance and two TypeTokens
 * carry the generic collection types needed to read the JSON columns back.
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

import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.domain.model.po.VisitPurpose;
import ru.welreza.android.utils.Loggi;

/**
 * The content path names where the storage library keeps these items, and TableInfo below lists
 * the column names used for them.
 */
@BambooStorableTypeMeta(contentPath = "post_office_feedbacks")
public class PostOfficeFeedbackEntity extends ABambooStorableItem {

    private static final String LOG_TAG = Loggi.classNameAsTag(PostOfficeFeedbackEntity.class);

    private static final Gson GSON = new Gson();

    /**
     * A TypeToken keeps the generic element type that erasure would lose, so Gson rebuilds
     * VisitPurpose elements instead of generic maps.
     */
    private static final Type VISIT_PURPOSES_TYPE = new TypeToken<Collection<VisitPurpose>>() {}.getType();

    private static final Type PHOTOS_TYPE = new TypeToken<Collection<File>>() {}.getType();

    /**
     * Stays null after the no-argument constructor until fillFromCursor assigns it.
     */
    private PostOfficeFeedback mPostOfficeFeedback;

    public PostOfficeFeedbackEntity() {
    }

    public PostOfficeFeedbackEntity(@NonNull PostOfficeFeedback postOfficeFeedback) {
        mPostOfficeFeedback = postOfficeFeedback;
    }

    @NonNull
    public PostOfficeFeedback getPostOfficeFeedback() {
        return mPostOfficeFeedback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostOfficeFeedbackEntity that = (PostOfficeFeedbackEntity) o;

        // Two entities that hold equal feedback are equal even when their internal row ids differ.
        return mPostOfficeFeedback != null ? mPostOfficeFeedback.equals(that.mPostOfficeFeedback) : that.mPostOfficeFeedback == null;

    }

    @Override
    public int hashCode() {
        return mPostOfficeFeedback != null ? mPostOfficeFeedback.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PostOfficeFeedbackEntity{" +
                "mPostOfficeFeedback=" + mPostOfficeFeedback +
                "} " + super.toString();
    }

    @Override
    @NonNull
    public ContentValues toContentValues(@NonNull Resources res) {
        ContentValues cv = new ContentValues();
        // With no feedback the method logs a warning and returns empty ContentValues instead of
        // throwing.
        if (mPostOfficeFeedback == null) {
            Loggi.w(LOG_TAG, "Post office feedback must not be null");
        } else {
            long internalId = getInternalId();
            // The id is written only when it is positive, so an item that has not yet been saved
            // leaves the _ID column out.
            if (internalId > 0) {
                cv.put(TableInfo._ID, internalId);
            }
            cv.put(TableInfo.POSTAL_CODE, mPostOfficeFeedback.getPostalCode());
            cv.put(TableInfo.ADDRESS, mPostOfficeFeedback.getAddress());
            // Pochtomat is stored as 1 or 0, and fillFromCursor treats only 1 as true.
            cv.put(TableInfo.POCHTOMAT, mPostOfficeFeedback.isPochtomat() ? 1 : 0);
            Collection<VisitPurpose> visitPurposes = mPostOfficeFeedback.getVisitPurposes();
            // Visit purposes are written as JSON whatever their value, unlike the nullable columns
            // below, which get an explicit null.
            cv.put(TableInfo.VISIT_PURPOSES, GSON.toJson(visitPurposes));
            Integer val = mPostOfficeFeedback.getConvenienceRating();
            // Each optional rating and the waiting time are written as a SQL NULL when unset, so a
            // missing value stays distinct from a number.
            if (val != null) {
                cv.put(TableInfo.CONVENIENCE_RATING, val);
            } else {
                cv.putNull(TableInfo.CONVENIENCE_RATING);
            }
            val = mPostOfficeFeedback.getTidinessRating();
            if (val != null) {
                cv.put(TableInfo.TIDINESS_RATING, val);
            } else {
                cv.putNull(TableInfo.TIDINESS_RATING);
            }
            val = mPostOfficeFeedback.getFriendlinessRating();
            if (val != null) {
                cv.put(TableInfo.FRIENDLINESS_RATING, val);
            } else {
                cv.putNull(TableInfo.FRIENDLINESS_RATING);
            }
            val = mPostOfficeFeedback.getCompetenceRating();
            if (val != null) {
                cv.put(TableInfo.COMPETENCE_RATING, val);
            } else {
                cv.putNull(TableInfo.COMPETENCE_RATING);
            }
            val = mPostOfficeFeedback.getWaitingTime();
            if (val != null) {
                cv.put(TableInfo.WAITING_TIME, val);
            } else {
                cv.putNull(TableInfo.WAITING_TIME);
            }
            String comment = mPostOfficeFeedback.getComment();
            if (comment != null) {
                cv.put(TableInfo.COMMENT, comment);
            } else {
                cv.putNull(TableInfo.COMMENT);
            }
            Collection<File> photos = mPostOfficeFeedback.getPhotos();
            // Photos are stored as one JSON array of File values, which fillFromCursor reads back
            // with PHOTOS_TYPE.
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
        // Columns are looked up by name, so their order in the cursor does not matter, but every
        // TableInfo column must be present in the row.
        setInternalId(cursor.getLong(cursor.getColumnIndex(TableInfo._ID)));
        String postalCode = cursor.getString(cursor.getColumnIndex(TableInfo.POSTAL_CODE));
        String address = cursor.getString(cursor.getColumnIndex(TableInfo.ADDRESS));
        boolean isPochtomat = cursor.getInt(cursor.getColumnIndex(TableInfo.POCHTOMAT)) == 1;
        String json = cursor.getString(cursor.getColumnIndex(TableInfo.VISIT_PURPOSES));
        Collection<VisitPurpose> visitPurposes = GSON.fromJson(json, VISIT_PURPOSES_TYPE);
        // Postal code, address, pochtomat flag and visit purposes go through the constructor, and
        // the optional fields are set afterwards.
        mPostOfficeFeedback = new PostOfficeFeedback(postalCode, address, isPochtomat, visitPurposes);
        // Only values greater than 0 are set on the feedback, so a stored 0 or a negative number
        // leaves that rating unset, which also covers a NULL column that the cursor reads as 0.
        int val = cursor.getInt(cursor.getColumnIndex(TableInfo.CONVENIENCE_RATING));
        if (val > 0) {
            mPostOfficeFeedback.setConvenienceRating(val);
        }
        val = cursor.getInt(cursor.getColumnIndex(TableInfo.TIDINESS_RATING));
        if (val > 0) {
            mPostOfficeFeedback.setTidinessRating(val);
        }
        val = cursor.getInt(cursor.getColumnIndex(TableInfo.FRIENDLINESS_RATING));
        if (val > 0) {
            mPostOfficeFeedback.setFriendlinessRating(val);
        }
        val = cursor.getInt(cursor.getColumnIndex(TableInfo.COMPETENCE_RATING));
        if (val > 0) {
            mPostOfficeFeedback.setCompetenceRating(val);
        }
        val = cursor.getInt(cursor.getColumnIndex(TableInfo.WAITING_TIME));
        if (val > 0) {
            mPostOfficeFeedback.setWaitingTime(val);
        }
        // The comment is copied as read from the cursor, with no check for null.
        mPostOfficeFeedback.setComment(cursor.getString(cursor.getColumnIndex(TableInfo.COMMENT)));
        Collection<File> photos = GSON.fromJson(cursor.getString(cursor.getColumnIndex(TableInfo.PHOTOS)), PHOTOS_TYPE);
        mPostOfficeFeedback.setPhotos(photos);
    }

    /**
     * Column names shared by toContentValues and fillFromCursor; _ID comes from BaseColumns, and
     * renaming a constant changes both the written and the read column.
     */
    public interface TableInfo extends BaseColumns {

        String POSTAL_CODE = "postal_code";

        String ADDRESS = "address";

        String POCHTOMAT = "pochtomat";

        String VISIT_PURPOSES = "visit_purposes";

        String CONVENIENCE_RATING = "convenience_rating";

        String TIDINESS_RATING = "tidiness_rating";

        String FRIENDLINESS_RATING = "friendliness_rating";

        String COMPETENCE_RATING = "competence_rating";

        String WAITING_TIME = "waiting_time";

        String COMMENT = "comment";

        String PHOTOS = "photos";
    }
}
