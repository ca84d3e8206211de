/*
 * Carries one recognized field from the JSON response, filled by Gson through its SerializedName
 * fields, and moves it between components as a Parcelable. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, and the getters turn missing data into defaults: a
 * cleaned value wins over the raw one and an absent confidence list becomes empty.
 */
package ru.fenbelix.imagerecognition.content.model.response;

import android.os.Parcel;
import android.os.Parcelable;


import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Field implements Parcelable {
    @SerializedName("kind")
    private String mKind;

    @SerializedName("owner")
    private String mOwner;

    @SerializedName("value")
    private String mValue;

    @SerializedName("cleanedValue")
    private String mCleanedValue;

    @SerializedName("wordConfidence")
    private Float mWordConfidence;

    @SerializedName("symbolConfidence")
    private List<Float> mSymbolConfidence;

    /**
     * Reads must stay in writeToParcel's order, since Parcel values carry no names; swapping two
     * readString calls would silently swap those fields.
     */
    public Field(Parcel in) {
        mKind = in.readString();
        mOwner = in.readString();
        mValue = in.readString();
        mCleanedValue = in.readString();
        mWordConfidence = in.readFloat();
        // A fresh list is always created here, so an instance rebuilt from a Parcel never has a
        // null symbol list.
        mSymbolConfidence = new ArrayList<>();
        in.readList(mSymbolConfidence, Float.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Field field = (Field) o;

        if (!mKind.equals(field.mKind)) return false;
        if (!mOwner.equals(field.mOwner)) return false;
        if (!mValue.equals(field.mValue)) return false;
        if (mCleanedValue != null ? !mCleanedValue.equals(field.mCleanedValue) : field.mCleanedValue != null)
            return false;
        if (!mWordConfidence.equals(field.mWordConfidence)) return false;
        return mSymbolConfidence != null ? mSymbolConfidence.equals(field.mSymbolConfidence) : field.mSymbolConfidence == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, multiplying by 31 at each step, so
        // equal fields give equal hashes.
        int result = mKind.hashCode();
        result = 31 * result + mOwner.hashCode();
        result = 31 * result + mValue.hashCode();
        result = 31 * result + (mCleanedValue != null ? mCleanedValue.hashCode() : 0);
        result = 31 * result + mWordConfidence.hashCode();
        result = 31 * result + (mSymbolConfidence != null ? mSymbolConfidence.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        dest.writeString(mOwner);
        dest.writeString(mValue);
        dest.writeString(mCleanedValue);
        dest.writeFloat(mWordConfidence);
        dest.writeList(mSymbolConfidence);
    }

    @Override
    public String toString() {
        return "Field{" +
                "mKind='" + mKind + '\'' +
                ", mOwner='" + mOwner + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mCleanedValue='" + mCleanedValue + '\'' +
                ", mWordConfidence=" + mWordConfidence +
                ", mSymbolConfidence=" + mSymbolConfidence +
                '}';
    }

    public String getName() {
        return mKind;
    }

    public String getOwner() {
        return mOwner;
    }

    public List<Float> getSymbolConfidence() {
        // When the field is null, the returned empty list is not stored, so callers can iterate
        // without a check and adding to it leaves this object unchanged.
        return mSymbolConfidence == null ? new ArrayList<>() : mSymbolConfidence;
    }

    public String getValue() {
        // The cleaned value is preferred whenever it is non-null, even if it is empty; the raw
        // value is only the fallback.
        return mCleanedValue == null ? mValue : mCleanedValue;
    }

    public boolean isValueRecognizedCorrect() {
        // True if ConfidenceUtils accepts the per-symbol scores or, failing that, the word score
        // is at least 60: a word score of 59.5 fails the second test, while 60 passes it.
        return ConfidenceUtils.isConfident(mSymbolConfidence)
                || mWordConfidence >= 60f;
    }

    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return new Field(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
