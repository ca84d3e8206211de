/*
 * Mutable value holder for a suggestion's postal code, address source, type and current traffic
 * entry, each null until its setter runs. Equality, hashing and the text form all cover the same
 * four fields, so two suggestions match only when every field matches.
 */
package ru.welreza.android.domain.model.po;

import java.util.Objects;

import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.PostOfficeType;

/**
 * Модель данных предложения почтового отделения
 */
public class PostOfficeSuggestion {
    private String postalCode;
    private String addressSource;
    private PostOfficeType type;
    private HourTrafficEntity currentTraffic;

    public String getAddressSource() {
        return addressSource;
    }

    public HourTrafficEntity getCurrentTraffic() {
        return currentTraffic;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public PostOfficeType getType() {
        return type;
    }

    public void setAddressSource(final String addressSource) {
        this.addressSource = addressSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostOfficeSuggestion that = (PostOfficeSuggestion) o;

        // Null-safe comparison: two null postal codes are equal, but null against a non-null code
        // is not.
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        if (addressSource != null ? !addressSource.equals(that.addressSource) : that.addressSource != null)
            return false;
        // Objects.equals handles a null traffic entry on either side.
        if (!Objects.equals(currentTraffic, that.currentTraffic))
            return false;
        // The type is compared by reference identity, not with equals.
        return type == that.type;
    }

    public void setCurrentTraffic(HourTrafficEntity currentTraffic) {
        this.currentTraffic = currentTraffic;
    }

    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public void setType(final PostOfficeType type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so a fresh instance with nothing set hashes to 0; since
        // setters change these inputs, mutating an instance held as a hash key makes it
        // unreachable.
        int result = postalCode != null ? postalCode.hashCode() : 0;
        result = 31 * result + (addressSource != null ? addressSource.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (currentTraffic != null ? currentTraffic.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostOfficeSuggestion{" +
                "mPostalCode='" + postalCode + '\'' +
                ", mAddressSource='" + addressSource + '\'' +
                ", mType=" + type +
                ", currentTraffic=" + currentTraffic +
                '}';
    }
}
