/*
 * Decodes the detail wrapper object directly. All behaviour is inherited from JsonMapper, and the
 * constructor only fixes the target class; its type matches the wrapper dependency that
 * PostOfficeDetailJsonMapper takes.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeDetailWrapperEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class PostOfficeDetailWrapperJsonMapper extends JsonMapper<PostOfficeDetailWrapperEntity> {

    @Inject
    PostOfficeDetailWrapperJsonMapper() {
        super(PostOfficeDetailWrapperEntity.class);
    }
}
