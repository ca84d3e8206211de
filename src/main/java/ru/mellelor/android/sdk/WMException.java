/*
 * Checked exception that carries a WMSessionError and uses the error's type string as its message.
 */
package ru.mellelor.android.sdk;

public class WMException extends Exception {

    private static final long serialVersionUID = -5554889384579362833L;
    private WMBaseSession.WMSessionError error;

    public WMException(WMBaseSession.WMSessionError error) {
        this.error = error;
    }

    public WMBaseSession.WMSessionError getError() {
        return error;
    }

    @Override
    public String getMessage() {
        // For example, a chat-not-found error gives the message "chat-not-found".
        return error.getTypeValue();
    }
}
