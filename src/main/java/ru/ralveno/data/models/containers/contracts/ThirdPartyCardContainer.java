/*
 * Wraps a card issued by another bank. Its model is not returned as a ContractDbo2Model, so
 * getContract and getCard both return null. Each display helper is overridden to read from the
 * stored card model instead. Nothing beyond the base fields is parcelled.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ThirdPartyCard;

public class ThirdPartyCardContainer extends BaseContractContainer<ThirdPartyCard> {

	public ThirdPartyCardContainer(Parcel in) {
		super(in);
	}

	@Override
	public CardDbo2Model getCard() {
		return null;
	}

	@Override
	public String getCardId2() {
		return contract.getCardUid();
	}

	@Override
	public ContractDbo2Model getContract() {
		return null;
	}

	@Override
	public String getContractId() {
		// Joins the UID and the card type into one identifier; for example, "abc" and "VISA" give
		// "abcVISA".
		return contract.getCardUid() + contract.getCardType();
	}

	@Override
	public String getTitle() {
		return contract.getCardAlias();
	}

	@Override
	public String getImageName2() {
		// A null bank image name becomes an empty string.
		return contract.getBankImageName() == null ? "" : contract.getBankImageName();
	}

	@Override
	public String getPaymentSystem2() {
		return contract.getBrandName();
	}

	@Override
	public String getMaskedNumber() {
		// A 16-character pan gives "••" plus its last four characters. A pan shorter than four
		// characters, or a null pan, throws, and the method returns an empty string instead.
		try {
			String substring = contract.getMaskedPan().substring(contract.getMaskedPan().length() - 4);
			return "••" + substring;
		} catch (Exception e) {
			return "";
		}
	}

	public static final Parcelable.Creator<ThirdPartyCardContainer> CREATOR = new Parcelable.Creator<ThirdPartyCardContainer>() {
		@Override
		public ThirdPartyCardContainer createFromParcel(Parcel source) {
			return new ThirdPartyCardContainer(source);
		}

		@Override
		public ThirdPartyCardContainer[] newArray(int size) {
			return new ThirdPartyCardContainer[size];
		}
	};

	@Override
	public ContainerType getContainerType() {
		return ContainerType.THIRD_PARTY_CARD;
	}
}
