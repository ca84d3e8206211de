package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;

import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.model.chat.Chat;

public class ChatTitleFormatter {

    @NonNull
    private final StringHelper mStringHelper;

    @NonNull
    private final DateFormatter mDU00a0MmmmDateFormatter;

    @Inject
    public ChatTitleFormatter(@NonNull StringHelper stringHelper,
                              @Named("d\u00a0MMMM") @NonNull DateFormatter dU00a0MmmmDateFormatter) {
        mStringHelper = stringHelper;
        mDU00a0MmmmDateFormatter = dU00a0MmmmDateFormatter;
    }

    @NonNull
    public String formatChatTitle(@NonNull Chat chat) {
        String chatSubject = chat.getSubject();
        // A subject that StringHelper judges empty or whitespace-only is replaced by the formatted
        // date; any other subject is returned unchanged, without trimming.
        if (mStringHelper.isEmptyOrOnlyWhitespaces(chatSubject)) {
            chatSubject = mDU00a0MmmmDateFormatter.fromUnixTime(chat.getTimestamp());
        }
        return chatSubject;
    }
}
