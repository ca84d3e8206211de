/*
 * Specialises the JsonMapper base for AutoFillNetwork; the protected constructor passes that class
 * up, and Gson is injected later.
 */
package ru.welreza.android.data.mapper.json.ud;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.ud.AutoFillNetwork;

@Singleton
public class AutoFillJsonMapper extends JsonMapper<AutoFillNetwork> {

    protected AutoFillJsonMapper() {

        super(AutoFillNetwork.class);
    }
}
