/*
 * Converts a PostOfficesForAddressEntity into the domain PostOfficesForAddress by copying its post
 * office list.
 */
package ru.welreza.android.data.mapper.entity.po;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficesForAddressEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficesForAddress;

@Singleton
public class PostOfficesForAddressEntityMapper extends Mapper<PostOfficesForAddressEntity, PostOfficesForAddress> {

    @Override
    public PostOfficesForAddress map(PostOfficesForAddressEntity source) {
        PostOfficesForAddress offices = new PostOfficesForAddress();

        List officeEntityList = source.getPostOffices();
        // A null list skips the setter, leaving the target's default value; otherwise a new
        // ArrayList keeps later changes to the entity's list out of the target, though the
        // elements themselves are shared.
        if (officeEntityList != null) {
            offices.setPostOffices(new ArrayList<>(officeEntityList));
        }

        return offices;
    }

}
