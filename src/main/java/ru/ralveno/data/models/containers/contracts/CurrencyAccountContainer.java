/*
 * Holds a currency account contract on its own. It adds no fields to the Parcel, so its layout is
 * exactly what the base writes. With no card, the card-based checks from the base return false,
 * getMaskedNumber and getPaymentSystem2 give null, and the image and title come from the contract.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;

public class CurrencyAccountContainer extends BaseContractContainer<ContractDbo2Model> {

	public CurrencyAccountContainer(Parcel in) {
		super(in);
	}

	@Override
	public ContractDbo2Model getContract() {
		return contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nothing extra is written here, which keeps the constructor's plain super call in step
		// with this method.
		super.writeToParcel(dest, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.CURRENCY_ACCOUNT;
	}

	@Override
	public CardDbo2Model getCard() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CurrencyAccountContainer> CREATOR = new Parcelable.Creator<CurrencyAccountContainer>() {
		@Override
		public CurrencyAccountContainer createFromParcel(Parcel in) {
			return new CurrencyAccountContainer(in);
		}

		@Override
		public CurrencyAccountContainer[] newArray(int size) {
			return new CurrencyAccountContainer[size];
		}
	};

	@Override
	public String getTitle() {
		return contract.getDisplayName();
	}
}
