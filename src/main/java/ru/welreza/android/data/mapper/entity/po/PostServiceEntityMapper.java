/*
 * Converts a PostServiceNetwork object into the domain PostService by copying its code, name and
 * group id one to one; a null source throws NullPointerException at the first getter.
 */
package ru.welreza.android.data.mapper.entity.po;

import javax.inject.Singleton;

import ru.welreza.android.data.provider.api.entities.po.PostServiceNetwork;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostService;

@Singleton
public class PostServiceEntityMapper extends Mapper<PostServiceNetwork, PostService> {

    @Override
    public PostService map(PostServiceNetwork source) {
        final PostService target = new PostService();

        target.setCode(source.getCode());
        target.setName(source.getName());
        target.setGroupId(source.getGroupId());

        return target;
    }

}
