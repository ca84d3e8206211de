/*
 * Reuses the deposit container's contract, energy and parcel layout, and changes only the reported
 * container type to GOAL.
 */
package ru.ralveno.data.models.containers.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ralveno.data.models.containers.ContainerType;

public class GoalContainer extends DepositContainer {

	public GoalContainer(Parcel in) {
		super(in);
	}

	@Override
	public ContainerType getContainerType() {
		return ContainerType.GOAL;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	/**
	 * This class needs its own CREATOR so that unparcelling returns a GoalContainer, and therefore
	 * reports GOAL, rather than a plain DepositContainer.
	 */
	public static final Parcelable.Creator<GoalContainer> CREATOR = new Parcelable.Creator<GoalContainer>() {
		@Override
		public GoalContainer createFromParcel(Parcel in) {
			return new GoalContainer(in);
		}

		@Override
		public GoalContainer[] newArray(int size) {
			return new GoalContainer[size];
		}
	};
}
