/*
 * Describes one phone line of an office: its number, a fax flag and a type name, all three of
 * which take part in equality and hashing.
 */
package ru.welreza.android.domain.model.po;

public class PostPhone {
    private String mPhone;
    private boolean mIsFax;
    private String mPhoneTypeName;

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public boolean isFax() {
        return mIsFax;
    }

    public void setIsFax(boolean isFax) {
        mIsFax = isFax;
    }

    public String getPhoneTypeName() {
        return mPhoneTypeName;
    }

    public void setPhoneTypeName(String phoneTypeName) {
        mPhoneTypeName = phoneTypeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostPhone postPhone = (PostPhone) o;

        // The cheap boolean check runs first, and the strings are compared only when the fax flags
        // agree.
        if (mIsFax != postPhone.mIsFax) return false;
        if (mPhone != null ? !mPhone.equals(postPhone.mPhone) : postPhone.mPhone != null) return false;
        return mPhoneTypeName != null ? mPhoneTypeName.equals(postPhone.mPhoneTypeName) : postPhone.mPhoneTypeName == null;

    }

    @Override
    public int hashCode() {
        // With a null number, fax set to true and a null type name, the result is (0 * 31 + 1) *
        // 31 + 0 = 31.
        int result = mPhone != null ? mPhone.hashCode() : 0;
        result = 31 * result + (mIsFax ? 1 : 0);
        result = 31 * result + (mPhoneTypeName != null ? mPhoneTypeName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes.
        return "PostPhone{" +
                "mPhone='" + mPhone + '\'' +
                ", mIsFax=" + mIsFax +
                ", mPhoneTypeName='" + mPhoneTypeName + '\'' +
                '}';
    }
}
