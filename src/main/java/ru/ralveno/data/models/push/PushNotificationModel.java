/*
 * Carries a push notification's string map and integer type across a Parcel, with value equality
 * over both fields. writeToParcel writes the map as a Serializable and the type as an int. The
 * Parcel constructor reads them back in that same order, so the two methods must change together.
 */
package ru.ralveno.data.models.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class PushNotificationModel implements Parcelable{

    public HashMap<String, String> data;
    public int type;

    public PushNotificationModel(Parcel in) {
        data = (HashMap<String, String>) in.readSerializable();
        type = in.readInt();
    }

    @Override
    public boolean equals(Object object) {
        if( this == object)
            return true;
        if(object == null || getClass() != object.getClass())
            return false;
        PushNotificationModel that = (PushNotificationModel) object;
        // Type is compared first because an int check is cheaper than comparing the maps.
        if(type != that.type)
            return false;
        return data.equals(that.data);
    }

    @Override
    public int hashCode() {
        int result = data.hashCode();
        // Combines both fields in the usual 31-multiplier way; for a map hash of 10 and a type of
        // 3 the result is 313.
        result =  31 * result + type;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(data);
        parcel.writeInt(type);
    }

    public static final Creator<PushNotificationModel> CREATOR = new Creator<PushNotificationModel>() {
        @Override
        public PushNotificationModel createFromParcel(Parcel in) {
            return new PushNotificationModel(in);
        }

        @Override
        public PushNotificationModel[] newArray(int size) {
            return new PushNotificationModel[size];
        }
    };
}
