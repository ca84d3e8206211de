/*
 * Carries a loan contract and its energy model through a Parcel. The base fields are read first
 * and the energy afterwards, mirroring writeToParcel. Because energy is final, it can only be set
 * in the constructor. With no card, the base helpers fall back to the contract for the image and
 * identifier.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import util.Locales;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.loan.LoanContractModel;
import ru.ralveno.postbankdbo.api.model.tariffActive.EnergyModel;

public class LoanContainer extends BaseContractContainer<LoanContractModel> {

	public final EnergyModel energy;

	public LoanContainer(Parcel in) {
		super(in);

		// The date formats are created but not kept
		Locale locale = Locales.LOCALE;
		new SimpleDateFormat("yyyy-MM-dd", locale);
		new SimpleDateFormat("dd.MM.yyyy", locale);
		// This must come after super(in), because writeToParcel writes energy after the base
		// fields.
		energy = (EnergyModel) in.readParcelable(EnergyModel.class.getClassLoader());
	}

	@Override
	public ContractDbo2Model getContract() {
		// A ClassCastException occurs here if the stored loan contract is not a ContractDbo2Model.
		return (ContractDbo2Model) contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(energy, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.LOAN;
	}

	@Override
	public CardDbo2Model getCard() {
		// Returning null makes the base card checks return false and makes getMaskedNumber return
		// null.
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<LoanContainer> CREATOR = new Parcelable.Creator<LoanContainer>() {
		@Override
		public LoanContainer createFromParcel(Parcel in) {
			return new LoanContainer(in);
		}

		@Override
		public LoanContainer[] newArray(int size) {
			return new LoanContainer[size];
		}
	};

	@Override
	public String getTitle() {
		return contract.getDisplayName();
	}
}
