/*
 * Carries a screen id, a service id and two independent MaskParams sets, one returned by
 * getMaskReqParams and the other by getMaskResParams, and moves them across a Parcel.
 */
package ru.ralveno.api.model.logger;

import android.os.Parcel;

import ru.ralveno.utils.data.ParcelFlags;

import ru.ralveno.api.model.base.BaseModel;


public class RequestLogParams extends BaseModel {

    public static final Creator<RequestLogParams> CREATOR = new Creator<RequestLogParams>() {

        @Override
        public RequestLogParams createFromParcel(Parcel source) {
            return new RequestLogParams(source);
        }

        @Override
        public RequestLogParams[] newArray(int size) {
            return new RequestLogParams[size];
        }
    };

    private String screenId;
    private String serviceId;
    private MaskParams mMaskReqParams;
    private MaskParams mMaskResParams;

    public RequestLogParams(String screenId, String serviceId) {
        this.mMaskReqParams = new MaskParams();
        this.mMaskResParams = new MaskParams();
        this.screenId = screenId;
        // A null serviceId is stored as "", though the Parcel constructor can still leave it null.
        this.serviceId = serviceId != null ? serviceId : "";
    }

    public String getScreenId() {
        return screenId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public MaskParams getMaskReqParams() {
        return mMaskReqParams;
    }

    public MaskParams getMaskResParams() {
        return mMaskResParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable string is preceded by a flag that tells whether it follows. The Parcel
        // constructor reads the flags and values in this exact order, then the two MaskParams.
        if (ParcelFlags.writeFlag(dest, screenId != null)) {
            dest.writeString(screenId);
        }
        if (ParcelFlags.writeFlag(dest, serviceId != null)) {
            dest.writeString(serviceId);
        }
        dest.writeParcelable(mMaskReqParams, 0);
        dest.writeParcelable(mMaskResParams, 0);
    }

    public RequestLogParams(Parcel parcel) {
        if (ParcelFlags.readFlag(parcel)) {
            screenId = parcel.readString();
        }
        if (ParcelFlags.readFlag(parcel)) {
            serviceId = parcel.readString();
        }
        // Uses MaskParams' class loader so the parcelled sets can be recreated; the first one read
        // is the one written first.
        mMaskReqParams = parcel.readParcelable(MaskParams.class.getClassLoader());
        mMaskResParams = parcel.readParcelable(MaskParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
