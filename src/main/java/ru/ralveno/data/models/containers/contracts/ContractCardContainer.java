/*
 * Pairs a credit-card contract with its card for Parcel transport. The card is written after the
 * base fields and is read back in that order. The title and payment system come straight from the
 * card.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.CreditCardContractModel;

public class ContractCardContainer extends BaseContractContainer<CreditCardContractModel> {

	public CardDbo2Model card;


	public ContractCardContainer(Parcel in) {
		super(in);

		card = (CardDbo2Model) in.readParcelable(CardDbo2Model.class.getClassLoader());
	}

	@Override
	public ContractDbo2Model getContract() {
		// The stored contract is typed as CreditCardContractModel, so this cast throws
		// ClassCastException at runtime if that object is not a ContractDbo2Model.
		return (ContractDbo2Model) contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(card, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.CARD;
	}

	@Override
	public CardDbo2Model getCard() {
		return card;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ContractCardContainer> CREATOR = new Parcelable.Creator<ContractCardContainer>() {
		@Override
		public ContractCardContainer createFromParcel(Parcel in) {
			return new ContractCardContainer(in);
		}

		@Override
		public ContractCardContainer[] newArray(int size) {
			return new ContractCardContainer[size];
		}
	};

	@Override
	public String getPaymentSystem2() {
		// Unlike the base version, this skips the hasCard check, so card must be non-null here.
		return card.getPaymentSystem();
	}

	@Override
	public String getTitle() {
		return card.getDisplayName();
	}
}
