/*
 * Holds one card of a contract, filled either from the server's JSON object or from a Parcel. The
 * JSON constructor reads each field by its key. The Parcel constructor and writeToParcel carry the
 * same eight fields in one fixed order. CREATOR lets the platform rebuild the card when it is
 * passed between screens.
 */
package ru.ralveno.postbankdbo.api.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import ru.ralveno.api.model.base.BaseModel;

/**
 * A bank card of a contract as the bank's server answers it: its number, name, picture, payment system and the
 * phone payment services (Google Pay, Samsung Pay, Mir Pay) it is enabled in.
 */
public class CardDbo2Model extends BaseModel {

    private final String cardId;
    private final String number;
    private final String displayName;
    private final String imageName;
    private final String paymentSystem;
    private final boolean gpayEnabled;
    private final boolean spayEnabled;
    private final boolean mpayEnabled;

    /**
     * String fields are read by key, and the three payment flags are read with false passed as
     * their fallback.
     */
    public CardDbo2Model(JsonObject json) {
        cardId = getStringField(json, "cardId");
        number = getStringField(json, "number");
        displayName = getStringField(json, "displayName");
        imageName = getStringField(json, "imageName");
        paymentSystem = getStringField(json, "paymentSystem");
        gpayEnabled = getBooleanField(json, "gpayEnabled", false);
        spayEnabled = getBooleanField(json, "spayEnabled", false);
        mpayEnabled = getBooleanField(json, "mpayEnabled", false);
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them: five strings, then three
     * bytes. Adding or reordering a field in one place without the other shifts every later value.
     */
    protected CardDbo2Model(Parcel in) {
        cardId = in.readString();
        number = in.readString();
        displayName = in.readString();
        imageName = in.readString();
        paymentSystem = in.readString();
        // Each flag travels as one byte, and any nonzero byte reads back as true.
        gpayEnabled = in.readByte() != 0;
        spayEnabled = in.readByte() != 0;
        mpayEnabled = in.readByte() != 0;
    }

    public String getCardId() {
        return cardId;
    }

    public String getNumber() {
        return number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public boolean isGpayEnabled() {
        return gpayEnabled;
    }

    public boolean isSpayEnabled() {
        return spayEnabled;
    }

    public boolean isMpayEnabled() {
        return mpayEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(number);
        dest.writeString(displayName);
        dest.writeString(imageName);
        dest.writeString(paymentSystem);
        // A flag is written as 1 or 0, so that the Parcel constructor reads it back as the same
        // boolean.
        dest.writeByte((byte) (gpayEnabled ? 1 : 0));
        dest.writeByte((byte) (spayEnabled ? 1 : 0));
        dest.writeByte((byte) (mpayEnabled ? 1 : 0));
    }

    /**
     * The platform finds this field on the concrete class to rebuild a card from a Parcel.
     */
    public static final Parcelable.Creator<CardDbo2Model> CREATOR = new Parcelable.Creator<CardDbo2Model>() {
        @Override
        public CardDbo2Model createFromParcel(Parcel in) {
            return new CardDbo2Model(in);
        }

        @Override
        public CardDbo2Model[] newArray(int size) {
            return new CardDbo2Model[size];
        }
    };
}
