/*
 * Holds a deposit contract with exactly the fields and parcel layout of ContractDbo2Model. It
 * exists as its own class so that it keeps its type.
 */
package ru.ralveno.postbankdbo.api.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * A deposit or savings goal contract as the bank's server answers it.
 */
public class DepositContractModel extends ContractDbo2Model {

    /**
     * The constructor reads the three contract fields from JSON through the parent class.
     */
    public DepositContractModel(JsonObject json) {
        super(json);
    }

    protected DepositContractModel(Parcel in) {
        super(in);
    }

    /**
     * This CREATOR rebuilds the parcel as a DepositContractModel, not as the base class.
     */
    public static final Parcelable.Creator<DepositContractModel> CREATOR = new Parcelable.Creator<DepositContractModel>() {
        @Override
        public DepositContractModel createFromParcel(Parcel in) {
            return new DepositContractModel(in);
        }

        @Override
        public DepositContractModel[] newArray(int size) {
            return new DepositContractModel[size];
        }
    };
}
