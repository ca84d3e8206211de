/*
 * Gson-mapped working day of a post office: a day id and name, begin and end times kept as raw
 * strings, and a nullable list of PostLunchBreakEntity parsed from the "lunches" key. The times
 * are neither parsed nor checked here, so whatever format the JSON carries passes through
 * unchanged. equals and hashCode cover every field including the list, so they depend on List
 * equality and therefore on PostLunchBreakEntity's own equals and hashCode and on the order of the
 * breaks.
 */
package ru.welreza.android.data.entity.po;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostWorkDayEntity {

  @SerializedName(value = "weekDayId")
  private int mWeekDayId;

  @Nullable
  @SerializedName(value = "weekDayName")
  private String mWeekDayName;

  /**
   * Kept as the JSON string, so comparing two days' times compares text, not clock values.
   */
  @Nullable
  @SerializedName(value = "beginWorkTime")
  private String mBeginWorkTime;

  @Nullable
  @SerializedName(value = "endWorkTime")
  private String mEndWorkTime;

  /**
   * Null when the "lunches" key is absent, while an empty JSON array gives an empty list; equals
   * treats these two cases as different.
   */
  @Nullable
  @SerializedName(value = "lunches")
  List<PostLunchBreakEntity> mLaunches;

  public int getWeekDayId() {
    return mWeekDayId;
  }

  public void setWeekDayId(int weekDayId) {
    mWeekDayId = weekDayId;
  }

  @Nullable
  public String getWeekDayName() {
    return mWeekDayName;
  }

  public void setWeekDayName(@Nullable String weekDayName) {
    mWeekDayName = weekDayName;
  }

  @Nullable
  public String getBeginWorkTime() {
    return mBeginWorkTime;
  }

  public void setBeginWorkTime(@Nullable String beginWorkTime) {
    mBeginWorkTime = beginWorkTime;
  }

  @Nullable
  public String getEndWorkTime() {
    return mEndWorkTime;
  }

  public void setEndWorkTime(@Nullable String endWorkTime) {
    mEndWorkTime = endWorkTime;
  }

  @Nullable
  public List<PostLunchBreakEntity> getLaunches() {
    return mLaunches;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up in this entity, its
   * equality and its hash code.
   */
  public void setLaunches(@Nullable List<PostLunchBreakEntity> launches) {
    mLaunches = launches;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PostWorkDayEntity that = (PostWorkDayEntity) o;

    if (mWeekDayId != that.mWeekDayId) return false;
    if (mWeekDayName != null
        ? !mWeekDayName.equals(that.mWeekDayName)
        : that.mWeekDayName != null) return false;
    if (mBeginWorkTime != null
        ? !mBeginWorkTime.equals(that.mBeginWorkTime)
        : that.mBeginWorkTime != null) return false;
    if (mEndWorkTime != null ? !mEndWorkTime.equals(that.mEndWorkTime) : that.mEndWorkTime != null)
      return false;
    // List equality is element by element and in order, so the same breaks listed in another order
    // make two days unequal.
    return mLaunches != null ? mLaunches.equals(that.mLaunches) : that.mLaunches == null;

  }

  @Override
  public int hashCode() {
    int result = mWeekDayId;
    result = 31 * result + (mWeekDayName != null ? mWeekDayName.hashCode() : 0);
    result = 31 * result + (mBeginWorkTime != null ? mBeginWorkTime.hashCode() : 0);
    result = 31 * result + (mEndWorkTime != null ? mEndWorkTime.hashCode() : 0);
    result = 31 * result + (mLaunches != null ? mLaunches.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostWorkDayEntity{" +
        "mWeekDayId=" + mWeekDayId +
        ", mWeekDayName='" + mWeekDayName + '\'' +
        ", mBeginWorkTime='" + mBeginWorkTime + '\'' +
        ", mEndWorkTime='" + mEndWorkTime + '\'' +
        ", mLaunches=" + mLaunches +
        '}';
  }
}
