/*
 * String keys for the departments a chat is created in, such as the department argument of
 * CreateChat. The private constructor blocks instantiation.
 */
package ru.welreza.android.domain.usecase.chat;

public final class ChatDepartments {

    public static final String REGULAR_CHAT = "soobshcheniya";

    public static final String POST_OFFICE_EVALUATION_FEEDBACK = "otzivi_o_rabote_ops";

    public static final String POST_OFFICE_CORRECTION_FEEDBACK = "netochnie_dannie_ops";

    public static final String DELIVERY_EVALUATION_FEEDBACK = "otsenki_kachestva_dostavki";
    private ChatDepartments() {
    }
}
