/*
 * Derives the title for a post office's shared view model from its address fields: the temporary
 * address source when tempValue is true, otherwise the regular address source.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.ui.po.viewmodel.TypedBasePostOfficeViewModelMapper;

import ru.welreza.entities.po.PostOffice;

public final class BasePostOfficeViewModelMapper extends TypedBasePostOfficeViewModelMapper<PostOffice> {

    public BasePostOfficeViewModelMapper(Resources resources) {
        super(resources);
    }

    @Override
    protected CharSequence buildTitle(PostOffice source, boolean tempValue) {
        String originalAddress = source.getTemporaryAddressSource();

        // When a temporary title is requested and no temporary address exists, the result is null
        // and never falls back to the regular address.
        if (tempValue && originalAddress == null) {
            return null;
        }

        return tempValue
                ? originalAddress
                : source.getAddressSource();
    }

}
