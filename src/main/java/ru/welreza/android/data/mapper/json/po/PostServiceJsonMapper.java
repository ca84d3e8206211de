/*
 * Singleton JSON mapper for post service network objects, passing PostServiceNetwork.class to the
 * JsonMapper base constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.po.PostServiceNetwork;

@Singleton
public class PostServiceJsonMapper extends JsonMapper<PostServiceNetwork> {
    public PostServiceJsonMapper() {
        super(PostServiceNetwork.class);
    }
}
