/*
 * Wraps an account contract together with an attached card and an energy model so they can travel
 * through an Android Parcel. The base constructor reads its fields first. Then the card and the
 * energy are read in the same order that writeToParcel writes them, so the two methods must stay
 * in step. The card supplies the title and feeds the card-based checks of the base class.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;
import ru.ralveno.postbankdbo.api.model.tariffActive.EnergyModel;

public class AccountCardContainer extends BaseContractContainer<ContractDbo2Model> {

	public CardDbo2Model card;
	public EnergyModel energy;


	public AccountCardContainer(Parcel in) {
		super(in);

		// The card must be read before the energy, as writeToParcel writes it; either one comes
		// back null if null was written.
		card = (CardDbo2Model) in.readParcelable(CardDbo2Model.class.getClassLoader());
		energy = (EnergyModel) in.readParcelable(EnergyModel.class.getClassLoader());
	}

	@Override
	public ContractDbo2Model getContract() {
		return contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(card, flags);
		dest.writeParcelable(energy, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.MASTER_ACCOUNT_CARD;
	}

	@Override
	public CardDbo2Model getCard() {
		return card;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AccountCardContainer> CREATOR = new Parcelable.Creator<AccountCardContainer>() {
		@Override
		public AccountCardContainer createFromParcel(Parcel in) {
			return new AccountCardContainer(in);
		}

		@Override
		public AccountCardContainer[] newArray(int size) {
			return new AccountCardContainer[size];
		}
	};

	@Override
	public String getTitle() {
		// This needs card to be non-null; a container unparcelled with a null card fails here.
		return card.getDisplayName();
	}
}
