/*
 * Holds a money amount as a long plus a currency code, built from JSON, from a bare amount, or
 * from a Parcel.
 */
package ru.ralveno.api.model.base;

import android.os.Parcel;

import com.google.gson.JsonObject;

import java.io.Serializable;

import ru.ralveno.utils.data.JsonValues;

public class MoneyModel implements android.os.Parcelable, Serializable {
    public long amount;
    public String currency;

    /**
     * Reads "amount" and "currencyCode", falling back to 0 and "RUB" when they are absent.
     */
    public MoneyModel(JsonObject jo) {
        amount = JsonValues.getLong(jo, "amount", 0L);
        currency = JsonValues.getString(jo, "currencyCode", "RUB");
    }

    public MoneyModel(long amount) {
        this.amount = amount;
        this.currency = "RUB";
    }

    public static final Creator<MoneyModel> CREATOR = new Creator<MoneyModel>() {
        public MoneyModel createFromParcel(Parcel source) {
            return new MoneyModel(source);
        }

        public MoneyModel[] newArray(int size) {
            return new MoneyModel[size];
        }
    };

    /**
     * Reads amount and then currency, the order writeToParcel writes them; changing one side
     * without the other corrupts both fields.
     */
    public MoneyModel(Parcel parcel) {
        amount = parcel.readLong();
        currency = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
