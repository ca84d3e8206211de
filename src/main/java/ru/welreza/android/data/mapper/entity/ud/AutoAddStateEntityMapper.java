/*
 * Builds an AutoAddState from the entity's two flags.
 */
package ru.welreza.android.data.mapper.entity.ud;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.ud.AutoAddStateEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ud.AutoAddState;

@Singleton
public class AutoAddStateEntityMapper extends Mapper<AutoAddStateEntity, AutoAddState> {

    @Override
    public AutoAddState map(AutoAddStateEntity from) {
        // The order matters: the receive-order-name flag comes first, then the by-FIO-and-address
        // flag.
        return new AutoAddState(from.isReceiveOrderName(), from.isByFioAndAddress());
    }
}
