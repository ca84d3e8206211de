/*
 * Merges a HistoryResponse into the caller's local chat list in place. Each response chat either
 * matches a local chat by id, in which case its new messages are copied in, or it is new, marked
 * Sent and appended. A local chat whose id equals a response chat's client-side id is dropped.
 * Response messages are then added to their chat when no message there has the same id. The
 * returned WMHistoryChanges lists the added messages, the new chats and the modified chats.
 */
package ru.mellelor.android.sdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMHistoryChanges;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.items.responses.HistoryResponse;

class MergeHelper {

    /**
     * Linear search by chat id that returns the first match, or null for a null message or when no
     * chat has that id.
     */
    public static WMChat chatForMessage(WMMessage message, List<WMChat> chats) {

        if (message == null) return null;

        String chatId = message.getChatId();
        for (WMChat chat : chats) {
            if (chat.getId().equals(chatId))
                return chat;
        }
        return null;
    }

    /**
     * Appends newMessage to beMessages in place when no message there shares its id, and reports
     * whether it was added.
     */
    private static boolean isNeedToUpdateMessages(List<WMMessage> beMessages, WMMessage newMessage) {

        for (WMMessage beMessage : beMessages) {
            if (beMessage.getId().equals(newMessage.getId())) {
                return false;
            }
        }
        beMessages.add(newMessage);

        return true;
    }

    /**
     * Returns true when newChat matches no local chat by id. A local chat whose id equals
     * newChat's client-side id is queued for removal. On an id match, missing messages are merged
     * and the unread timestamp is copied, and the method returns false at once, so queued removals
     * are not applied in that case.
     */
    static boolean isNewChat(ArrayList<WMChat> chats,
                             Set<WMChat> modChats,
                             WMChat newChat) {

        List<WMChat> itemsforRemove = new ArrayList<>();

        for (WMChat originLocalChat : chats) {

            if (originLocalChat.getId().equals(newChat.getClientSideId())) {
                itemsforRemove.add(originLocalChat);
                continue;
            }

            if (originLocalChat.getId().equals(newChat.getId())) {
                if (modChats != null) {
                    WMChat modifiedChat = mergeMessages(newChat, originLocalChat);
                    if (modifiedChat != null) {
                        modChats.add(modifiedChat);
                    }
                }
                originLocalChat.setUnreadByVisitorSinceTs(newChat.getUnreadByVisitorSinceTs());
                return false;
            }
        }
        // Removals wait until after the loop because removing from an ArrayList while iterating it
        // throws ConcurrentModificationException.
        chats.removeAll(itemsforRemove);

        return true;
    }

    public static WMHistoryChanges merge(HistoryResponse responseChanges,
                                         ArrayList<WMChat> localChats) {

        Set<WMChat> newChats = new HashSet<>();
        Set<WMChat> modChats = new HashSet<>();

        for (WMChat wmChat : responseChanges.getChats()) {
            if (isNewChat(localChats, modChats, wmChat)) {
                // Chats first seen in the response are marked Sent before they are added.
                wmChat.setStatus(WMChat.WMChatStatus.Sent);
                newChats.add(wmChat);

            }
        }
        // New chats join localChats before messages are placed, so messages for those chats can
        // find them.
        localChats.addAll(newChats);

        List<WMMessage> addedMessages = new ArrayList<>();
        for (WMMessage wmMessage : responseChanges.getMessages()) {
            WMChat chat = chatForMessage(wmMessage, localChats);
            if (chat != null) {
                boolean newMessage = true;
                // The duplicate check also sees messages just copied in by mergeMessages, so they
                // are not added twice.
                for (WMMessage addedMessage : chat.getMessages()) {
                    if (addedMessage.getId().equals(wmMessage.getId())) {
                        newMessage = false;
                        break;
                    }
                }
                if (newMessage) {
                    addedMessages.add(wmMessage);
                    chat.addMessage(wmMessage);
                    // Unread time is in seconds with a fraction, for example 1500 ms becomes 1.5.
                    chat.setUnreadByVisitorSinceTs((double) System.currentTimeMillis() / 1000);
                    modChats.add(chat);
                }
            }
        }

        WMHistoryChanges changes = new WMHistoryChanges();
        changes.setMessages(addedMessages);

        ArrayList<WMChat> arrayNewChats = new ArrayList<>();
        arrayNewChats.addAll(newChats);
        changes.setNewChats(arrayNewChats);

        ArrayList<WMChat> modifiedChats = new ArrayList<>();
        modifiedChats.addAll(modChats);
        changes.setModChats(modifiedChats);

        return changes;
    }

    /**
     * Returns beChat when at least one message of newChat was added to it, else null. The call
     * comes before the || so that it runs for every message even after needToUpdate is true.
     */
    private static WMChat mergeMessages(WMChat newChat, WMChat beChat) {
        List<WMMessage> messages = newChat.getMessages();

        boolean needToUpdate = false;
        for (WMMessage message : messages) {
            needToUpdate = isNeedToUpdateMessages(beChat.getMessages(), message) || needToUpdate;
        }
        if (needToUpdate) {
            return beChat;
        } else {
            return null;
        }
    }
}
