package ru.ralveno.data.models.containers;

import android.os.Parcelable;

/**
 * An item of the bank's product lists (a header, a banner, a product), handed between screens as a Parcelable.
 * Product containers report their kind; the others have none.
 */
public abstract class BaseContainer implements Parcelable {

    public ContainerType getContainerType() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
