package ru.welreza.android.domain.model.po;

import java.util.List;

/**
 * Postal codes of the post offices that serve an address.
 */
public class PostOfficesForAddress {

    private List<String> mPostOffices;

    public List<String> getPostOffices() {
        return mPostOffices;
    }

    public void setPostOffices(List<String> postOffices) {
        mPostOffices = postOffices;
    }
}
