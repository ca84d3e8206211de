/*
 * Gson-mapped postal service described by a code, a name and an int group id, with value equality
 * and hashing over all three fields.
 */
package ru.welreza.android.data.entity.po;

import com.google.gson.annotations.SerializedName;

public class PostServiceEntity {

  @SerializedName("code")
  private String mCode;

  @SerializedName("name")
  private String mName;

  /**
   * A missing "groupId" key leaves 0, which equals and hashCode compare like any other id.
   */
  @SerializedName("groupId")
  private int mGroupId;

  public String getCode() {
    return mCode;
  }

  public void setCode(String code) {
    mCode = code;
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    mName = name;
  }

  public int getGroupId() {
    return mGroupId;
  }

  public void setGroupId(int groupId) {
    mGroupId = groupId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PostServiceEntity that = (PostServiceEntity) o;

    if (mGroupId != that.mGroupId) return false;
    if (mCode != null ? !mCode.equals(that.mCode) : that.mCode != null) return false;
    return mName != null ? mName.equals(that.mName) : that.mName == null;

  }

  @Override
  public int hashCode() {
    // With code and name null and group id 5 the hash is 5; because the group id is added last,
    // services differing only in group id get hashes differing by exactly that amount.
    int result = mCode != null ? mCode.hashCode() : 0;
    result = 31 * result + (mName != null ? mName.hashCode() : 0);
    result = 31 * result + mGroupId;
    return result;
  }

  @Override
  public String toString() {
    return "PostServiceEntity{" +
        "mCode='" + mCode + '\'' +
        ", mName='" + mName + '\'' +
        ", mGroupId=" + mGroupId +
        '}';
  }
}
