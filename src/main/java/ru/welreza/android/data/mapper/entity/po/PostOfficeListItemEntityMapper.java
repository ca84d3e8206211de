/*
 * Converts a post office list-item entity into the short PostOfficeShort domain model. The shared
 * post office fields come from the base class, which is built with the injected work-day and
 * holiday mappers. Only the nearest-office postal code and the supporting flag are then copied
 * here.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.model.po.PostWorkDay;
import ru.welreza.android.utils.Loggi;

@Singleton
public class PostOfficeListItemEntityMapper
        extends BasePostOfficeEntityMapper<PostOfficeListItemEntity, PostOfficeShort> {

    private static final String LOG_TAG =
            Loggi.classNameAsTag(PostOfficeListItemEntityMapper.class);

    @Inject
    public PostOfficeListItemEntityMapper(@NonNull Mapper<PostWorkDayEntity, PostWorkDay> postWorkDayEntityMapper,
                                          @NonNull Mapper<PostHolidayEntity, PostHoliday> postHolidayEntityMapper) {
        // Both sub-mappers go straight to the base class constructor; this class keeps no fields
        // of its own besides the log tag.
        super(postWorkDayEntityMapper, postHolidayEntityMapper);
    }

    @NonNull
    @Override
    public PostOfficeShort map(@NonNull PostOfficeListItemEntity postOfficeListItemEntity) {
        // transformBasePostOffice receives a fresh PostOfficeShort and its return value is used.
        // The two list-specific fields below are therefore set on the object that the shared
        // conversion returned.
        PostOfficeShort postOffice = transformBasePostOffice(postOfficeListItemEntity,
                new PostOfficeShort());
        postOffice.setNearestOfficePostalCode(postOfficeListItemEntity.getNearestOfficePostalCode());
        postOffice.setSupporting(postOfficeListItemEntity.isSupporting());
        return postOffice;
    }
}
