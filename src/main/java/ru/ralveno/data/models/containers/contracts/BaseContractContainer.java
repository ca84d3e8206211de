/*
 * Shared base for contract containers. Subclasses supply the contract, an optional card and a
 * title, and the helpers here derive display values from them. Each card helper first calls
 * getCard and falls back to the contract or a default when it is null, so a subclass with no card
 * only has to return null.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;

import ru.ralveno.data.models.containers.BaseModelContainer;
import ru.ralveno.api.model.base.BaseModel;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;

public abstract class BaseContractContainer<T extends BaseModel> extends BaseModelContainer<T> {

	public BaseContractContainer(Parcel in) {
		super(in);

	}

	public abstract ContractDbo2Model getContract();

	public abstract CardDbo2Model getCard();

	public abstract String getTitle();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public boolean hasGpay() {
		return getCard() != null && getCard().isGpayEnabled();
	}

	public boolean hasSpay() {
		return getCard() != null && getCard().isSpayEnabled();
	}

	public boolean hasMpay() {
		return getCard() != null && getCard().isMpayEnabled();
	}

	public boolean hasCard() {
		return getCard() != null;
	}

	public String getCardId2() {
		return getCard() != null ? getCard().getCardId() : "";
	}

	public String getContractId() {
		return getContract().getId();
	}

	public String getImageName2() {
		// The card image is used when a card is present; otherwise getContract must be non-null.
		return hasCard() ? getCard().getImageName() : getContract().getImageName();
	}

	public String getPaymentSystem2() {
		if (hasCard()) return getCard().getPaymentSystem();
		else return null;
	}

	public String getMaskedNumber() {
		if (hasCard()) {
			String number = getCard().getNumber();
			// Keeps only the last four characters, so "4276123456781234" becomes "••1234". A
			// number of four or fewer characters, or null, is returned unchanged.
			return number != null && number.length() > 4 ? "••" + number.substring(number.length() - 4) : number;
		} else return null;
	}
}
