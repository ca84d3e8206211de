/*
 * Holds a contract's id, display name and image name, filled from the server's JSON object or from
 * a Parcel. The subclasses add no fields and reuse both constructors, so every contract parcels as
 * these same three strings.
 */
package ru.ralveno.postbankdbo.api.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import ru.ralveno.api.model.base.BaseModel;

/**
 * A bank contract (an account, a deposit, a loan) as the bank's server answers it.
 */
public class ContractDbo2Model extends BaseModel {

    private final String id;
    private final String displayName;
    private final String imageName;

    public ContractDbo2Model(JsonObject json) {
        id = getStringField(json, "id");
        displayName = getStringField(json, "displayName");
        imageName = getStringField(json, "imageName");
    }

    /**
     * The strings are read in the order writeToParcel writes them: id, display name, image name.
     */
    protected ContractDbo2Model(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        imageName = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Subclasses write nothing of their own, so this is the whole parcel for them too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(imageName);
    }

    /**
     * This creates only base contracts. Each subclass declares its own CREATOR so that it comes
     * back from a Parcel as its own class.
     */
    public static final Parcelable.Creator<ContractDbo2Model> CREATOR = new Parcelable.Creator<ContractDbo2Model>() {
        @Override
        public ContractDbo2Model createFromParcel(Parcel in) {
            return new ContractDbo2Model(in);
        }

        @Override
        public ContractDbo2Model[] newArray(int size) {
            return new ContractDbo2Model[size];
        }
    };
}
