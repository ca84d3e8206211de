/*
 * Gson-mapped post office list item that adds a nullable nearest-office postal code and a boolean
 * flag to the fields inherited from BasePostOfficeEntity. equals and hashCode first defer to the
 * superclass, so two items match only when the inherited state and both added fields agree.
 */
package ru.welreza.android.data.entity.po;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PostOfficeListItemEntity extends BasePostOfficeEntity {

  @Nullable
  @SerializedName("nearestOfficePostalCode")
  private String mNearestOfficePostalCode;

  /**
   * Read from the JSON key "prescribed", not a key matching the field name, so renaming the field
   * is harmless but changing the annotation value breaks parsing; a missing key leaves false.
   */
  @SerializedName("prescribed")
  private boolean isSupporting;

  @Nullable
  public String getNearestOfficePostalCode() {
    return mNearestOfficePostalCode;
  }

  public void setNearestOfficePostalCode(@Nullable String nearestOfficePostalCode) {
    mNearestOfficePostalCode = nearestOfficePostalCode;
  }

  public boolean isSupporting() {
    return isSupporting;
  }

  public void setIsSupporting(boolean isSupporting) {
    this.isSupporting = isSupporting;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    PostOfficeListItemEntity that = (PostOfficeListItemEntity) o;

    if (isSupporting != that.isSupporting) return false;
    return mNearestOfficePostalCode != null
        ? mNearestOfficePostalCode.equals(that.mNearestOfficePostalCode)
        : that.mNearestOfficePostalCode == null;

  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null postal code hashes as 0, consistent with equals treating two null codes as equal.
    result = 31 * result + (mNearestOfficePostalCode != null
        ? mNearestOfficePostalCode.hashCode()
        : 0);
    result = 31 * result + (isSupporting ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostOfficeListItemEntity{" +
        "mNearestOfficePostalCode='" + mNearestOfficePostalCode + '\'' +
        ", isSupporting=" + isSupporting +
        '}';
  }
}
