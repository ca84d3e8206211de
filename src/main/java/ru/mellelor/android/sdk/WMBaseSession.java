package ru.mellelor.android.sdk;

/**
 * The {@code WMBaseSession} class represents parent session.
 * Contains error types.
 */

public abstract class WMBaseSession {

    protected String mLocation;

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    /**
     * The {@code WMSessionError} class representing errors.
     */
    public enum WMSessionError {
        /**
         * Each string is matched exactly by getType, so renaming one breaks parsing of that code;
         * hyphens and underscores must stay as written.
         */
        WMSessionErrorUnknown("unknown"),
        /**
         * Also returned for network and conversion failures by convertFromRetrofitError.
         */
        WMSessionErrorNetworkError("no-internet"),
        WMSessionErrorAccountBlocked("account-blocked"),
        WMSessionErrorReinitRequired("reinit-required"),
        WMSessionErrorServerNotReady("server-not-ready"),
        WMSessionErrorLogout("session-was-logged-out"),
        WMSessionErrorAttachmentTypeNotAllowed("not_allowed_file_type"),
        WMSessionErrorAttachmentSizeExceeded("max_file_size_exceeded"),
        WMSessionErrorGCMError("push-cant-register"),
        WMSessionErrorChatText("chat-text"),
        WMSessionErrorChatNotFound("chat-not-found"),
        WMSessionErrorChatCountLimitExceeded("chat_count_limit_exceeded");

        private String typeValue;

        private WMSessionError(String type) {
            typeValue = type;
        }

        /**
         * Returns convert string to enum type.
         * If convert is mistake, returns WMSessionErrorUnknown.
         *
         * @param str string for convert to enum type
         * @return enum type for the specified string
         */
        public static WMSessionError getType(String str) {
            // Exact, case-sensitive comparison; null or unmatched input gives
            // WMSessionErrorUnknown.
            for (WMSessionError elem : WMSessionError.values()) {
                if (elem.getTypeValue().equals(str)) {
                    return elem;
                }
            }
            return WMSessionError.WMSessionErrorUnknown;
        }

        /**
         * Returns string from enum type
         *
         * @return string from enum type
         */
        public String getTypeValue() {
            return typeValue;
        }
    }

    @Deprecated
    public enum WMChatAttachmentImageType {
        WMChatAttachmentImageJPEG,
        WMChatAttachmentImagePNG
    }
}
