/*
 * Wraps a deposit contract and its energy model for Parcel transport, writing energy after the
 * base fields. It has no card, so the card checks from the base return false and the display
 * values come from the contract. GoalContainer extends this class and reuses its parcel layout
 * exactly.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model;
import ru.ralveno.postbankdbo.api.model.contract.DepositContractModel;
import ru.ralveno.postbankdbo.api.model.tariffActive.EnergyModel;

public class DepositContainer extends BaseContractContainer<DepositContractModel> {

	public EnergyModel energy;

	public DepositContainer(Parcel in) {
		super(in);

		// This is read after super(in) to match the write order, and subclasses inherit that
		// ordering.
		energy = (EnergyModel) in.readParcelable(EnergyModel.class.getClassLoader());
	}

	@Override
	public ContractDbo2Model getContract() {
		// Throws ClassCastException if the stored deposit contract is not a ContractDbo2Model.
		return (ContractDbo2Model) contract;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(energy, flags);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.DEPOSIT;
	}

	@Override
	public CardDbo2Model getCard() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DepositContainer> CREATOR = new Parcelable.Creator<DepositContainer>() {
		@Override
		public DepositContainer createFromParcel(Parcel in) {
			return new DepositContainer(in);
		}

		@Override
		public DepositContainer[] newArray(int size) {
			return new DepositContainer[size];
		}
	};

	@Override
	public String getTitle() {
		return contract.getDisplayName();
	}
}
