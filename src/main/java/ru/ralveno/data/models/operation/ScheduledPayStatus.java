/*
 * Holds a scheduled payment's key, its change status and its scenario, and moves them across an
 * Android Parcel. The only constructor reads from a Parcel. writeToParcel writes the same three
 * fields in the same order, and the two must stay matched or fields come back shifted. Status and
 * scenario travel as serializable enum values.
 */
package ru.ralveno.data.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduledPayStatus implements Parcelable {
    public final String scheduledPayKey;
    /**
     * Status is the only field that is not final, so it can be changed after unparceling.
     */
    public Status status;
    public final ScheduledPayScenario scenario;

    public ScheduledPayStatus(Parcel parcel) {
        scheduledPayKey = parcel.readString();
        status = (Status) parcel.readSerializable();
        scenario = (ScheduledPayScenario) parcel.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(scheduledPayKey);
        parcel.writeSerializable(status);
        parcel.writeSerializable(scenario);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduledPayStatus> CREATOR = new Creator<ScheduledPayStatus>() {
        @Override
        public ScheduledPayStatus createFromParcel(Parcel parcel) {
            return new ScheduledPayStatus(parcel);
        }

        @Override
        public ScheduledPayStatus[] newArray(int i) {
            return new ScheduledPayStatus[i];
        }
    };
}
