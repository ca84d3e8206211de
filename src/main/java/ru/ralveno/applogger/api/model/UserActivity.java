/*
 * Holds one user interaction (element id, element type, action and value) for JSON output through
 * Gson, filled through setters only.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

public class UserActivity {
    /**
     * The SerializedName keys drop the m prefix, so the JSON reads "elementId"; renaming the field
     * keeps that key. Unset fields stay null, and Gson by default leaves them out.
     */
    @SerializedName("elementId")
    private String mElementId;

    @SerializedName("elementType")
    private ElementType mElementType;

    @SerializedName("action")
    private Action mAction;

    @SerializedName("value")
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
