/*
 * Holds a wallet contract together with its card for Parcel transport. The card is appended after
 * the base fields and read back in that order. The title and payment system are taken from the
 * card, while the contract supplies the identifier.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;

public class WalletContainer extends BaseContractContainer<ContractDbo2Model> {

	public CardDbo2Model card;


	public WalletContainer(Parcel in) {
		super(in);

		// The read order must match writeToParcel: base fields first, then the card.
		card = (CardDbo2Model) in.readParcelable(CardDbo2Model.class.getClassLoader());
	}

	@Override
	public ContractDbo2Model getContract() {
		return contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(card, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.WALLET;
	}

	@Override
	public CardDbo2Model getCard() {
		return card;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<WalletContainer> CREATOR = new Parcelable.Creator<WalletContainer>() {
		@Override
		public WalletContainer createFromParcel(Parcel in) {
			return new WalletContainer(in);
		}

		@Override
		public WalletContainer[] newArray(int size) {
			return new WalletContainer[size];
		}
	};

	@Override
	public String getPaymentSystem2() {
		// This skips the base hasCard check, so card must be non-null here.
		return card.getPaymentSystem();
	}

	@Override
	public String getTitle() {
		// Like the payment system, the title needs a non-null card.
		return card.getDisplayName();
	}
}
