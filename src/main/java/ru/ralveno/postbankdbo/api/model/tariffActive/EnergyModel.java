/*
 * Holds the server's JSON object as is and passes it through a Parcel as its JSON text.
 */
package ru.ralveno.postbankdbo.api.model.tariffActive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import ru.ralveno.api.model.base.BaseModel;

/**
 * The "energy" of a master account's active tariff, as the bank's server answers it: the containers only carry it.
 */
public class EnergyModel extends BaseModel {

    /**
     * The field is kept unparsed, and it may be null.
     */
    private final JsonObject json;

    public EnergyModel(JsonObject json) {
        this.json = json;
    }

    protected EnergyModel(Parcel in) {
        String text = in.readString();
        // A null string stands for a null object; any other string must hold a JSON object, or
        // getAsJsonObject throws.
        json = text == null ? null : com.google.gson.JsonParser.parseString(text).getAsJsonObject();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The object is written as its JSON text, and a null object as a null string, which the
        // Parcel constructor reads back as null.
        dest.writeString(json == null ? null : json.toString());
    }

    public static final Parcelable.Creator<EnergyModel> CREATOR = new Parcelable.Creator<EnergyModel>() {
        @Override
        public EnergyModel createFromParcel(Parcel in) {
            return new EnergyModel(in);
        }

        @Override
        public EnergyModel[] newArray(int size) {
            return new EnergyModel[size];
        }
    };
}
