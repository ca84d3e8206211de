package ru.ralveno.postbankdbo.api.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * A credit card contract (a card's credit line, a spare wallet) as the bank's server answers it.
 */
public class CreditCardContractModel extends ContractDbo2Model {

    public CreditCardContractModel(JsonObject json) {
        super(json);
    }

    protected CreditCardContractModel(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CreditCardContractModel> CREATOR = new Parcelable.Creator<CreditCardContractModel>() {
        @Override
        public CreditCardContractModel createFromParcel(Parcel in) {
            return new CreditCardContractModel(in);
        }

        @Override
        public CreditCardContractModel[] newArray(int size) {
            return new CreditCardContractModel[size];
        }
    };
}
