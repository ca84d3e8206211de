/*
 * Carries a currency account contract with its card through a Parcel. The card is written after
 * the base fields and read back in the same order. The title comes from the card, while the
 * contract stays the source for getContractId and for the image when the card is null.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;

public class CurrencyAccountCardContainer extends BaseContractContainer<ContractDbo2Model> {

	public CardDbo2Model card;


	public CurrencyAccountCardContainer(Parcel in) {
		super(in);

		// This must mirror writeToParcel: the base constructor reads its fields first, then the
		// card.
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
		return ContainerType.CURRENCY_ACCOUNT_CARD;
	}

	@Override
	public CardDbo2Model getCard() {
		return card;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CurrencyAccountCardContainer> CREATOR = new Parcelable.Creator<CurrencyAccountCardContainer>() {
		@Override
		public CurrencyAccountCardContainer createFromParcel(Parcel in) {
			return new CurrencyAccountCardContainer(in);
		}

		@Override
		public CurrencyAccountCardContainer[] newArray(int size) {
			return new CurrencyAccountCardContainer[size];
		}
	};

	@Override
	public String getTitle() {
		// This depends on card being non-null, including after unparcelling.
		return card.getDisplayName();
	}
}
