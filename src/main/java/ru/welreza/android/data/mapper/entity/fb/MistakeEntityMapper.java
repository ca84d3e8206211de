/*
 * Converts a domain post office mistake into its data entity by handing the whole object to the
 * entity constructor, so all field copying happens inside that constructor.
 */
package ru.welreza.android.data.mapper.entity.fb;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeMistakeEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeMistake;

@Singleton
public class MistakeEntityMapper extends Mapper<PostOfficeMistake, PostOfficeMistakeEntity>
{
    @Inject
    public MistakeEntityMapper() {
    }

    @NonNull
    @Override
    public PostOfficeMistakeEntity map(@NonNull PostOfficeMistake mistakeDeclaration) {
        return new PostOfficeMistakeEntity(mistakeDeclaration);
    }
}
