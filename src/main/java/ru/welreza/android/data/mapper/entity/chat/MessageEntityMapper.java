/*
 * Converts a chat-library WMMessage into the domain Message. It chooses an id, copies the time,
 * and turns the library's status and type enums into small integer codes. The message text depends
 * on the type: plain text for operator and visitor messages, or a file location for file messages.
 * Enum values not matched by a case leave the status or kind unset on the new Message.
 */
package ru.welreza.android.data.mapper.entity.chat;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Message;
import ru.mellelor.android.items.WMMessage;

/**
 * Маппер для конвертирования Message
 */
@Singleton
public class MessageEntityMapper extends Mapper<WMMessage, Message> {

    /**
     * Конструктор
     */
    @Inject
    public MessageEntityMapper() {
        super();
    }

    @Override
    @NonNull
    public Message map(@NonNull WMMessage wmMessage) {
        Message message = new Message();

        String id = wmMessage.getId();
        // When the message has no id, the client-side id is used instead.
        if (id == null) {
            id = wmMessage.getClientSideId();
        }
        message.setId(id);

        message.setTimestamp(wmMessage.getTime());

        // статус: 1 - отправлено, 2 - не отправлено, 3 - отправляется
        switch (wmMessage.getStatus()) {
            case Sent:
                message.setStatus(1);
                break;
            case NotSent:
                message.setStatus(2);
                break;
            case IsSending:
                message.setStatus(3);
                break;
            // Any other status leaves the status unset.
            default:
                break;
        }

        // тип: 1 - файл оператора, 2 - оператор, 3 - файл посетителя, 4 - посетитель
        switch (wmMessage.getType()) {
            case WMMessageKindFileFromOperator:
                message.setKind(1);
                // The operator file URL is stored unchanged.
                message.setText(wmMessage.getFileUrl());
                break;
            case WMMessageKindOperator:
                message.setKind(2);
                message.setText(wmMessage.getMessage());
                break;
            case WMMessageKindFileFromVisitor:
                message.setKind(3);
                Uri fileUri = Uri.parse(wmMessage.getFileUrl());
                if (fileUri.getScheme() == null) {
                    fileUri = Uri.fromFile(new File(wmMessage.getFileUrl()));
                }
                message.setText(fileUri.toString());
                break;
            case WMMessageKindVisitor:
                message.setKind(4);
                message.setText(wmMessage.getMessage());
                break;
            // Any other type leaves both kind and text unset.
            default:
                break;
        }

        return message;
    }
}
