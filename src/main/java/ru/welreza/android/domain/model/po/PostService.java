/*
 * Mutable description of a service by code, name and group id; groupId starts at 0, the strings at
 * null.
 */
package ru.welreza.android.domain.model.po;

/**
 * Услуга
 */
public class PostService {
    private String code;
    private String name;
    private int groupId;

    public String getCode() {
        return code;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setGroupId(final int groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostService service = (PostService) o;

        // All three fields must match; a null code or name equals only another null.
        if (groupId != service.groupId) return false;
        if (code != null ? !code.equals(service.code) : service.code != null) return false;
        return name != null ? name.equals(service.name) : service.name == null;

    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Example: null code and name with groupId 5 give 0, then 31 * 0 + 0 = 0, then 31 * 0 + 5
        // = 5.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + groupId;
        return result;
    }

    @Override
    public String toString() {
        // Labels keep an m prefix that the field names lack.
        return "PostService{" +
                "mCode='" + code + '\'' +
                ", mName='" + name + '\'' +
                ", mGroupId=" + groupId +
                '}';
    }
}
