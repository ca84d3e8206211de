/*
 * Holds one recognition response: Gson fills the data and request id from JSON, while the error
 * code and expected attribute are set afterward through chained setters. All four values travel
 * through a Parcel, and getFields gives an empty list when no data arrived.
 */
package ru.fenbelix.imagerecognition.content.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecognitionResult implements Parcelable {
    @SerializedName("data")
    private Data mData;

    @SerializedName("requestId")
    private String mRequestId;

    /**
     * Starts at 0, the value of ErrorCode.UNKNOWN_ERROR, until setErrorCode stores another code.
     */
    private int mErrorCode;

    private DocAttribute mExpectedAttribute;

    public RecognitionResult() {

    }

    public RecognitionResult(Parcel parcel) {
        mData = parcel.readParcelable(Data.class.getClassLoader());
        mRequestId = parcel.readString();
        mErrorCode = parcel.readInt();
        int index = parcel.readInt();
        // The attribute travels as its ordinal, with -1 for null; for example, 0 restores
        // BENEFICIARY_BIC. Reordering DocAttribute's constants changes which constant an index
        // maps to.
        mExpectedAttribute = index == -1 ? null : DocAttribute.values()[index];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mData, flags);
        dest.writeString(mRequestId);
        dest.writeInt(mErrorCode);
        dest.writeInt(mExpectedAttribute == null ? -1 : mExpectedAttribute.ordinal());
    }

    @Override
    public String toString() {
        return "RecognitionResult{" +
                "mFields=" + getFields() +
                ", mRequestId='" + mRequestId + '\'' +
                ", mErrorCode=" + mErrorCode +
                ", mExpectedAttribute=" + mExpectedAttribute +
                '}';
    }

    public List<Field> getFields() {
        // Returns a new empty list when data is missing, so toString and callers never see null
        // here.
        return mData != null ? mData.getFields() : new ArrayList<>();
    }

    public String getRequestId() {
        return mRequestId;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns this so that calls can chain, as in new
     * RecognitionResult().setErrorCode(c).setExpectedAttribute(a).
     */
    public RecognitionResult setErrorCode(int error) {
        mErrorCode = error;
        return this;
    }

    public DocAttribute getExpectedAttribute() {
        return mExpectedAttribute;
    }

    public RecognitionResult setExpectedAttribute(DocAttribute expectedAttribute) {
        mExpectedAttribute = expectedAttribute;
        return this;
    }

    public static final Parcelable.Creator<RecognitionResult> CREATOR = new Parcelable.Creator<RecognitionResult>() {
        @Override
        public RecognitionResult createFromParcel(Parcel source) {
            return new RecognitionResult(source);
        }

        @Override
        public RecognitionResult[] newArray(int size) {
            return new RecognitionResult[size];
        }
    };
}
