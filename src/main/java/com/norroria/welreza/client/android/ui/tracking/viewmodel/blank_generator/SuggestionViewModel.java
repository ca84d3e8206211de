/*
 * Parcelable container for four raw suggestion lists: search, name, document and registration
 * address. Callers replace lists through the setters. Parceling is delegated to
 * SuggestionViewModelParcelablePlease, which handles each list with its own bagger in a fixed
 * order.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.util.ArrayList;
import java.util.List;

@ParcelablePlease
public class SuggestionViewModel implements Parcelable {

    /**
     * The lists are raw types, so the compiler checks nothing about their elements; each bagger
     * decides what it reads and writes.
     */
    List searchSuggestions = new ArrayList<>();

    List nameSuggestions = new ArrayList<>();

    List docSuggestions = new ArrayList<>();

    /**
     * Unlike the other three lists, this one starts as null, so getRegAddressSuggestions returns
     * null until it is set or read back from a parcel.
     */
    List regAddressSuggestions;

    public List getDocSuggestions() {
        return docSuggestions;
    }

    public List getNameSuggestions() {
        return nameSuggestions;
    }

    public List getRegAddressSuggestions() {
        return regAddressSuggestions;
    }

    public List getSearchSuggestions() {
        return searchSuggestions;
    }

    /**
     * Setters keep the passed list object itself, so later changes the caller makes to that list
     * show through this model.
     */
    public void setDocSuggestions(List docSuggestions) {
        this.docSuggestions = docSuggestions;
    }

    public void setNameSuggestions(List nameSuggestions) {
        this.nameSuggestions = nameSuggestions;
    }

    public void setRegAddressSuggestions(List regAddressSuggestions) {
        this.regAddressSuggestions = regAddressSuggestions;
    }

    public void setSearchSuggestions(List searchSuggestions) {
        this.searchSuggestions = searchSuggestions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SuggestionViewModelParcelablePlease.writeFields(this, dest, flags);
    }

    @SuppressWarnings("unused")
    public static final Creator<SuggestionViewModel> CREATOR = new Creator<SuggestionViewModel>() {
        public SuggestionViewModel createFromParcel(Parcel source) {
            SuggestionViewModel target = new SuggestionViewModel();
            SuggestionViewModelParcelablePlease.readFields(target, source);
            return target;
        }

        public SuggestionViewModel[] newArray(int size) {
            return new SuggestionViewModel[size];
        }
    };
}
