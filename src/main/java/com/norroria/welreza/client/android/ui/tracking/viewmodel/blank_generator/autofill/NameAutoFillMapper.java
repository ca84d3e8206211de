/*
 * Turns a NameAutoFill domain object into a NameAutoFillViewModel, with one subclass per field
 * chosen by create from option codes 1 to 3. map passes the three domain values to the view
 * model's setters and fills two more setters from the subclass's raw and combined hooks.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.NameAutoFill;

public abstract class NameAutoFillMapper extends Mapper<NameAutoFill, NameAutoFillViewModel> {

    // Auto-fill option codes 1..3 select the name/address field being filled
    public static NameAutoFillMapper create(int type) {
        // For example, create(2) returns an address mapper. Codes 4..7 belong to DocAutoFillMapper
        // and throw here, like any other unlisted code.
        switch (type) {
            case 1:
                return new AFSFullNameMapper();
            case 2:
                return new AFSAddressMapper();
            case 3:
                return new AFSPostalCodeMapper();
            default:
                throw new IllegalArgumentException("Unsupported auto-fill type");
        }
    }

    protected abstract String getRawValue(NameAutoFill source);

    protected abstract String getCombinedValue(NameAutoFill source);

    @Override
    public NameAutoFillViewModel map(NameAutoFill domainModel) {
        NameAutoFillViewModel model = new NameAutoFillViewModel();

        // Full name, address and postal code go to the surname, name and patronymic setters
        // respectively. The raw and combined values go to the original surname and original name
        // setters.
        model.setSurname(domainModel.getFullName());
        model.setName(domainModel.getAddress());
        model.setPatronymic(domainModel.getPostalCode());
        model.setOriginalSurname(getRawValue(domainModel));
        model.setOriginalName(getCombinedValue(domainModel));

        return model;
    }

}
