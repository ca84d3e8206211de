/*
 * Holds the recognized fields of a response, which Gson fills from JSON, and carries them between
 * Android components as a Parcelable. writeToParcel writes the field list, and the Parcel
 * constructor reads it back with Field.CREATOR.
 */
package ru.fenbelix.imagerecognition.content.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "data" part of a recognition response: the recognized fields.
 */
public class Data implements Parcelable {
    @SerializedName("fields")
    private List<Field> mFields;

    public Data() {
    }

    protected Data(Parcel in) {
        mFields = in.createTypedArrayList(Field.CREATOR);
    }

    /**
     * Returns an empty list, not null, when the response held no fields.
     */
    public List<Field> getFields() {
        // On an empty response each call gives a new list, so anything added to it is not kept.
        return mFields != null ? mFields : new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mFields);
    }

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
