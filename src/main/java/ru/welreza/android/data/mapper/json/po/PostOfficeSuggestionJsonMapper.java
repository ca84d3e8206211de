/*
 * Singleton JSON mapper for post office suggestion entities, giving
 * PostOfficeSuggestionEntity.class to the JsonMapper base constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeSuggestionEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class PostOfficeSuggestionJsonMapper extends JsonMapper<PostOfficeSuggestionEntity> {
    public PostOfficeSuggestionJsonMapper() {
        super(PostOfficeSuggestionEntity.class);
    }
}
