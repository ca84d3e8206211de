/*
 * Converts a service group entity into a PostServiceGroup by copying its id and its name. It does
 * no lookups and keeps no state between calls.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostServiceGroupEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostServiceGroup;
import ru.welreza.android.utils.Loggi;

@Singleton
public class PostServiceGroupEntityMapper extends Mapper<PostServiceGroupEntity, PostServiceGroup> {

    private static final String LOG_TAG = Loggi.classNameAsTag(PostServiceGroupEntityMapper.class);

    @Inject
    public PostServiceGroupEntityMapper() {
    }

    @NonNull
    @Override
    public PostServiceGroup map(@NonNull PostServiceGroupEntity postServiceGroupEntity) {
        // A new model is built on every call, so even though the mapper is a singleton, two calls
        // never return the same object.
        PostServiceGroup postServiceGroup = new PostServiceGroup();
        postServiceGroup.setServiceGroupPostId(postServiceGroupEntity.getServiceGroupPostId());
        postServiceGroup.setServiceGroupName(postServiceGroupEntity.getServiceGroupName());
        return postServiceGroup;
    }
}
