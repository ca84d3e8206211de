package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

/**
 * The {@code WMVisitorExt} class contains additional information about user (visitor).
 */

public final class WMVisitorExt {

    /**
     * Only fields set (non-null) on this object take part in equals; a field left null here is not
     * compared.
     */
    @SerializedName("crc")
    private String crc;
    @SerializedName("id")
    private String id;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * Exposed through getName and setName, although its key reads display_name.
     */
    @SerializedName("display_name")
    private String name;
    @SerializedName("login")
    private String login;
    @SerializedName("avatar_url")
    private String avatar_url;
    @SerializedName("profile_url")
    private String profile_url;

    @SerializedName("icq")
    private String icq;

    /**
     * Compares only the fields that are non-null on this object, so an instance with every field
     * null equals any WMVisitorExt. The result can differ when the two objects swap sides.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument or any other type is never equal.
        if (o instanceof WMVisitorExt) {
            WMVisitorExt other = (WMVisitorExt) o;
            boolean equal = true;

            // Each later check runs only while all earlier ones matched, so the first mismatch
            // decides the result.
            if (this.getCrc() != null) {
                equal = this.getCrc().equals(other.getCrc());
            }
            if (equal && this.getId() != null) {
                equal = this.getId().equals(other.getId());
            }
            if (equal && this.getEmail() != null) {
                equal = this.getEmail().equals(other.getEmail());
            }
            if (equal && this.getPhone() != null) {
                equal = this.getPhone().equals(other.getPhone());
            }
            if (equal && this.getName() != null) {
                equal = this.getName().equals(other.getName());
            }
            if (equal && this.getLogin() != null) {
                equal = this.getLogin().equals(other.getLogin());
            }
            if (equal && this.getIcq() != null) {
                equal = this.getIcq().equals(other.getIcq());
            }
            if (equal && this.getProfileUrl() != null) {
                equal = this.getProfileUrl().equals(other.getProfileUrl());
            }
            if (equal && this.getAvatarUrl() != null) {
                equal = this.getAvatarUrl().equals(other.getAvatarUrl());
            }

            return equal;

        } else {
            return false;
        }
    }

    /**
     * @return Visitors avatar url
     */
    public String getAvatarUrl() {
        return avatar_url;
    }

    /**
     * Signed CRC of Visitors profile
     *
     * @return Signed CRC of Visitors profile
     */
    public String getCrc() {
        return crc;
    }

    /**
     * @return Visitors email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return Visitors icq
     */
    public String getIcq() {
        return icq;
    }

    /**
     * Internal Visitor Id
     *
     * @return Internal Visitor Id
     */
    public String getId() {
        return id;
    }

    /**
     * @return Visitors login
     */
    public String getLogin() {
        return login;
    }

    /**
     * @return Visitors full name
     */
    public String getName() {
        return name;
    }

    /**
     * @return Visitors primary phone number
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @return Visitors external profile url
     */
    public String getProfileUrl() {
        return profile_url;
    }

    /**
     * @param avatarUrl Visitors avatar url
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatar_url = avatarUrl;
    }

    /**
     * Signed CRC of Visitors profile
     *
     * @param crc Signed CRC of Visitors profile
     */
    public void setCrc(String crc) {
        this.crc = crc;
    }

    /**
     * @param email Visitors email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param icq Visitors icq
     */
    public void setIcq(String icq) {
        this.icq = icq;
    }

    /**
     * @param id Internal Visitor Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param login Visitors login
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * @param name Visitors full name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param phone Visitors primary phone number
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param profileUrl Visitors external profile url
     */
    public void setProfileUrl(String profileUrl) {
        this.profile_url = profileUrl;
    }
}
