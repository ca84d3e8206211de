/*
 * Converts a post office suggestion entity into the domain PostOfficeSuggestion by copying postal
 * code and address source, resolving the type id through PostOfficeType.fromCode and reducing the
 * current load to a traffic entry.
 */
package ru.welreza.android.data.mapper.entity.po;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeSuggestionEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeSuggestion;
import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.PostOfficeType;

@Singleton
public class PostOfficeSuggestionEntityMapper extends Mapper<PostOfficeSuggestionEntity, PostOfficeSuggestion> {

    @Override
    public PostOfficeSuggestion map(PostOfficeSuggestionEntity source) {
        final PostOfficeSuggestion target = new PostOfficeSuggestion();

        // Keeps only the load percent, passing null for the other three arguments; with no current
        // load the target's traffic stays null, and a null source fails here at the first getter.
        final HourTrafficEntity currentTrafficEntity = source.getCurrentLoad() != null
                ? new HourTrafficEntity(null, source.getCurrentLoad().getLoadPercent(), null, null)
                : null;

        target.setPostalCode(source.getPostalCode());
        target.setAddressSource(source.getAddressSource());
        target.setType(PostOfficeType.fromCode(source.getTypeId()));
        target.setCurrentTraffic(currentTrafficEntity);

        return target;
    }

}
