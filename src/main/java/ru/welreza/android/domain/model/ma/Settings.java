/*
 * Carries the support phone number as a value object whose equality, hash and text form all come
 * from that one string.
 */
package ru.welreza.android.domain.model.ma;

public class Settings {
    @SuppressWarnings("squid:S1068")
    private String mSupportPhone;

    public String getSupportPhone() {
        return mSupportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        mSupportPhone = supportPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Settings settings = (Settings) o;

        // A null phone equals only another null phone.
        return mSupportPhone != null ? mSupportPhone.equals(settings.mSupportPhone) : settings.mSupportPhone == null;
    }

    @Override
    public int hashCode() {
        return mSupportPhone != null ? mSupportPhone.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the phone between single quotes, giving 'null' when it is unset.
        return "Settings{" +
                "mSupportPhone='" + mSupportPhone + '\'' +
                '}';
    }
}
