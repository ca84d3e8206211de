/*
 * Maps a registration-address domain object to its view model, putting the address in primary and
 * always setting secondary to an empty string.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;

public class RegAddressAutoFillMapper extends Mapper<RegAddressAutoFill, RegAddressAutoFillViewModel> {

    @Override
    public RegAddressAutoFillViewModel map(RegAddressAutoFill domainModel) {
        RegAddressAutoFillViewModel viewModel = new RegAddressAutoFillViewModel();
        viewModel.setPrimary(domainModel.getAddress());
        viewModel.setSecondary("");
        return viewModel;
    }

}
