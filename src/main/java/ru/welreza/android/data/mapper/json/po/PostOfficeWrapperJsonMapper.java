/*
 * Singleton JSON mapper for the post office wrapper network type. Its constructor is
 * package-private, so only code in this package, such as its factory, can create it.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.po.PostOfficeWrapperNetwork;

@Singleton
public class PostOfficeWrapperJsonMapper extends JsonMapper<PostOfficeWrapperNetwork> {
    PostOfficeWrapperJsonMapper() {
        super(PostOfficeWrapperNetwork.class);
    }
}
