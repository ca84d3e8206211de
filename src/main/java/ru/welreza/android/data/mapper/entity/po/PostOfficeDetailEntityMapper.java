/*
 * Builds a full domain PostOfficeDetail from a detail entity. The common post office fields,
 * working hours and holidays come from the base class through transformBasePostOffice. This class
 * then adds phones, service groups and, when present, the nearest post office, each through its
 * own injected mapper. The work day and holiday mappers are only handed up to the base class and
 * not stored here.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostOfficeDetailEntity;
import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.entity.po.PostPhoneEntity;
import ru.welreza.android.data.entity.po.PostServiceGroupEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostOfficeDetail;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.model.po.PostPhone;
import ru.welreza.android.domain.model.po.PostServiceGroup;
import ru.welreza.android.domain.model.po.PostWorkDay;
import ru.welreza.android.utils.Loggi;

@Singleton
public class PostOfficeDetailEntityMapper
    extends BasePostOfficeEntityMapper<PostOfficeDetailEntity, PostOfficeDetail> {

  private static final String LOG_TAG = Loggi.classNameAsTag(PostOfficeDetailEntityMapper.class);

  @NonNull private final Mapper<PostPhoneEntity, PostPhone> mPostPhoneEntityMapper;
  /**
   * Converts list item entities into the short domain form; here it is used only for the nearest
   * post office.
   */
  @NonNull private final Mapper<PostOfficeListItemEntity, PostOfficeShort> mPostOfficeShortEntityMapper;
  @NonNull private final Mapper<PostServiceGroupEntity, PostServiceGroup> mPostServiceGroupEntityMapper;

  @Inject
  public PostOfficeDetailEntityMapper(
      @NonNull Mapper<PostOfficeListItemEntity, PostOfficeShort> postOfficeShortEntityMapper,
      @NonNull Mapper<PostPhoneEntity, PostPhone> postPhoneEntityMapper,
      @NonNull Mapper<PostWorkDayEntity, PostWorkDay> postWorkDayEntityMapper,
      @NonNull Mapper<PostHolidayEntity, PostHoliday> postHolidayEntityMapper,
      @NonNull Mapper<PostServiceGroupEntity, PostServiceGroup> postServiceGroupEntityMapper) {
    // The base class needs the work day and holiday mappers before any map call, so they go up
    // first.
    super(postWorkDayEntityMapper, postHolidayEntityMapper);
    mPostPhoneEntityMapper = postPhoneEntityMapper;
    mPostOfficeShortEntityMapper = postOfficeShortEntityMapper;
    mPostServiceGroupEntityMapper = postServiceGroupEntityMapper;
  }

  @NonNull
  @Override
  public PostOfficeDetail map(@NonNull PostOfficeDetailEntity postOfficeDetailEntity) {
    // The base fills a fresh PostOfficeDetail and returns that same object, so the detail-specific
    // setters below act on it.
    PostOfficeDetail postOfficeDetail =
        transformBasePostOffice(postOfficeDetailEntity, new PostOfficeDetail());
    postOfficeDetail.setPhones(mPostPhoneEntityMapper.mapList(postOfficeDetailEntity.getPhones()));
    postOfficeDetail.setServiceGroups(mPostServiceGroupEntityMapper.mapList(postOfficeDetailEntity.getServiceGroups()));
    // The nearest office is optional. When the entity has none, the setter is skipped and the
    // detail keeps whatever value a new PostOfficeDetail starts with.
    if (postOfficeDetailEntity.getNearestPostOffice() != null) {
      // The nearest office is converted with the list item mapper, so it is stored as a
      // PostOfficeShort and not as a full detail.
      postOfficeDetail.setNearestPostOffice(mPostOfficeShortEntityMapper.map(postOfficeDetailEntity.getNearestPostOffice()));
    }
    return postOfficeDetail;
  }
}
