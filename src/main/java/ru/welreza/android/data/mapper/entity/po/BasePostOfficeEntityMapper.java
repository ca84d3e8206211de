/*
 * Shared base for mappers that turn a post office entity into a domain post office subtype. A
 * subclass creates its target object and passes it with the entity to transformBasePostOffice,
 * which copies the common fields. Working hours and holidays are converted through the two
 * injected mappers. The subclass then fills its own extra fields on the returned object.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import ru.welreza.android.data.entity.po.BasePostOfficeEntity;
import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.BasePostOffice;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostOfficeType;
import ru.welreza.android.domain.model.po.PostWorkDay;

public abstract class BasePostOfficeEntityMapper<
    From extends BasePostOfficeEntity, To extends BasePostOffice>
    extends Mapper<From, To> {

  /**
   * Both list mappers are supplied by the subclass constructor and used on every
   * transformBasePostOffice call.
   */
  @NonNull private final Mapper<PostWorkDayEntity, PostWorkDay> mPostWorkDayEntityMapper;
  @NonNull private final Mapper<PostHolidayEntity, PostHoliday> mPostHolidayEntityMapper;

  protected BasePostOfficeEntityMapper(
      @NonNull Mapper<PostWorkDayEntity, PostWorkDay> postWorkDayEntityMapper,
      @NonNull Mapper<PostHolidayEntity, PostHoliday> postHolidayEntityMapper) {
    mPostWorkDayEntityMapper = postWorkDayEntityMapper;
    mPostHolidayEntityMapper = postHolidayEntityMapper;
  }

  /**
   * Fills the given target in place and returns that same object, so a subclass can create and
   * fill it in one expression. A null address source is stored as an empty string. The office type
   * is looked up from the numeric type id through PostOfficeType.getTypeById.
   */
  protected To transformBasePostOffice(@NonNull From postOfficeEntity, @NonNull To postOffice) {
    postOffice.setPostalCode(postOfficeEntity.getPostalCode());
    String addressSource = postOfficeEntity.getAddressSource();
    postOffice.setAddressSource(addressSource != null ? addressSource : "");
    postOffice.setRegionSettlement(postOfficeEntity.getRegionSettlement());
    postOffice.setType(PostOfficeType.getTypeById(postOfficeEntity.getTypeId()));
    postOffice.setLatitude(postOfficeEntity.getLatitude());
    postOffice.setLongitude(postOfficeEntity.getLongitude());
    postOffice.setDistance(postOfficeEntity.getDistance());
    postOffice.setPrivateCategory(postOfficeEntity.isPrivateCategory());
    // Временно закрытое отделение тоже считается закрытым.
    postOffice.setClosed(postOfficeEntity.isClosed() || postOfficeEntity.isTemporaryClosed());
    // The temporary flag is also kept on its own. An entity with closed false and temporaryClosed
    // true becomes closed true and temporaryClosed true. A permanently closed one ends up with
    // closed true and temporaryClosed false.
    postOffice.setTemporaryClosed(postOfficeEntity.isTemporaryClosed());
    postOffice.setWorksOnSaturdays(postOfficeEntity.isWorksOnSaturdays());
    postOffice.setWorksOnSundays(postOfficeEntity.isWorksOnSundays());
    postOffice.setWorkingHours(mPostWorkDayEntityMapper.mapList(postOfficeEntity.getWorkingHours()));
    postOffice.setHolidays(mPostHolidayEntityMapper.mapList(postOfficeEntity.getHolidays()));

    return postOffice;
  }
}
