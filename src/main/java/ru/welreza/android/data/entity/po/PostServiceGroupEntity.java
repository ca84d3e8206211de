/*
 * Gson-mapped service group pairing an int id read from "serviceGroupPostId" with a nullable name,
 * with value equality and hashing over both fields.
 */
package ru.welreza.android.data.entity.po;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PostServiceGroupEntity {

  /**
   * A missing key leaves 0, which is compared like any other id.
   */
  @SerializedName("serviceGroupPostId")
  private int mServiceGroupPostId;

  @Nullable
  @SerializedName("serviceGroupName")
  private String mServiceGroupName;

  public int getServiceGroupPostId() {
    return mServiceGroupPostId;
  }

  public void setServiceGroupPostId(int serviceGroupPostId) {
    mServiceGroupPostId = serviceGroupPostId;
  }

  @Nullable
  public String getServiceGroupName() {
    return mServiceGroupName;
  }

  public void setServiceGroupName(@Nullable String serviceGroupName) {
    mServiceGroupName = serviceGroupName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PostServiceGroupEntity that = (PostServiceGroupEntity) o;

    // The int id is compared first, so the string comparison runs only when the ids already match.
    if (mServiceGroupPostId != that.mServiceGroupPostId) return false;
    return mServiceGroupName != null ? mServiceGroupName.equals(that.mServiceGroupName) : that.mServiceGroupName == null;

  }

  @Override
  public int hashCode() {
    // For example id 2 with a null name hashes to 2 * 31 + 0 = 62.
    int result = mServiceGroupPostId;
    result = 31 * result + (mServiceGroupName != null ? mServiceGroupName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostServiceGroupEntity{" +
        "mServiceGroupPostId=" + mServiceGroupPostId +
        ", mServiceGroupName='" + mServiceGroupName + '\'' +
        '}';
  }
}
