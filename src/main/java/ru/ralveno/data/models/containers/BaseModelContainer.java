package ru.ralveno.data.models.containers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A container of one server model: subclasses read it as the field {@code contract} or through {@link #getModel()}.
 * It is parcelled first, before the subclasses' own fields.
 */
public abstract class BaseModelContainer<T extends Parcelable> extends BaseContainer {

    protected T contract;

    public BaseModelContainer(T model) {
        contract = model;
    }

    public BaseModelContainer(Parcel in) {
        contract = in.readParcelable(BaseModelContainer.class.getClassLoader());
    }

    public T getModel() {
        return contract;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contract, flags);
    }
}
