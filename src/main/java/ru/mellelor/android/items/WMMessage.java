/*
 * Chat message model, filled by Gson from JSON or built locally for sending. The kind string is
 * mapped to WMMessageKind on every read, and isFileMessage and isTextMessage classify the message
 * from that mapping. The timestamp is stored as fractional seconds and exposed as whole
 * milliseconds, which compareTo also uses to order messages. Status starts as Sent, and getStatus
 * also reports Sent when the field holds null.
 */
package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

public final class WMMessage implements Comparable<WMMessage> {
    @SerializedName("text")
    private String text;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("kind")
    private String kind;

    @SerializedName("authorId")
    private String authorId;

    /**
     * Fractional seconds; the local constructor sets it from System.currentTimeMillis() / 1000.0,
     * and getTime converts it to whole milliseconds.
     */
    @SerializedName("ts")
    private double ts;

    @SerializedName("id")
    private String id;

    @SerializedName("clientSideId")
    private String clientSideId;

    @SerializedName("subject")
    private String subject;

    @SerializedName("departmentkey")
    private String departmentkey;

    @SerializedName("dirtyParams")
    private String rawData;

    @SerializedName("params")
    private String fileUrl;

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("status")
    private WMMessageStatus status = WMMessageStatus.Sent;

    private WMFileParams mFileParams;

    public WMMessage() {
    }

    /**
     * Builds a local message. The id is the hash code of the text joined with the timestamp: for
     * example, "hi" at ts 1700000000.5 hashes "hi1.7000000005E9". Two messages can therefore share
     * an id if their strings collide.
     */
    public WMMessage(String message, String type, WMChat chat, WMMessageStatus status, String subject, String department) {

        kind = type;
        text = message;
        ts = System.currentTimeMillis() / 1000.0;
        id = String.valueOf((message + ts).hashCode());
        // Without a chat, chatId stays null until setChatId is called.
        if (chat != null)
            chatId = chat.getId();

        this.subject = subject;
        this.departmentkey = department;
        this.status = status;
    }

     /*
        Enums
     */

    public enum WMMessageStatus {
        Sent,
        IsSending,
        NotSent
    }

    /**
     * Maps the wire kind strings to constants; any string that is not listed falls back to
     * WMMessageKindUnknown.
     */
    public enum WMMessageKind {
        WMMessageKindUnknown("unknown"),
        WMMessageKindForOperator("for_operator"),
        WMMessageKindInfo("info"),
        WMMessageKindVisitor("visitor"),
        WMMessageKindOperator("operator"),
        WMMessageKindOperatorBusy("operator_busy"),
        WMMessageKindContactsRequest("cont_req"),
        WMMessageKindContacts("contacts"),
        WMMessageKindFileFromOperator("file_operator"),
        WMMessageKindFileFromVisitor("file_visitor");

        private String typeValue;

        WMMessageKind(String type) {
            typeValue = type;
        }

        /**
         * Linear scan that calls equals on each constant's own string, so a null type never throws
         * and simply ends at WMMessageKindUnknown.
         */
        public static WMMessageKind getType(String type) {
            for (WMMessageKind time : WMMessageKind.values()) {
                if (time.getTypeValue().equals(type))
                    return time;
            }
            return WMMessageKindUnknown;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }

    /**
     * Orders by millisecond time only. For example, ts 1.0004 and 1.0001 both give 1000 ms, so
     * they compare as 0 even though their ids differ.
     */
    @Override
    public int compareTo(WMMessage another) {
        long time = getTime();
        long anotherTime = another.getTime();
        return time < anotherTime ? -1 : (time == anotherTime ? 0 : 1);
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * Falls back to the server id and caches it on the first call. If id is also null, it returns
     * null and checks again on the next call.
     */
    public String getClientSideId() {
        if (clientSideId == null)
            clientSideId = id;
        return clientSideId;
    }

    public String getDepartment() {
        return departmentkey;
    }

    public WMFileParams getFileParams() {
        return mFileParams;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return text;
    }

    public String getRawData() {
        return rawData;
    }

    public String getSenderAvatarUrl() {
        return avatar;
    }

    public String getSenderId() {
        return authorId;
    }

    public String getSenderName() {
        return name;
    }

    /**
     * Reports Sent when the field holds null, for example after setStatus(null).
     */
    public WMMessageStatus getStatus() {
        if (status == null)
            return WMMessageStatus.Sent;
        return status;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Truncates toward zero: ts 1712.3456 gives 1712345 ms.
     */
    public long getTime() {
        return (long) (ts * 1000);
    }

    /**
     * Re-parses kind on every call. An unrecognised or null kind gives WMMessageKindUnknown, which
     * counts as neither a file nor a text message.
     */
    public WMMessageKind getType() {
        return WMMessageKind.getType(kind);
    }

    public boolean isFileMessage() {
        switch (getType()) {
            case WMMessageKindFileFromOperator:
            case WMMessageKindFileFromVisitor:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the visitor and operator kinds count; for_operator, info, busy, contacts and both file
     * kinds return false.
     */
    public boolean isTextMessage() {
        switch (getType()) {
            case WMMessageKindVisitor:
            case WMMessageKindOperator:
                return true;
            default:
                return false;
        }
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFileParams(WMFileParams fileParams) {
        mFileParams = fileParams;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMessage(String message) {
        this.text = message;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setStatus(WMMessageStatus status) {
        this.status = status;
    }

}
