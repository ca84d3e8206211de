/*
 * Singleton JSON mapper for PostOffice objects, passing PostOffice.class to the JsonMapper base
 * constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.entities.po.PostOffice;

@Singleton
public class PostOfficeJsonMapper extends JsonMapper<PostOffice> {
    public PostOfficeJsonMapper() {
        super(PostOffice.class);
    }
}
