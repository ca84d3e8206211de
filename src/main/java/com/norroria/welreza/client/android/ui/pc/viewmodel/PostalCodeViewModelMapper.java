/*
 * Converts domain PostalCode objects into display view models, and mapList wraps the base Mapper's
 * list result in a parcelable PostalCodeViewModels.
 */
package com.norroria.welreza.client.android.ui.pc.viewmodel;

import android.text.TextUtils;

import java.util.Collection;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.pc.PostalCode;

public class PostalCodeViewModelMapper extends Mapper<PostalCode, PostalCodeViewModel> {

    /**
     * Computes 31 * code hash + the 64-bit time folded into an int, wrapping on overflow; for
     * example code "A" (hash 65) and time 1 give 31 * 65 + 1 = 2016. A null code counts as 0.
     */
    private int computeKey(final String code, final Long dateInMs){
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (int) (dateInMs ^ (dateInMs >>> 32));
        return result;
    }

    @Override
    public PostalCodeViewModel map2(final PostalCode postalCode) {
        PostalCodeViewModel model = new PostalCodeViewModel();
        model.setId(computeKey(postalCode.getCode(), postalCode.getCreationTime().getTime()));
        model.setCode(postalCode.getCode());
        model.setName(postalCode.getName());
        model.setAddress(postalCode.getAddress());
        model.setCreationTime(postalCode.getCreationTime().getTime());
        // A null or empty name makes the address the title, with no subtitle set and named false.
        // Otherwise the name is the title and the address becomes the subtitle.
        if (TextUtils.isEmpty(postalCode.getName())){
            model.setTitle(postalCode.getAddress());
            model.setNamed(false);
        } else {
            model.setTitle(postalCode.getName());
            model.setSubtitle(postalCode.getAddress());
            model.setNamed(true);
        }
        return model;
    }

    @Override
    public PostalCodeViewModels mapList(final Collection<PostalCode> in) {
        return new PostalCodeViewModels(super.mapList(in));
    }
}
