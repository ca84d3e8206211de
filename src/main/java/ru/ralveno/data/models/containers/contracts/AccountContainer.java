/*
 * Holds an account contract and its energy model for passing through a Parcel, with no card. The
 * parcel layout is the base fields followed by energy, and the constructor reads them back in that
 * order. Because getCard returns null, the image and title come from the contract.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;
import ru.ralveno.postbankdbo.api.model.tariffActive.EnergyModel;

public class AccountContainer extends BaseContractContainer<ContractDbo2Model> {

	public EnergyModel energy;


	public AccountContainer(Parcel in) {
		super(in);

		energy = (EnergyModel) in.readParcelable(EnergyModel.class.getClassLoader());
	}

	@Override
	public ContractDbo2Model getContract() {
		return contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(energy, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.MASTER_ACCOUNT;
	}

	@Override
	public CardDbo2Model getCard() {
		// With no card, hasCard, hasGpay, hasSpay and hasMpay all return false, and
		// getMaskedNumber and getPaymentSystem2 return null.
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AccountContainer> CREATOR = new Parcelable.Creator<AccountContainer>() {
		@Override
		public AccountContainer createFromParcel(Parcel in) {
			return new AccountContainer(in);
		}

		@Override
		public AccountContainer[] newArray(int size) {
			return new AccountContainer[size];
		}
	};

	@Override
	public String getTitle() {
		return contract.getDisplayName();
	}
}
