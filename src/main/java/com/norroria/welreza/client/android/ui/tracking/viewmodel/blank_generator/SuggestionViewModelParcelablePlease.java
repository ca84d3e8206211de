/*
 * Parcels a SuggestionViewModel by handing each list to its own bagger, created fresh on every
 * call. Lists are written in the order search, name, document, registration address, and
 * readFields consumes them in the same order. Swapping two lines in one method without the other
 * would make each bagger read another list's data.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.bagger.DocAutoFillVMBagger;
import com.norroria.welreza.client.android.ui.shared.bagger.NameAutoFillVMBagger;
import com.norroria.welreza.client.android.ui.shared.bagger.RegAddressAutoFillVMBagger;
import com.norroria.welreza.client.android.ui.shared.bagger.SearchVMBagger;

public class SuggestionViewModelParcelablePlease {

    public static void readFields(SuggestionViewModel target, Parcel source) {
        // The lists read here replace the ones created by the field initializers.
        target.searchSuggestions = new SearchVMBagger().read(source);
        target.nameSuggestions = new NameAutoFillVMBagger().read(source);
        target.docSuggestions = new DocAutoFillVMBagger().read(source);
        target.regAddressSuggestions = new RegAddressAutoFillVMBagger().read(source);
    }

    public static void writeFields(SuggestionViewModel target, Parcel dest, int flags) {
        new SearchVMBagger().write(target.searchSuggestions, dest, flags);

        new NameAutoFillVMBagger().write(target.nameSuggestions, dest, flags);

        new DocAutoFillVMBagger().write(target.docSuggestions, dest, flags);

        new RegAddressAutoFillVMBagger().write(target.regAddressSuggestions, dest, flags);
    }
}
