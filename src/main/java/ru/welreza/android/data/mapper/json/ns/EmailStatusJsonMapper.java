/*
 * Declares a singleton JSON mapper for email status entities, built on the shared JsonMapper base
 * class.
 */
package ru.welreza.android.data.mapper.json.ns;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.ns.EmailStatusEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class EmailStatusJsonMapper extends JsonMapper<EmailStatusEntity> {
    protected EmailStatusJsonMapper() {
        super(null);
    }
}
