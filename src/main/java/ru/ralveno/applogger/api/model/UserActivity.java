package ru.ralveno.applogger.api.model;

import i9.c_2;

/**
 * Every field starts null, and no setter checks its argument. toString therefore prints null for
 * anything never set.
 */
public class UserActivity {
    /**
     * Each field carries its own name in the annotation. Renaming the field does not change that
     * string.
     */
    @c_2("elementId")
    private String mElementId;

    @c_2("elementType")
    private ElementType mElementType;

    @c_2("action")
    private Action mAction;

    @c_2("value")
    private String mValue;

    public void setElementId(String elementId) {
        this.mElementId = elementId;
    }

    public void setElementType(ElementType elementType) {
        this.mElementType = elementType;
    }

    public void setAction(Action action) {
        this.mAction = action;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        return "UserActivity{" +
                "mElementId='" + mElementId + '\''+
                ", mElementType=" + mElementType +
                ", mAction=" + mAction +
                ", mValue='" + mValue + '\'' +
                '}';
    }
}
