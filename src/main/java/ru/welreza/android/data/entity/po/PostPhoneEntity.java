/*
 * Gson-mapped phone entry of a post office holding a number, a town code, a fax flag and a type
 * name, each read from the JSON key in its annotation. The three string fields may be null, and
 * equals, hashCode and toString treat null as a value of its own, so two entries with both numbers
 * null still compare equal when the other fields match.
 */
package ru.welreza.android.data.entity.po;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PostPhoneEntity {

  @Nullable
  @SerializedName("phoneNumber")
  private String mPhoneNumber;

  @Nullable
  @SerializedName("phoneTownCode")
  private String mPhoneTownCode;

  /**
   * A missing "phoneIsFax" key leaves the default false.
   */
  @SerializedName("phoneIsFax")
  private boolean mIsFax;

  @Nullable
  @SerializedName("phoneTypeName")
  private String mPhoneTypeName;

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public void setPhoneNumber(@Nullable String phoneNumber) {
    mPhoneNumber = phoneNumber;
  }

  @Nullable
  public String getPhoneTownCode() {
    return mPhoneTownCode;
  }

  public void setPhoneTownCode(@Nullable String phoneTownCode) {
    mPhoneTownCode = phoneTownCode;
  }

  public boolean isFax() {
    return mIsFax;
  }

  public void setIsFax(boolean isFax) {
    mIsFax = isFax;
  }

  @Nullable
  public String getPhoneTypeName() {
    return mPhoneTypeName;
  }

  public void setPhoneTypeName(@Nullable String phoneTypeName) {
    mPhoneTypeName = phoneTypeName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PostPhoneEntity that = (PostPhoneEntity) o;

    if (mIsFax != that.mIsFax) return false;
    // Each string is compared null-safely: the entries differ when exactly one side is null or
    // both are non-null and unequal.
    if (mPhoneNumber != null
        ? !mPhoneNumber.equals(that.mPhoneNumber)
        : that.mPhoneNumber != null) return false;
    if (mPhoneTownCode != null
        ? !mPhoneTownCode.equals(that.mPhoneTownCode)
        : that.mPhoneTownCode != null) return false;
    return mPhoneTypeName != null
        ? mPhoneTypeName.equals(that.mPhoneTypeName)
        : that.mPhoneTypeName == null;

  }

  @Override
  public int hashCode() {
    // The hash folds the fields in the same order equals checks them, multiplying by 31 at each
    // step, with a null string giving 0 and the fax flag 1 or 0; for example all strings null and
    // fax true gives 0, 0, 1, then 31.
    int result = mPhoneNumber != null ? mPhoneNumber.hashCode() : 0;
    result = 31 * result + (mPhoneTownCode != null ? mPhoneTownCode.hashCode() : 0);
    result = 31 * result + (mIsFax ? 1 : 0);
    result = 31 * result + (mPhoneTypeName != null ? mPhoneTypeName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostPhoneEntity{" +
        "mPhoneNumber='" + mPhoneNumber + '\'' +
        ", mPhoneTownCode='" + mPhoneTownCode + '\'' +
        ", mIsFax=" + mIsFax +
        ", mPhoneTypeName='" + mPhoneTypeName + '\'' +
        '}';
  }
}
