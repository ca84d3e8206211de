package ru.ralveno.applogger.oldlogger.builders;

import ru.ralveno.applogger.api.model.Action;
import ru.ralveno.applogger.api.model.ElementId;
import ru.ralveno.applogger.api.model.ElementType;
import ru.ralveno.applogger.api.model.UserActivity;
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

/**
 * The type User log message builder.
 */
public class UserLogMessageBuilder {
    private String mUserId;
    private UserActivity mActivity;
    private String mScreenId;
    private String mServiceId;

    /**
     * Instantiates a new User log message builder.
     *
     * @param screenId the screen id
     * @param service  the service
     */
    public UserLogMessageBuilder(String screenId, String service) {
        this.mServiceId = service;
        this.mScreenId = screenId;
        mActivity = new UserActivity();
    }

    /**
     * Build old logger model.
     *
     * @return the old logger model
     */
    public OldLoggerModel build() {
        // Unlike the other builders, build adds no elapsed-time parameters.
        return new OldLoggerModel(mUserId, mScreenId, mServiceId, mActivity);
    }

    /**
     * Sets action.
     *
     * @param action the action
     * @return the action
     */
    public UserLogMessageBuilder setAction(Action action) {
        mActivity.setAction(action);
        return this;
    }

    /**
     * Sets element id.
     *
     * @param elementId the element id
     * @return the element id
     */
    public UserLogMessageBuilder setElementId(String elementId) {
        // With both overloads present, a literal null argument does not compile without a cast.
        mActivity.setElementId(elementId);
        return this;
    }

    /**
     * Sets element type.
     *
     * @param type the type
     * @return the element type
     */
    public UserLogMessageBuilder setElementType(ElementType type) {
        mActivity.setElementType(type);
        return this;
    }

    /**
     * Sets user id.
     *
     * @param ID the id
     * @return the user id
     */
    public UserLogMessageBuilder setUserId(String ID) {
        // A null id becomes "UnknownUser" only through this setter. If it is never called, the
        // user id stays null. The static helpers always call it.
        this.mUserId = (ID != null) ? ID : "UnknownUser";
        return this;
    }

    /**
     * Sets element id.
     *
     * @param elId the el id
     * @return the element id
     */
    public UserLogMessageBuilder setElementId(ElementId elId) {
        // elId must not be null because toString is called on it. Only its text form is stored.
        mActivity.setElementId(elId.toString());
        return this;
    }

    /**
     * Sets value.
     *
     * @param value the value
     * @return the value
     */
    public UserLogMessageBuilder setValue(String value) {
        mActivity.setValue(value);
        return this;
    }

    /**
     * Build log user action old logger model.
     *
     * @param screen      the screen
     * @param user        the user
     * @param elementId   the element id
     * @param elementType the element type
     * @param action      the action
     * @return the old logger model
     */
    public static OldLoggerModel buildLogUserAction(String screen, String user, String elementId, ElementType elementType, Action action) {
        // The static helpers always pass a null service id.
        return new UserLogMessageBuilder(screen, null)
                .setUserId(user)
                .setAction(action)
                .setElementType(elementType)
                .setElementId(elementId)
                .build();
    }

    /**
     * Build log user tap button old logger model.
     *
     * @param screen    the screen
     * @param elementId the element id
     * @param user      the user
     * @return the old logger model
     */
    public static OldLoggerModel buildLogUserTapButton(String screen, String elementId, String user) {
        return new UserLogMessageBuilder(screen, null)
                .setUserId(user)
                .setAction(Action.TAP)
                .setElementType(ElementType.BUTTON)
                .setElementId(elementId)
                .build();
    }

    /**
     * Build log user action old logger model.
     *
     * @param screenId    the screen id
     * @param userId      the user id
     * @param elementId   the element id
     * @param elementType the element type
     * @param action      the action
     * @param value       the value
     * @return the old logger model
     */
    public static OldLoggerModel buildLogUserAction(String screenId, String userId, String elementId, ElementType elementType, Action action, String value) {
        return new UserLogMessageBuilder(screenId, null)
                .setUserId(userId)
                .setAction(action)
                .setValue(value)
                .setElementType(elementType)
                .setElementId(elementId)
                .build();
    }

    /**
     * Build log user tap button old logger model.
     *
     * @param screenId  the screen id
     * @param elementId the element id
     * @param user      the user
     * @param value     the value
     * @return the old logger model
     */
    public static OldLoggerModel buildLogUserTapButton(String screenId, String elementId, String user, String value) {
        return new UserLogMessageBuilder(screenId, null)
                .setUserId(user)
                .setAction(Action.TAP)
                .setElementType(ElementType.BUTTON)
                .setElementId(elementId)
                .setValue(value)
                .build();
    }
}
